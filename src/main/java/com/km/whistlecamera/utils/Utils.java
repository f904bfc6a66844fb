/*
 * Static helpers for screen size, saving bitmaps and image masking. getDeviceWidth and
 * getDeviceHeight read the default display, using getSize from HONEYCOMB on and the older getters
 * below it. saveImage writes a JPEG into a WhistleCamera folder on external storage, creating the
 * folder first, and returns the file or null; SaveTask calls it off the main thread. cropShape
 * masks a picture with a shape bitmap passed through BitmapUtil.fitToViewByRect using the
 * picture's dimensions.
 */
package com.km.whistlecamera.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.km.whistlecamera.beans.AppConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Utils {

		
	@SuppressLint("NewApi")
	public static int getDeviceWidth(Context context)
	{
		int width;
		Point pointsize=new Point();
		Display display=((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
	
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
		{
			display.getSize(pointsize);
			width=pointsize.x;
		}
		else
		{
			width=display.getWidth();
		}
		
		
		return width;
	}
	
	
	@SuppressLint("NewApi")
	public static int getDeviceHeight(Context context)
	{
		int height;
		Point pointsize=new Point();
		Display display=((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
	
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB)
		{
			display.getSize(pointsize);
			height=pointsize.y;
		}
		else
		{
			height=display.getHeight();
		}
		
		
		return height;
	}
	
	
	/**
	 * The size arguments are not used; the bitmap is written as JPEG at quality 100. Returns null
	 * when the file can't be written.
	 */
	public static File saveImage(Bitmap bitmap, int originalbmpwidth,int originalbmpheight, String filename) {

		/* Create storage directory if it does not exist */
		File dir=new File(Environment.getExternalStorageDirectory()+"/WhistleCamera/");
		
		// If the folder still can't be made, opening the stream below throws and the method
		// returns null.
		if(!dir.exists())
		{
			dir.mkdirs();
		}
		
		// The file name is filename plus ".jpg"; SaveTask passes a millisecond timestamp string,
		// so the name is those digits followed by ".jpg".
		File mFile=new File(dir, filename + AppConstant.FILE_EXTENSION);
		/* To write in SDcard */
	 		 

			FileOutputStream out = null;
			try {
				out = new FileOutputStream(mFile);

				/* Compress , create image and close stream */

				if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
					// A false result from compress becomes an exception, so the catch block closes
					// the stream and returns null.
					throw new IOException("JPEG not written: " + mFile);
				}
				out.flush();
				out.close();

				System.gc();
			} catch (Exception e) {

				e.printStackTrace();
				// out is still null when the FileOutputStream constructor itself threw.
				if (out != null) {
					try {
						out.close();
					} catch (IOException ignored) {
					}
				}
				return null;
			}

		 return mFile;
	}
	
	
	public static Bitmap cropShape(Bitmap shape,Bitmap picture){
		  int picW = picture.getWidth();
		  int picH = picture.getHeight();
		  
		  Log.e("photofilter", "photo :"+picW+"x"+picH);
		  shape = BitmapUtil.fitToViewByRect(shape, picW, picH);
		  Log.e("photofilter", "shape :"+shape.getWidth()+"x"+shape.getHeight());
		  // The result always has the picture's size, whatever size the shape has.
		  Bitmap result = Bitmap.createBitmap(picW, picH, Config.ARGB_8888);
		  Canvas mCanvas = new Canvas(result);
		 Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		 // DST_IN keeps the picture's pixels scaled by the shape's alpha, so areas where the shape
		 // is transparent come out transparent.
		 paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		  // The picture is drawn first so that it is the destination the mask acts on; both
		  // bitmaps are placed at the origin.
		  mCanvas.drawBitmap(picture, 0, 0, null);
		  mCanvas.drawBitmap(shape, 0, 0, paint);
		  paint.setXfermode(null);
		  return result;
		}
	
	public static Bitmap getBitmap(int resId,Resources res ){
		return BitmapFactory.decodeResource(res, resId);

	}
}
