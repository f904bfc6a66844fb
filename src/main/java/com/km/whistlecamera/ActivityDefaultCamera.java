/*
 * Shows a title-less, dialog-style screen on a transparent window for picking whether the front or
 * back camera is the default. On open it marks the stored choice, and a tap saves the new choice
 * and closes the screen.
 */
package com.km.whistlecamera;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.km.whistlecamera.utils.PrefManagerCamera;

public class ActivityDefaultCamera extends Activity {
	
	private ImageView mRadioFront,mRadioBack;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.default_camera_dialog);
		this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		mRadioFront = (ImageView)findViewById(R.id.radioFront);
		mRadioBack = (ImageView)findViewById(R.id.radioBack);
		setDefaultValues();
	}
	/**
	 * Marks only the radio that matches the stored facing flag, and the other radio keeps its
	 * layout image.
	 */
	private void setDefaultValues(){
		if(PrefManagerCamera.getFrontCamera(this, getString(R.string.facing_pref))){
			mRadioFront.setImageResource(R.drawable.ic_radio_selected);
		}else{
			mRadioBack.setImageResource(R.drawable.ic_radio_selected);
		}
	}
	/**
	 * Click handler for the two row layouts. Each case saves the flag, swaps the radio images and
	 * finishes, so SettingActivity re-reads the choice when it resumes.
	 */
	public void onClickRadio(View view){
		switch (view.getId()) {
		case R.id.linearFront:
			PrefManagerCamera.setFrontCamera(this, true);
			mRadioFront.setImageResource(R.drawable.ic_radio_selected);
			mRadioBack.setImageResource(R.drawable.ic_radio_normal);
			finish();
			break;
		case R.id.linearBack:
			PrefManagerCamera.setFrontCamera(this, false);
			mRadioFront.setImageResource(R.drawable.ic_radio_normal);
			mRadioBack.setImageResource(R.drawable.ic_radio_selected);
			finish();
			break;
			
		default:
			break;
		}
	}
}
