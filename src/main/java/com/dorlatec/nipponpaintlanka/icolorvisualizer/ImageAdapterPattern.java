/*
 * Supplies a list of full-width pattern images, each tinted with the colour in
 * SaveData.PatternColorPickedColor and framed in black, with the cell at selectedPosition framed
 * in orange. getView records that cell in the static selectedLayout, which resetLastSelected later
 * turns back to black. Images come from the arrays passed to the constructor, and getCount follows
 * imageId.
 */
package com.dorlatec.nipponpaintlanka.icolorvisualizer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ImageAdapterPattern extends BaseAdapter {
    public static int selectedPosition = -1;
    ColorsWheel.ArraysCollection Obj;
    ColorSQLiteHelper sqLiteHelper;
    private Context mContext;
    private DisplayMetrics displayMetrics;
    private int width;
    private Integer[] imageId;
    private String[] imageName;
    public static RelativeLayout selectedLayout;

    public ImageAdapterPattern(Context c,Integer[] imageId, String[] imageName) {
        mContext = c;
        this.imageId = imageId;
        this.imageName = imageName;
        displayMetrics = mContext.getResources().getDisplayMetrics();
        width = displayMetrics.widthPixels;
    }

    public int getCount() {
        return imageId.length;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        RelativeLayout relativeLayoutSelected;
        ImageView imageView;
        if (convertView == null) {
            relativeLayoutSelected = new RelativeLayout(mContext);
            // Each cell is full screen width and 5/8 as tall; for example 1080 px wide gives 675
            // px.
            AbsListView.LayoutParams glp = new AbsListView.LayoutParams(width, width*5/8);
            relativeLayoutSelected.setLayoutParams(glp);
           
            imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            imageView.setId(1122532);

            // 6 px smaller with 2 px top and left margins, so the frame is 2 px on the top and
            // left and 4 px on the right and bottom.
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(width - 6, width*5/8 - 6);
            rlp.topMargin = 2;
            rlp.leftMargin = 2;

            imageView.setLayoutParams(rlp);
            relativeLayoutSelected.addView(imageView);

         
        } else {

            relativeLayoutSelected = (RelativeLayout) convertView;
            imageView = (ImageView) relativeLayoutSelected.findViewById(1122532);
        }
        imageView.setImageResource(imageId[position]);
        // SCREEN mode lightens the image toward the picked colour; parseColor throws if the saved
        // string is not a valid colour.
        imageView.getDrawable().setColorFilter(Color.parseColor(SaveData.PatternColorPickedColor), PorterDuff.Mode.SCREEN);
        imageView.setBackgroundColor(Color.WHITE);


        if (position != selectedPosition) {
            relativeLayoutSelected.setBackgroundColor(Color.BLACK);
        } else {
            relativeLayoutSelected.setBackgroundColor(Color.parseColor("#FF6600"));
            // Remembered so resetLastSelected can clear this frame without rebinding the list.
            selectedLayout = relativeLayoutSelected;
        }
        return relativeLayoutSelected;
    }

    public static void resetLastSelected() {
        if (selectedLayout != null && selectedPosition != -1) {
            selectedLayout.setBackgroundColor(Color.BLACK);
        }

    }
}
