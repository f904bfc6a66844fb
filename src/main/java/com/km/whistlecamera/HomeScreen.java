package com.km.whistlecamera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.km.whistlecamera.listener.ImageSavedListener;
import com.km.whistlecamera.utils.PrefManagerCamera;
import com.km.whistlecamera.utils.SaveTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The camera screen. The shutter takes the number of photos set in the settings, waiting the set
 * delay before each, and opens the gallery with them once they are saved.
 */
public class HomeScreen extends Activity implements ImageSavedListener, SurfaceHolder.Callback,
		Camera.PictureCallback {

	private final static String TAG = "KM";
	private Camera mCamera;
	private SurfaceHolder mHolder;
	private boolean mSurfaceReady;
	private Handler mHandler = new Handler();
	private ArrayList<String> mSavedPaths = new ArrayList<String>();

	private final Runnable mShot = new Runnable() {
		@Override
		public void run() {
			// A photo still being saved when the screen paused asks for a shot with no camera.
			if (mCamera != null) {
				mCamera.takePicture(null, null, HomeScreen.this);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_screen);
		mHolder = ((SurfaceView) findViewById(R.id.surfaceView)).getHolder();
		mHolder.addCallback(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The camera facing the stored choice, or the first camera when none faces that way.
		boolean front = PrefManagerCamera.getFrontCamera(this, getString(R.string.facing_pref));
		int cameraId = 0;
		CameraInfo info = new CameraInfo();
		for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
			Camera.getCameraInfo(i, info);
			if ((info.facing == CameraInfo.CAMERA_FACING_FRONT) == front) {
				cameraId = i;
				break;
			}
		}
		mCamera = Camera.open(cameraId);
		startPreview();
	}

	@Override
	protected void onPause() {
		mHandler.removeCallbacks(mShot);
		mCamera.stopPreview();
		mCamera.release();
		mCamera = null;
		super.onPause();
	}

	private void startPreview() {
		if (mCamera == null || !mSurfaceReady) {
			return;
		}
		try {
			mCamera.setPreviewDisplay(mHolder);
		} catch (IOException e) {
			Log.e(TAG, "Preview failed", e);
		}
		mCamera.startPreview();
	}

	public void takePhotos(View view) {
		mHandler.removeCallbacks(mShot);
		mSavedPaths = new ArrayList<String>();
		scheduleShot();
	}

	private void scheduleShot() {
		mHandler.postDelayed(mShot, PrefManagerCamera.getCounterDelay(this, getString(R.string.counter_pref_delay)));
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		new SaveTask(this, BitmapFactory.decodeByteArray(data, 0, data.length)).execute();
		startPreview();
	}

	@Override
	public void onImageSaved(File mFilePath) {
		mSavedPaths.add(mFilePath.getAbsolutePath());
		// A count of -1 ("Till I press back") is never reached, so shots go on until the screen
		// pauses.
		if (mSavedPaths.size() == PrefManagerCamera.getCounter(this, getString(R.string.counter_pref))) {
			Intent galleryIntent = new Intent(this, GalleryActivity.class);
			galleryIntent.putStringArrayListExtra("uriList", mSavedPaths);
			startActivity(galleryIntent);
		} else {
			scheduleShot();
		}
	}

	public void openSettings(View view) {
		startActivity(new Intent(this, SettingActivity.class));
	}

	public void openGallery(View view) {
		startActivity(new Intent(this, GalleryActivity.class));
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		mSurfaceReady = true;
		startPreview();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		mSurfaceReady = false;
	}
}
