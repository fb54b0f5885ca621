/*
 * Stores the colour catalogue and the user records in an SQLite file, colors.db. Every read copies
 * each cursor row into a plain object and closes the cursor before it returns, so callers get
 * lists and never hold an open cursor. Each write opens the writable database for that call. fav
 * and pick are text flags, filtered by exact string match.
 */
package com.dorlatec.nipponpaintlanka.icolorvisualizer;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The colour database: color_main_table, filled once by Dataupdate, and the user table.
 */
public class ColorSQLiteHelper extends SQLiteOpenHelper {

    private static final String TABLE_COLORS = "color_main_table";
    private static final String TABLE_USER = "user_table";

    public ColorSQLiteHelper(Context context) {
        // This is version 1. Raising it runs onUpgrade, which drops both tables and so throws away
        // the downloaded colours and the user rows.
        super(context, "colors.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is the primary key. SQLiteDatabase.insert reports a duplicate id by returning -1 and
        // does not throw, so when addColor repeats an id the existing row stays as it was and no
        // error is raised.
        db.execSQL("CREATE TABLE " + TABLE_COLORS
                + " (id TEXT PRIMARY KEY, name TEXT, value TEXT, map TEXT, fav TEXT, pick TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_USER + " (log TEXT, log_id TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_COLORS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_USER);
        onCreate(db);
    }

    public void addColor(ColorTable color) {
        ContentValues values = new ContentValues();
        values.put("id", color.GetID());
        values.put("name", color.GetName());
        values.put("value", color.GetValue());
        values.put("map", color.GetMap());
        values.put("fav", color.GetFav());
        values.put("pick", color.getPick());
        getWritableDatabase().insert(TABLE_COLORS, null, values);
    }

    public List<ColorTable> getAllColors() {
        return readColors(null, null);
    }

    public List<ColorTable> getFavColors(String fav) {
        // The match is exact on the stored text: getFavColors("YES") returns only rows whose fav
        // is exactly "YES".
        return readColors("fav = ?", new String[]{fav});
    }

    public List<ColorTable> getPickColors(String pick) {
        return readColors("pick = ?", new String[]{pick});
    }

    /**
     * Writes the colour's name and fav; pick stays as it is.
     */
    public void updateColorName(ColorTable color) {
        ContentValues values = new ContentValues();
        values.put("name", color.GetName());
        values.put("fav", color.GetFav());
        // Matches on id, so an id that is not in the table updates no row and reports nothing.
        getWritableDatabase().update(TABLE_COLORS, values, "id = ?", new String[]{color.GetID()});
    }

    public List<UserTable> getAllUser() {
        List<UserTable> users = new ArrayList<UserTable>();
        Cursor cursor = getReadableDatabase().query(TABLE_USER, new String[]{"log", "log_id"},
                null, null, null, null, null);
        while (cursor.moveToNext()) {
            users.add(new UserTable(cursor.getString(0), cursor.getString(1)));
        }
        cursor.close();
        return users;
    }

    private List<ColorTable> readColors(String selection, String[] args) {
        List<ColorTable> colors = new ArrayList<ColorTable>();
        // A null selection returns every row. The columns are listed so that getString(0) to
        // getString(5) follow the ColorTable constructor's argument order, and the two must stay
        // in step.
        Cursor cursor = getReadableDatabase().query(TABLE_COLORS,
                new String[]{"id", "name", "value", "map", "fav", "pick"}, selection, args, null, null, null);
        while (cursor.moveToNext()) {
            colors.add(new ColorTable(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4), cursor.getString(5)));
        }
        cursor.close();
        return colors;
    }
}
