package com.km.whistlecamera.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.km.whistlecamera.listener.ImageSavedListener;

import java.io.File;
import java.util.Calendar;

/**
 * Class to save the image to the WhistleCamera folder on external storage and
 * notify the listener once the file is written.
 */
public class SaveTask extends AsyncTask<Void, Void, Void> {

	private Context mContext;

	private Bitmap bitmap;

	private File mFilePath;

	private int mBitmapWidth, mBitmapHeight;

	/* used to get call back when image saving process finish. */
	private ImageSavedListener mImageSavedListener;

	 
	private boolean isSaved;

	/**
	 * The context must implement ImageSavedListener, or the cast throws ClassCastException.
	 */
	public SaveTask(Context context, Bitmap b) {
		this.mContext = context;

		// Size is captured here so doInBackground can test for an empty bitmap.
		this.mBitmapWidth = b.getWidth();

		mImageSavedListener = (ImageSavedListener) context;

	 

		this.mBitmapHeight = b.getHeight();
		this.bitmap = b;

	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

	}

	@Override
	protected Void doInBackground(Void... arg0) {

		// A zero width or height skips saving, so mFilePath stays null and no callback fires.
		if (mBitmapWidth != 0 && mBitmapHeight != 0) {
			// Save down image to sdcard
			String filename = "" + Calendar.getInstance().getTimeInMillis();

			mFilePath = Utils.saveImage(bitmap, mBitmapWidth, mBitmapHeight,
					filename);

		}

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// Runs on the UI thread, so the listener may touch views.
		if (mFilePath != null) {
			mImageSavedListener.onImageSaved(mFilePath);
		} 

		super.onPostExecute(result);

	}
}
