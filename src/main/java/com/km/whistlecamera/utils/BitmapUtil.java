package com.km.whistlecamera.utils;

import android.graphics.Bitmap;

public class BitmapUtil {

	/**
	 * Returns the bitmap scaled to exactly width by height, so that it covers a view of that size
	 * when drawn at the origin.
	 */
	public static Bitmap fitToViewByRect(Bitmap bitmap, int width, int height) {
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}
}
