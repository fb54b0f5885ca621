/*
 * Supplies a grid of colour swatches whose values come from the colour table: the constructor
 * reads every row through ColorSQLiteHelper into an ArraysCollection and converts its colour
 * strings into opaque ints in the static mThumbIds. getView draws each cell as an outer layout
 * holding a slightly smaller inner layout, both in the swatch colour, and paints the outer one
 * white for selectedPosition to form a frame. Because mThumbIds, selectedPosition and
 * selectedLayout are static, they are shared by all instances and by callers of resetLastSelected.
 */
package com.dorlatec.nipponpaintlanka.icolorvisualizer;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import java.util.List;

public class ImageAdapter extends BaseAdapter {
    public static int [] mThumbIds;
    ColorsWheel.ArraysCollection Obj;
    ColorSQLiteHelper sqLiteHelper;
    private Context mContext;
    private DisplayMetrics displayMetrics;
    private int width;
    protected static RelativeLayout selectedLayout;
    public static int selectedPosition = -1;

    public ImageAdapter(Context c) {
        mContext = c;
        displayMetrics = mContext.getResources().getDisplayMetrics();
        // Three cells per row after 6 dp of spacing; for example 1080 px wide at density 3 gives
        // (int)(1080 - 18.0) / 3 = 354 px.
        width = (int) (displayMetrics.widthPixels - displayMetrics.density * 6) / 3;
        init();
    }

    public int getCount() {
        // mThumbIds is filled by init() in the constructor and is static, so the count is that of
        // the last adapter built.
        return mThumbIds.length;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        RelativeLayout relativeLayoutSelected;
        RelativeLayout relativeLayout;
        if (convertView == null) {
            relativeLayoutSelected = new RelativeLayout(mContext);
            AbsListView.LayoutParams glp = new AbsListView.LayoutParams(width, width);
            relativeLayoutSelected.setLayoutParams(glp);

            relativeLayout = new RelativeLayout(mContext);
            // Fixed id used to find the inner layout again when a recycled view is passed in.
            relativeLayout.setId(1122532);
            // 4 px smaller with 2 px top and left margins, so 2 px of the outer layout shows on
            // every side as a border.
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(width - 4, width - 4);
            rlp.topMargin = 2;
            rlp.leftMargin = 2;

            relativeLayout.setLayoutParams(rlp);
            relativeLayoutSelected.addView(relativeLayout);
        } else {

            relativeLayoutSelected = (RelativeLayout) convertView;
            relativeLayout = (RelativeLayout) relativeLayoutSelected.findViewById(1122532);

        }
        relativeLayout.setBackgroundColor(mThumbIds[position]);

        // Unselected cells paint the outer layout the same colour as the inner one, so no border
        // shows; the selected cell gets a white one.
        if (position != selectedPosition) {
            relativeLayoutSelected.setBackgroundColor(mThumbIds[position]);
        } else {
            relativeLayoutSelected.setBackgroundColor(Color.WHITE);
        }
        return relativeLayoutSelected;
    }

    private void init() {

        sqLiteHelper = new ColorSQLiteHelper(mContext);
        ReadMainMenu();

        String[] itemscolor = Obj.getColors();
        int i = 0;

        mThumbIds = new int[itemscolor.length];
        for (String s : itemscolor) {
            // Each string is read as a decimal number, masked to its low 24 bits and formatted as
            // hex; for example "16711680" gives "#FF0000", which parseColor turns into opaque red.
            // A non-numeric string throws NumberFormatException.
            mThumbIds[i] = Color.parseColor(String.format("#%06X",(0xFFFFFF & Long.valueOf(s))));

            i++;
        }
    }

    private void ReadMainMenu() {

        int i =0;
        List<ColorTable> catlist = sqLiteHelper.getAllColors();
        // Six parallel arrays, one per ColorTable field, all indexed by the row's position in
        // getAllColors order.
        String MenuArray1[] = new String[catlist.size()];
        String MenuArray2[] = new String[catlist.size()];
        String MenuArray3[] = new String[catlist.size()];
        String MenuArray4[] = new String[catlist.size()];
        String MenuArray5[] = new String[catlist.size()];
        String MenuArray6[] = new String[catlist.size()];

        for (ColorTable data : catlist) {

            String GetI = data.GetID();
            String GetNam = data.GetName();
            String GetColo = data.GetValue();
            String GetMA = data.GetMap();
            String Getfa = data.GetFav();
            String GetPick = data.getPick();

            MenuArray1[i] = GetI;
            MenuArray2[i] = GetNam;
            MenuArray3[i] = GetColo;
            MenuArray4[i] = GetMA;
            MenuArray5[i] = Getfa;
            MenuArray6[i] = GetPick;

            i++;
        }

        Obj = new ColorsWheel.ArraysCollection(MenuArray1, MenuArray2, MenuArray3, MenuArray4,MenuArray5,MenuArray6);
    }

    /**
     * Restores the swatch colour on the remembered layout, removing its white border; nothing
     * happens unless both selectedLayout and selectedPosition are set.
     */
    public static void resetLastSelected() {
        if (selectedLayout != null && selectedPosition != -1) {
            selectedLayout.setBackgroundColor(mThumbIds[selectedPosition]);
        }

    }
}
