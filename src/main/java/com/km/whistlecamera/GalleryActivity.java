/*
 * Shows saved photos as a grid of downsampled thumbnails with a date caption, and opens a
 * full-image screen when one is tapped. onCreate takes an optional list of file paths from the
 * launching intent, logs a screen view and shows an ad if one is ready. onResume reloads the
 * bitmaps through getData each time, and shows a warning text instead of the grid when nothing
 * loaded.
 */
package com.km.whistlecamera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.TextView;

import com.dexati.adclient.AdMobManager;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.km.whistlecamera.utils.Utils;

import java.io.File;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GalleryActivity extends Activity {

	private GridView gridView;
	private GridViewAdapter customGridAdapter;
	private final static String TAG = "KM";
	private ArrayList<ImageItem> imageItems = new ArrayList<ImageItem>();
	/**
	 * Paths passed in the uriList extra. When this is null, the gallery lists every .jpg in the
	 * photo folder instead.
	 */
	private ArrayList<String> mArrayUri;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layoutgrid);

		Intent intent = getIntent();

		if (intent != null) {
			mArrayUri = intent.getStringArrayListExtra("uriList");
			Log.v(TAG, "URl=" + mArrayUri);
		}

		Tracker t = ((ApplicationController) getApplication()).getTracker();

		t.setScreenName("GalleryActivity");
		t.send(new HitBuilders.AppViewBuilder().build());

		if (AdMobManager.isReady(getApplication())) {
			AdMobManager.show();
		}
	}

	/**
	 * Recycles the previous bitmaps before replacing the list, because onResume calls this on
	 * every resume and would otherwise keep each old set in memory.
	 */
	private void getData() {
		for (ImageItem item : imageItems) {
			item.getImage().recycle();
		}
		imageItems = new ArrayList<ImageItem>();
		File folder = new File(Environment.getExternalStorageDirectory() + "/WhistleCamera/");
		Log.v(TAG, "exist :" + (folder.exists()));
		// Nothing loads unless the photo folder exists, even when explicit paths were passed.
		// Passed paths that no longer exist are dropped.
		if (folder.exists()) {
			File[] files = null;
			if (mArrayUri != null) {
				List<File> filesAvailable = new ArrayList<File>();
				for (String filePath : mArrayUri) {
					File file = new File(filePath);
					if (file.exists()) {
						filesAvailable.add(file);
					}
				}
				files = filesAvailable.toArray(new File[filesAvailable.size()]);
			} else {
				// all JPG files in the folder
				files = folder.listFiles(new FilenameFilter() {
					public boolean accept(File dir, String name) {
						return name.toLowerCase().endsWith(".jpg");
					}
				});
			}

			// decode each file into a downsampled bitmap for the grid
			int cellWidth = Utils.getDeviceWidth(this) / 2;
			for (int i = 0; i < files.length; i++) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				// This halves each dimension at least, and again while the smaller side stays twice
				// a cell's width (half the screen): on a 1080-pixel-wide screen a 4000x3000 photo
				// decodes to 1000x750.
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(files[i].getAbsolutePath(), options);
				options.inJustDecodeBounds = false;
				options.inSampleSize = 2;
				while (Math.min(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= cellWidth) {
					options.inSampleSize *= 2;
				}
				// A decode that throws or returns null is skipped, so the list holds only files
				// that produced a bitmap.
				Bitmap bitmap = null;
				try {
					bitmap = BitmapFactory.decodeFile(files[i].getAbsolutePath(), options);
				} catch (Exception e) {

				}
				if (bitmap != null) {
					SimpleDateFormat sdf = new SimpleDateFormat("MMM dd hh:mm aaa");
					// The caption comes from the file name minus its four-character extension,
					// read as epoch milliseconds. A name that is not a number keeps the caption
					// Recent.
					String name = files[i].getName().substring(0, files[i].getName().length() - 4);
					String datestr ="Recent";
					try{
						 datestr = sdf.format(new Date(Long.parseLong(name)));
					}catch(NumberFormatException e){
						Log.v(TAG,"Error loading Date");
					}
					imageItems.add(new ImageItem(bitmap, datestr,files[i].getAbsolutePath()));
				}
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		getData();
		// The grid and warning views are looked up on each resume, and exactly one of them is made
		// visible below.
		gridView = (GridView) findViewById(R.id.gridView);
		TextView warn = (TextView) findViewById(R.id.textWarn);
		if (imageItems.size() > 0) {
			warn.setVisibility(View.GONE);
			gridView.setVisibility(View.VISIBLE);
			customGridAdapter = new GridViewAdapter(this, R.layout.row_grid, imageItems);
			gridView.setAdapter(customGridAdapter);

			// The position indexes imageItems, which matches the adapter because both were built
			// from the same list in this pass.
			gridView.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
					Log.v(TAG, "selected :" + position);
					Intent intent = new Intent(GalleryActivity.this, ImageDisplayScreen.class);
					intent.putExtra("imgPath", imageItems.get(position).getImagePath());
					startActivity(intent);

				}
			});
		} else {
			gridView.setVisibility(View.GONE);
			warn.setVisibility(View.VISIBLE);
		}
	}

}
