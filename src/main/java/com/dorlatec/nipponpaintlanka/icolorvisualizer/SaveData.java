/*
 * Holds values shared across screens as public static fields, so they last for the whole process
 * and any screen can overwrite them.
 */
package com.dorlatec.nipponpaintlanka.icolorvisualizer;

/**
 * Shared state, in LoginCheck's style: the constructor writes static fields only.
 */
public class SaveData {

    public static String STATE4 = "STATE4";
    public static String STATE5 = "STATE5";
    public static String STATE6 = "STATE6";
    /**
     * The palette shows E3 only when bSTATE is STATE4 and cSTATE is STATE6; these defaults make it
     * take E2.
     */
    public static String bSTATE = STATE4;
    public static String cSTATE = STATE5;
    /**
     * Pattern tint, a Color.parseColor string; black leaves a SCREEN filter unchanged.
     */
    public static String PatternColorPickedColor = "#000000";
    public static boolean PatternPatternPickerProcessCompleted = false;
    /**
     * The colour server (stubs/server/ColorServer.java on this machine).
     */
    public static String SERVER_URL = "http://127.0.0.1:8080/clients/PaintingApp/index_android.php";

    /**
     * Creating any instance overwrites the palette state for the whole app; the instance itself
     * holds nothing.
     */
    public SaveData(String b, String c) {
        bSTATE = b;
        cSTATE = c;
    }
}
