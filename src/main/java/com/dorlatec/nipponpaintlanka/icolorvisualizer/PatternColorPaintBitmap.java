/*
 * Shows a room photo with a pattern layer over it and a paged palette of colours read from the
 * local colour database, filtered by the "color" extra (all, picked or favourites). Picking a
 * swatch stores its hex in the static setColor, tints the add-favourite icon with it and shows the
 * colour's name and code. The add-colour button returns that hex to the caller as the result. The
 * favourite button writes the colour to the database as a favourite and sends it to the server on
 * a background task. The category tabs restart this activity with a different "color" extra, and
 * they reuse the "move" extra unchanged. colorIndex, setColor and the parallel item arrays are the
 * state shared between the grid click handler and these buttons.
 */
package com.dorlatec.nipponpaintlanka.icolorvisualizer;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.dorlatec.android.ui.HorizontalListView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class PatternColorPaintBitmap extends Activity {
	
	Button CallSlider;
	RelativeLayout favItem,pickItem,allItem,addColor,removeItem,addFAV;
	LinearLayout ColorWindow;
	/**
	 * Filled from ReadUser in onCreate; if the user table is empty both become null, and if that
	 * read throws they keep the empty string. IDLOG is sent as user_id with each favourite upload.
	 */
	String LOG ="";
	String IDLOG ="";
	private Bundle extras;
	GridView  gridView;
	String KEY;
	String ColorKEY;
	int w;
	/**
	 * Absolute index into the item arrays, set by a swatch click; it starts at 0, so pressing
	 * favourite before any pick acts on the first item.
	 */
	int colorIndex;
	/**
	 * "#RRGGBB" strings built in onCreate, index-aligned with itemscolor, itemsname and itemscode.
	 */
	ArrayList <String>COLORS=new ArrayList<String>();
	ColorSQLiteHelper sqLiteHelper= new ColorSQLiteHelper(this); 
	String pathOfF = "sdcard/nippon/image/";
	String PATH = "sdcard/nippon/image/test";
	/**
	 * H starts as 4/3 of the screen width (720 px wide gives 960), but once the base image is
	 * decoded w and H hold that image's own size.
	 */
	float FIX;
	float H;
	String itemscolor[];
	String itemsname[];
	String itemscode[];
	String LOGARRAY[];
	 ArraysCollection Obj;
	 ImageView IMAGE,IMAGE2;
	 Bitmap editB;
	 Bitmap editBforsave;
	 GridViewCustomAdapter gridViewCustomAdapter;
	 private ImageView ivaddfav;
	 private Bitmap bitmapAddFav;
	 private Bitmap imgB;
	 /**
	  * Static, so it outlives this instance: after a tab switch restarts the activity, add-colour
	  * still returns the colour picked before the restart until a new swatch is clicked.
	  */
	 static String setColor;
	 SaveData savedata;
	 TextView colorName;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.colorwheelpaint);
        
        Tracker t = ((GoogleAnalyticsApp) this.getApplication()).getTracker(GoogleAnalyticsApp.TrackerName.APP_TRACKER);
        t.setScreenName( "PatternColorPaintBitmap");
        t.send(new HitBuilders.AppViewBuilder().build());
		
		extras = getIntent().getExtras();
        // KEY is never read here except to pass it back unchanged in every intent and result this
        // activity creates.
        KEY = getIntent().getExtras().getString("move");
        ColorKEY = getIntent().getExtras().getString("color");
        
		bitmapAddFav = BitmapFactory.decodeResource(getResources(), R.drawable.addfav);
		ivaddfav = (ImageView) findViewById(R.id.ivaddfav);
		// Replacing the marker pixels with fully transparent black makes the icon start with no
		// colour in it.
		imgB = changeColor(bitmapAddFav, Color.argb(0,0,0,0));
		ivaddfav.setImageBitmap(imgB);
		
		try{
		LOGARRAY=ReadUser();
		LOG=LOGARRAY[0];
		IDLOG=LOGARRAY[1];
		}catch(Exception e)
		{}
		
		try{
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		w = dm.widthPixels;
		FIX =4f/3f;
		H =FIX*w;
		}catch(Exception x)
		{System.out.println(x.getMessage()+"bitmap size");}
		
		 // The copy gives a mutable ARGB_8888 bitmap, and scaling it to its own w×H only makes a
		 // second bitmap. PaintData is constructed with it before PaintData.mainBitmap is read for
		 // the pattern view below.
		 File im = new File(pathOfF+"E2");
		 Bitmap bitmaps= BitmapFactory.decodeFile(im.getAbsolutePath()).copy(Bitmap.Config.ARGB_8888, true);
		 w = bitmaps.getWidth();
		 H = bitmaps.getHeight();
		 editBforsave= Bitmap.createScaledBitmap(bitmaps, w, (int) H, false);
		 new PaintData(editBforsave);
		
		
         try{
        	 
        	 File ima ;
        	 // E3 is used only when bSTATE equals STATE4 and cSTATE equals STATE6, ignoring case.
        	 // In every other case a SaveData with STATE4 and STATE5 is made and E2 is shown.
        	 if(SaveData.bSTATE.equalsIgnoreCase(SaveData.STATE4)&&SaveData.cSTATE.equalsIgnoreCase (SaveData.STATE6))
        	 {
             ima = new File(pathOfF+"E3");}else
             {savedata = new SaveData(SaveData.STATE4,SaveData.STATE5);
        	 ima = new File(pathOfF+"E2");}
        	 
    		 Bitmap bitmap = BitmapFactory.decodeFile(ima.getAbsolutePath()).copy(Bitmap.Config.ARGB_8888, true);
    		  // Scaling to the E2 size taken above keeps the base image and the pattern layer the
    		  // same size, so the two image views line up.
    		  editB= Bitmap.createScaledBitmap(bitmap, w, (int) H, false);
    		  IMAGE2 = (ImageView) findViewById(R.id.mainpic_pattern);
    		  IMAGE2.setImageBitmap(PaintData.mainBitmap);	
    		  IMAGE = (ImageView) findViewById(R.id.mainpic);
    		  IMAGE.setImageBitmap(editB);		            	 
        	  }catch(Exception o){System.out.println("error here with get values from xml ");}
         
		Runtime.getRuntime().gc(); System.gc();
		
		// Each Read method stores its result in Obj, so exactly one must run before the item
		// arrays are taken from it. Any value other than ALL or PICK falls through to favourites.
		if(ColorKEY.equalsIgnoreCase("ALL"))
		{ ReadMainMenu();	}
		else if(ColorKEY.equalsIgnoreCase("PICK"))
		{ ReadPickMenu();	}
		else {ReadFAVMenu();}
	    itemscolor=Obj.getColors();
	  	itemsname=  Obj.getNames();
	  	itemscode=  Obj.getCodes();
	  	
	  	
	  	System.out.println("numbers of items :"+itemscolor.length);
	  	
	  	for(int b=0;b<itemscolor.length;b++)
		{COLORS.add(String.format("#%06X", (0xFFFFFF & Long.valueOf(itemscolor[b]))));}
		
	  	HorizontalListView listview = (HorizontalListView) findViewById(R.id.listview);
		listview.setAdapter(mAdapter);
		CallSlider = (Button) findViewById(R.id.button1);
		CallSlider.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {	Intent i = new Intent();
			i.putExtra("move", KEY);
	    	i.setClass(PatternColorPaintBitmap.this,Working.class);
	    	startActivity(i);
			}
		});
		try{
			favItem = (RelativeLayout) findViewById(R.id.favbg); 
			pickItem = (RelativeLayout) findViewById(R.id.pickbg); 
			allItem = (RelativeLayout) findViewById(R.id.allbg); 
			addColor = (RelativeLayout) findViewById(R.id.acolorbutton); 
			addFAV = (RelativeLayout) findViewById(R.id.afavbutton); 
			ColorWindow = (LinearLayout) findViewById(R.id.ColorPanle);   
			removeItem = (RelativeLayout) findViewById(R.id.removebg); 
			colorName=(TextView) findViewById(R.id.TextColorName);
		}catch(Exception w){}
		try{
			// The active category gets a background that differs from the other two tabs.
			if(ColorKEY.equalsIgnoreCase("ALL"))
			{	   allItem.setBackgroundColor(Color.parseColor("#2c2c2c"));
			       favItem.setBackgroundColor(Color.parseColor("#3b3b3b"));
			       pickItem.setBackgroundColor(Color.parseColor("#3b3b3b"));   }
			else if(ColorKEY.equalsIgnoreCase("PICK"))
			{	allItem.setBackgroundColor(Color.parseColor("#3b3b3b"));   
				pickItem.setBackgroundColor(Color.parseColor("#2c2c2c"));   
				favItem.setBackgroundColor(Color.parseColor("#3b3b3b"));}
			else {allItem.setBackgroundColor(Color.parseColor("#3b3b3b"));
 			     pickItem.setBackgroundColor(Color.parseColor("#3b3b3b"));
			     favItem.setBackgroundColor(Color.parseColor("#2c2c2c"));}
			
			pickItem.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Intent i = new Intent();
					i.putExtra("move",  KEY);
					i.putExtra("color", "PICK");
					// The restart goes through startActivity and not for-result, so the new
					// instance's setResult does not reach whoever started this one.
					i.setClass(PatternColorPaintBitmap.this,PatternColorPaintBitmap.class);
					startActivity(i);finish();
					allItem.setBackgroundColor(Color.parseColor("#3b3b3b"));
					pickItem.setBackgroundColor(Color.parseColor("#2c2c2c"));
					favItem.setBackgroundColor(Color.parseColor("#3b3b3b"));}});
			
			removeItem.setOnClickListener(new OnClickListener() {
				// Only hides the panel; the picked colour and colorIndex stay as they were.
				public void onClick(View v) {ColorWindow .setVisibility(View.INVISIBLE);}});
			
			addColor.setOnClickListener(new OnClickListener() {
				public void onClick(View v) 
				{Intent i = new Intent();
				i.putExtra("move", KEY );
				// The result carries the static setColor, which is null if no swatch was ever
				// clicked in any instance.
				i.putExtra("color", getColorItem());
				setResult(RESULT_OK,i);
				finish();
				Runtime.getRuntime().gc(); System.gc();}});
			
		
			
			addFAV.setOnClickListener(new OnClickListener() {public void onClick(View v) {
				String url;
				// Also covers an empty list: with no items, index 0 fails this check and nothing
				// happens.
				if(colorIndex>=itemsname.length) return;
				String c_ID=Obj.getIds()[ colorIndex];
				// The last two arguments are "YES" and "NO". The favourite list is later read with
				// getFavColors("YES").
				ColorTable COL = new ColorTable(c_ID,itemsname[colorIndex],itemscolor[colorIndex], itemscode[colorIndex],"YES","NO");
     	              sqLiteHelper.updateColorName(COL);   
     	              System.out.println("add fave");
     	              
     	              // Uri.encode already escapes the name, so the later space replacement only
     	              // affects spaces left in IDLOG or c_ID.
     	              url=SaveData.SERVER_URL+"?tag=insert_Colors&user_id="+IDLOG+"&color_id="+c_ID+"&color_name="+Uri.encode(itemsname[colorIndex]);    				
     	              // The request runs on the AsyncTask worker thread, because network calls are
     	              // not allowed on the main thread.
     	              new UploadFavouriteTask().execute(url.replaceAll(" ","%20"));

     	             // The dialog is shown as soon as the task is queued and does not wait for the
     	             // task to finish.
     	             final AlertDialog alertDialog2 = new AlertDialog.Builder(PatternColorPaintBitmap.this).create();
         	              alertDialog2.setTitle("upload");
         	              alertDialog2.setMessage("Color uploading has been sucessful !");
         	              alertDialog2.setCancelable(false);
         	              alertDialog2.setIcon(R.drawable.ic_launcher);
         	             alertDialog2.setButton("OK", new DialogInterface.OnClickListener() {
         	             public void onClick(DialogInterface dialog, int which) 
         	               {alertDialog2.setCancelable(true);}});alertDialog2.show();
          	     }   });
			
			favItem.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					System.out.println("fav Add");
					Intent i = new Intent();
					i.putExtra("move",  KEY);
					i.putExtra("color", "FAV");
					i.setClass(PatternColorPaintBitmap.this,PatternColorPaintBitmap.class);
					startActivity(i);finish();}});
			allItem.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Intent i = new Intent();
					i.putExtra("move",  KEY);
					i.putExtra("color", "ALL");
					i.setClass(PatternColorPaintBitmap.this,PatternColorPaintBitmap.class);
					startActivity(i);finish();}});}catch(Exception o){}
	
	}
	 /**
	  * Reads the favourite rows into six arrays of equal length that share one index per row. The
	  * fourth array, returned as codes and shown as the colour code, is filled from GetMap.
	  */
	 public  ArraysCollection ReadFAVMenu()
	  {
	    //read db
				int i=0;
				List<ColorTable> catlist=sqLiteHelper.getFavColors("YES");
				
				// Each array is sized to the list, so i never runs past the end.
				String[] MenuArray1= new String[catlist.size()]; 
		    	String[] MenuArray2= new String[catlist.size()];
		    	String[] MenuArray3= new String[catlist.size()];
		    	String[] MenuArray4= new String[catlist.size()];

                String[] MenuArray5= new String[catlist.size()]; 
		    	String[] MenuArray6= new String[catlist.size()];
		    	
		    	//loop all data 
				for(ColorTable data:catlist)
		    	  {
					String GetI=data.GetID();
		    		String GetNam= data.GetName();
		    		String GetColo = data.GetValue();
		    		String GetMA = data.GetMap();
		    		String Getfa = data.GetFav();
		    		String GetPick = data.getPick();
		    		MenuArray1[i]=GetI;
		    		MenuArray2[i]=GetNam;
		    		MenuArray3[i]=GetColo;
		    		
		    		MenuArray4[i]=GetMA;
                    MenuArray5[i]=Getfa;
		    		MenuArray6[i]=GetPick;
		    		     		
		    		i++;
		    	   } 
				
		    	   	Obj = new ArraysCollection(MenuArray1,MenuArray2,MenuArray3,MenuArray4,MenuArray5,MenuArray6);
            	   	return Obj;
            	   	}
	 /**
	  * Same building as ReadFAVMenu but over rows from getPickColors("YES").
	  */
	 public  ArraysCollection ReadPickMenu()
	  {
	    //read db
				int i=0;
				List<ColorTable> catlist=sqLiteHelper.getPickColors("YES");
				
				String[] MenuArray1= new String[catlist.size()]; 
		    	String[] MenuArray2= new String[catlist.size()];
		    	String[] MenuArray3= new String[catlist.size()];
		    	String[] MenuArray4= new String[catlist.size()];

                String[] MenuArray5= new String[catlist.size()]; 
		    	String[] MenuArray6= new String[catlist.size()];
		    	
		    	//loop all data 
				for(ColorTable data:catlist)
		    	  {
					String GetI=data.GetID();
		    		String GetNam= data.GetName();
		    		String GetColo = data.GetValue();
		    		String GetMA = data.GetMap();
		    		String Getfa = data.GetFav();
		    		String GetPick = data.getPick();
		    		MenuArray1[i]=GetI;
		    		MenuArray2[i]=GetNam;
		    		MenuArray3[i]=GetColo;
		    		
		    		MenuArray4[i]=GetMA;
                    MenuArray5[i]=Getfa;
		    		MenuArray6[i]=GetPick;
		    		     		
		    		i++;
		    	   } 
				
		    	   	Obj = new ArraysCollection(MenuArray1,MenuArray2,MenuArray3,MenuArray4,MenuArray5,MenuArray6);
  	   	return Obj;
  	   	}
	 /**
	  * Same building again over every colour row; this is the source used for the ALL tab.
	  */
	 public ArraysCollection ReadMainMenu()
	 {
		                //read db
				int i=0;
				List<ColorTable> catlist=sqLiteHelper.getAllColors();
				
				String[] MenuArray1= new String[catlist.size()]; 
		    	String[] MenuArray2= new String[catlist.size()];
		    	String[] MenuArray3= new String[catlist.size()];
		    	String[] MenuArray4= new String[catlist.size()];
                String[] MenuArray5= new String[catlist.size()]; 
		    	String[] MenuArray6= new String[catlist.size()];
		    	
		    	//loop all data 
				for(ColorTable data:catlist)
		    	  {
					String GetI=data.GetID();
		    		String GetNam= data.GetName();
		    		String GetColo = data.GetValue();
		    		String GetMA = data.GetMap();
		    		String Getfa = data.GetFav();
		    		String GetPick = data.getPick();
		    		MenuArray1[i]=GetI;
		    		MenuArray2[i]=GetNam;
		    		MenuArray3[i]=GetColo;
		    		MenuArray4[i]=GetMA;
                    MenuArray5[i]=Getfa;
		    		MenuArray6[i]=GetPick;
		    		i++;
		    	   } 
				
		    	   	Obj = new ArraysCollection(MenuArray1,MenuArray2,MenuArray3,MenuArray4,MenuArray5,MenuArray6);
		    	   	return Obj;
		    	   	
		    	   	}
	 /**
	  * Fire-and-forget: it always returns null and nothing is done on completion.
	  */
	 private class UploadFavouriteTask extends AsyncTask<String, Integer, Double>{

			@Override
			protected Double doInBackground(String... params) {
			      String urlq=params[0];
					Log.d("sss emi"," "+urlq);
					postData(urlq);
		        return null;	
		    }
			@Override
			protected void onPostExecute(Double result){}
			@Override
			protected void onProgressUpdate(Integer... progress) {}

		    /**
		     * Sends a bodyless POST with all data in the query string. The response is not read,
		     * and protocol and I/O errors are dropped silently.
		     */
		    public void postData(String url) {
		        // Create a new HttpClient and Post Header
		        HttpClient httpclient = new DefaultHttpClient();
		        Log.d("sss emi 2"," "+url);

		        try {
		            HttpPost httppost = new HttpPost(url);
		            
		            // Execute HTTP Post Request
		             httpclient.execute(httppost);   
		            Log.d("sss",                " "+url);
		            
		        } catch (ClientProtocolException e) {
		        } catch (IOException e) {
		        }
		    }
		}
	    /**
	     * Each item of the horizontal list is one page holding a grid of 84 swatches.
	     */
	    private BaseAdapter mAdapter = new BaseAdapter() {
			
			public int getCount() {
				// Ceiling division by 84: 170 colours give (170+83)/84 = 3 pages, and 0 colours
				// give 0 pages.
				return (COLORS.size()+83)/84;
			}

			public Object getItem(int position) {
				return null;
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				// A fresh page is inflated on every call without using convertView. gridView and
				// gridViewCustomAdapter end up referring to whichever page was built last.
				View retval =  LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_list, null);
				gridView = (GridView) retval.findViewById(R.id.gridViewCustom);
				gridViewCustomAdapter = new GridViewCustomAdapter(PatternColorPaintBitmap.this, COLORS, position);
				gridView.setAdapter(gridViewCustomAdapter);
				
				return retval;
				
			}

		};
		/**
		 * Adapter for one page of the palette; location is the page number.
		 */
		class GridViewCustomAdapter extends ArrayAdapter {
			Context context;
			ArrayList<String> ColorArray=new ArrayList<String>();
			RelativeLayout colorView;
			int ITEMNUM;
			int location;
			
			public GridViewCustomAdapter(Context context, ArrayList<String> objects, int location) {
				super(context, 0);	
				this.context = context;
				// A shallow copy, so later changes to COLORS do not reach an existing page.
				ColorArray=(ArrayList<String>) objects.clone();
				this.location = location;
			} 
			public int getCount(){
			 // Always 84 cells, so the last page may have cells past the end of the list.
			 return 84;
			}
			public View getView(final int position, View convertView, final  ViewGroup parent) {
				View row = convertView;
				if(row==null)	
				{
					row = ((Activity) context).getLayoutInflater().inflate(R.layout.grid_row, parent, false);
				}
				colorView = (RelativeLayout) row.findViewById(R.id.color);
 				
				// Cells beyond the list get no colour set here.
				if(location*84+position<ColorArray.size())
				colorView.setBackgroundColor(Color.parseColor(ColorArray.get((location*84)+position)));
				
				colorView.setOnClickListener (new OnClickListener() {
                @Override
                    public void onClick(View v) {
                	   // Turns the page and cell into an absolute index: page 1, cell 5 gives 89.
                	   colorIndex=position+(location*84);
                		 // Checks against itemsname and not the page list, so clicks on cells past
                		 // the end do nothing.
                		 if( colorIndex<itemsname.length)
                			{ 
                			  setColor = ColorArray .get( colorIndex) ;  
                			setColorItem(setColor);
                			
                			colorName.setText(itemsname[ colorIndex]+" - "+ itemscode[ colorIndex]);
                			colorName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                			colorName.setSelected(true);
                			colorName.setSingleLine(true);
                			
                 			}
                        }});
				return row;
			}
		}
		@Override
		protected void onDestroy(){
			super.onDestroy();
			// imgB at this point is the latest tinted copy made by setColorItem.
			bitmapAddFav.recycle();
			imgB.recycle();
		}
		/**
		 * Returns a new bitmap and leaves mImage untouched. parseColor of a six-digit string gives
		 * an opaque value, so only fully opaque pixels of exactly that RGB are replaced.
		 */
		public Bitmap changeColor(Bitmap mImage, int replaceColor) {
			 int selectColor = Color.parseColor("#286455"); 
			    int width = mImage.getWidth();
			    int height = mImage.getHeight();
			    int[] pixels = new int[width * height]; 
			    mImage.getPixels(pixels, 0, width, 0, 0, width, height);
			    for (int x = 0; x < pixels.length; ++x) {
			      //For each pixel, test if it is the right color
			      pixels[x] = (pixels[x] == selectColor)?  replaceColor:pixels[x] ;
			    }
			    //Now, the array of pixels has been modified
			    //Create a new bitmap with the array of pixels
			    Bitmap newImage = Bitmap.createBitmap(width, height, mImage.getConfig());
			    newImage.setPixels(pixels, 0, width, 0, 0, width, height);
			    return newImage;
		}
		
		public void setColorItem(String str) {
			// Each pick re-tints the untouched original icon, so earlier tints never build up.
			imgB = changeColor(bitmapAddFav, Color.parseColor(str));
			ivaddfav.setImageBitmap(imgB);
			setColor=str;
		}
		
		public String getColorItem() {
			return setColor;
		}
		/**
		 * Returns a two-element array of log and log ID. With several user rows the last one wins;
		 * with none both elements stay null.
		 */
		public String[] ReadUser() {
		  
			List<UserTable> catlist=sqLiteHelper.getAllUser();
		    	String[] MenuArray1= new String[2]; 
		    	  //loop all data 
					for(UserTable data:catlist)
			    	  {
						
			    		String GetLg= data.getLog();
			    		String GetID = data.getLogID();
			    		MenuArray1[0]=GetLg;
			    		MenuArray1[1]=GetID;
			    		  
			    	   } 

			  return MenuArray1;
	    }
		
		
		/**
		 * Plain holder for the six parallel arrays one Read method builds; it does not copy them.
		 */
		public static class ArraysCollection {
			public String[] ids;
			public String[] names;
			public String[] colors;
			public String[] codes;
			public String[] favs;
			public String[] picks;
			
		    public ArraysCollection(String[] ids,String[] names,String[] colors,String[] codes,String[] favs,String[] picks)
		    {
		    	this.ids=ids;this.names=names;this.colors=colors;this.codes=codes;this.favs=favs;this.picks=picks;
		    }
		    public  String[] getIds(){return ids;}
		    public  String[] getNames(){return names;}
		    public  String[] getColors(){return colors;}
		    public  String[] getCodes(){return codes;}
		    public  String[] getFavs(){return favs;}
		    public  String[] getPicks(){return picks;}
		    
										  }
		@Override
		protected void onStart() {
        super.onStart();
		 // Reports the visible period of this screen to Google Analytics, paired with the stop
		 // call below.
		 GoogleAnalytics.getInstance(this).reportActivityStart(this);
		}

		@Override
		protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
		}
		@Override
	    public void onBackPressed() 
	   {super.onBackPressed();
	   // The caller receives RESULT_CANCELED and no colour, and the custom exit animation is
	   // applied.
	   setResult(RESULT_CANCELED);	finish();
	   overridePendingTransition(R.anim.animation , R.anim.animation2);
	   } 
	}
