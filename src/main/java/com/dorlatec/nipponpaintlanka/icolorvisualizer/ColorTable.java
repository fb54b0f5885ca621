/*
 * An immutable record of one colour row, built from the server's JSON in Dataupdate or from a
 * cursor in ColorSQLiteHelper. All six fields are strings, including the fav and pick flags.
 */
package com.dorlatec.nipponpaintlanka.icolorvisualizer;

/**
 * One row of color_main_table. value is a decimal RGB integer string ("16711680" is #FF0000) and
 * map holds the colour's code.
 */
public class ColorTable {
    private String id, name, value, map, fav, pick;

    public ColorTable(String id, String name, String value, String map, String fav, String pick) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.map = map;
        this.fav = fav;
        this.pick = pick;
    }

    public String GetID() { return id; }
    public String GetName() { return name; }
    public String GetValue() { return value; }
    public String GetMap() { return map; }
    public String GetFav() { return fav; }
    public String getPick() { return pick; }
}
