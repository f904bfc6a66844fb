/*
 * Settings screen for the default camera facing, the photo count and the delay, each kept in
 * PrefManagerCamera preferences. Facing and count are edited in the separate dialog activities
 * this screen starts. The delay is edited in DelayDialog, with this activity as its listener.
 * onResume re-reads all three preferences into the info labels, so changes made in those
 * activities appear when this screen returns to the front. The alert-dialog methods offer in-place
 * alternatives that save the same preferences.
 */
package com.km.whistlecamera;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.TextView;

import com.km.whistlecamera.listener.DelaySelectListener;
import com.km.whistlecamera.utils.PrefManagerCamera;

public class SettingActivity extends Activity implements DelaySelectListener {

	private TextView mTextDelay;
	private TextView mTextDefaultCameraInfo;
	private TextView mTextPhotoNumberInfo;
	private RadioButton mRadioCameraOne, mRadioCameraTwo, mRadioCameraThree, mRadioCameraTillBack;

	/**
	 * Labels for the facing choices: index 0 maps to front and index 1 to back in
	 * showAlertDialogForCamera.
	 */
	final CharSequence[] defaultCamera = { " Front ", " Back " };
	/**
	 * Index i stands for a count of i + 1, and the last entry stands for the stored -1.
	 */
	final CharSequence[] numberOfPhotos = { "1", "2", "3", "Till I press back" };

	private AlertDialog defaultCameraAlertDialog;
	private AlertDialog photoNumberAlertDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_setting);
		mTextDelay = (TextView) findViewById(R.id.photoDelay);

		mTextDefaultCameraInfo = (TextView) findViewById(R.id.defaultCameraInfo);
		mTextPhotoNumberInfo = (TextView) findViewById(R.id.photoNumberInfo);
		// With fewer than two cameras there is no facing to choose, so the camera section is
		// hidden.
		if (Camera.getNumberOfCameras() < 2) {
			findViewById(R.id.layout_camera_setting).setVisibility(View.GONE);
		}
	}

	public void defaultCamera(View view) {
		startActivity(new Intent(this, ActivityDefaultCamera.class));
	}

	/**
	 * The checked item is 0 when front is stored and 1 otherwise. The dialog field is assigned
	 * before show so that the click handler can dismiss it.
	 */
	public void showAlertDialogForCamera(Context mContext) {
		int checkedItem = 0;
		if (PrefManagerCamera.getFrontCamera(mContext, mContext.getString(R.string.facing_pref))) {
			checkedItem = 0;
		} else {
			checkedItem = 1;

		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle("Select camera facing");

		builder.setSingleChoiceItems(defaultCamera, checkedItem, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				switch (item) {
				case 0:
					PrefManagerCamera.setFrontCamera(SettingActivity.this, true);
					mTextDefaultCameraInfo.setText("Front Camera selected");
					break;
				case 1:
					PrefManagerCamera.setFrontCamera(SettingActivity.this, false);
					mTextDefaultCameraInfo.setText("Back Camera selected");
					break;
				default:
					break;
				}
				defaultCameraAlertDialog.dismiss();

			}

		});

		defaultCameraAlertDialog = builder.create();

		defaultCameraAlertDialog.show();
	}

	public void showAlertDialogForNumberOfPhotos(Context mContext) {
		// The stored count maps to an index by subtracting one, so a stored 2 gives index 1. Any
		// result below zero, such as the -1 for the unlimited mode, becomes the fourth item.
		int checkedItem = PrefManagerCamera.getCounter(mContext, mContext.getString(R.string.counter_pref)) - 1;
		if (checkedItem < 0) {
			checkedItem = 3;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select number of photos");
		builder.setSingleChoiceItems(numberOfPhotos, checkedItem, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {
				// Each choice saves its count and finishes this activity, then dismisses the
				// dialog.
				switch (item) {
				case 0:
					PrefManagerCamera.setCounter(SettingActivity.this, 1);
					mTextPhotoNumberInfo.setText("1");
					finish();
					break;
				case 1:
					PrefManagerCamera.setCounter(SettingActivity.this, 2);
					mTextPhotoNumberInfo.setText("2");
					finish();
					break;
				case 2:
					PrefManagerCamera.setCounter(SettingActivity.this, 3);
					mTextPhotoNumberInfo.setText("3");
					finish();
					break;
				case 3:
					PrefManagerCamera.setCounter(SettingActivity.this, -1);
					mTextPhotoNumberInfo.setText(getString(R.string.txt_till_back_press));
					finish();
					break;
				default:
					break;
				}
				photoNumberAlertDialog.dismiss();
			}

		});
		photoNumberAlertDialog = builder.create();

		photoNumberAlertDialog.show();
	}

	public void setDefaultPhotoChecked() {
		int photoNumber = PrefManagerCamera.getCounter(this, getString(R.string.counter_pref));
		if (photoNumber == 1) {
			mRadioCameraOne.setChecked(true);
		} else if (photoNumber == 2) {
			mRadioCameraTwo.setChecked(true);
		} else if (photoNumber == 3) {
			mRadioCameraThree.setChecked(true);
		} else {
			mRadioCameraTillBack.setChecked(true);
		}

	}

	public void selectNumberOfPhoto(View view) {
		startActivity(new Intent(this, ActivityNumberOfPhotosDialog.class));
	}

	/**
	 * The dialog shows itself from its constructor and calls onDelaySelected when it closes.
	 */
	public void selectDelay(View v) {
		new DelayDialog(this,this);

	}

	public void saveSettings(View view) {
		startActivity(new Intent(this, HomeScreen.class));
	}

	@Override
	protected void onResume() {
		if (PrefManagerCamera.getFrontCamera(this, getString(R.string.facing_pref))) {
			mTextDefaultCameraInfo.setText("Front Camera selected");
		} else {
			mTextDefaultCameraInfo.setText("Back Camera selected");
		}
		int time = PrefManagerCamera.getCounterDelay(this, getString(R.string.counter_pref_delay));
		// The delay is stored in milliseconds and shown in whole seconds, so 3000 displays as 3.
		mTextDelay.setText("" + time / 1000);

		int photoNumber = PrefManagerCamera.getCounter(this, getString(R.string.counter_pref));

		// Counts 0 to 3 are shown as numbers. Anything else, including -1, gets the
		// till-back-press text.
		if (photoNumber >= 0 && photoNumber <= 3) {
			mTextPhotoNumberInfo.setText(photoNumber + "");
		} else {
			mTextPhotoNumberInfo.setText(getString(R.string.txt_till_back_press));
		}
		super.onResume();
	}

	/**
	 * Called on every DelayDialog dismissal. This activity does not resume when a plain Dialog
	 * closes, so the label has to be refreshed here.
	 */
	@Override
	public void onDelaySelected() {
		int time = PrefManagerCamera.getCounterDelay(this, getString(R.string.counter_pref_delay));
		mTextDelay.setText("" + time / 1000);
		
	}

}
