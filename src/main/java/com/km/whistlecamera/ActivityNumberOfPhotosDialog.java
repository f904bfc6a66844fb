/*
 * Lets the user pick how many photos to take: one, two, three, or an unlimited mode. It runs in a
 * title-less screen on a transparent window. On open it reads the stored count and marks the
 * matching radio. A tap on a row stores that count, updates the radios and finishes, and
 * SettingActivity refreshes its label from the stored value when it resumes.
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

public class ActivityNumberOfPhotosDialog extends Activity {
	
	private ImageView mRadioOne,mRadioTwo,mRadioThree,mRadioTillPressBack;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_number_of_photos_dialog);
		this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		mRadioOne = (ImageView)findViewById(R.id.radioOne);
		mRadioTwo = (ImageView)findViewById(R.id.radioTwo);
		mRadioThree = (ImageView)findViewById(R.id.radioThree);
		mRadioTillPressBack = (ImageView)findViewById(R.id.radioFour);
		setDefaultValues();
    }
	/**
	 * Any stored count other than 1, 2 or 3 selects the last radio, including the -1 saved by the
	 * fourth row.
	 */
	private void setDefaultValues(){
		if(PrefManagerCamera.getCounter(this, getString(R.string.counter_pref))==1){
			mRadioOne.setImageResource(R.drawable.ic_radio_selected);
		}else if(PrefManagerCamera.getCounter(this, getString(R.string.counter_pref))==2){
			mRadioTwo.setImageResource(R.drawable.ic_radio_selected);
		}else if(PrefManagerCamera.getCounter(this, getString(R.string.counter_pref))==3){
			mRadioThree.setImageResource(R.drawable.ic_radio_selected);
		}else{
			mRadioTillPressBack.setImageResource(R.drawable.ic_radio_selected);
		}
	}
	/**
	 * Click handler wired to the four row layouts. Each case writes its count, selects its own
	 * radio and resets the other three before finishing.
	 */
	public void onClickRadio(View view){
		switch (view.getId()) {
		case R.id.linearOne:
			PrefManagerCamera.setCounter(this, 1);
			mRadioOne.setImageResource(R.drawable.ic_radio_selected);
			mRadioTwo.setImageResource(R.drawable.ic_radio_normal);
			mRadioThree.setImageResource(R.drawable.ic_radio_normal);
			mRadioTillPressBack.setImageResource(R.drawable.ic_radio_normal);
			finish();
			break;
		case R.id.linearTwo:
			PrefManagerCamera.setCounter(this, 2);
			mRadioTwo.setImageResource(R.drawable.ic_radio_selected);
			mRadioOne.setImageResource(R.drawable.ic_radio_normal);
			mRadioThree.setImageResource(R.drawable.ic_radio_normal);
			mRadioTillPressBack.setImageResource(R.drawable.ic_radio_normal);
			finish();
			break;
		case R.id.linearThree:
			PrefManagerCamera.setCounter(this, 3);
			mRadioThree.setImageResource(R.drawable.ic_radio_selected);
			mRadioTwo.setImageResource(R.drawable.ic_radio_normal);
			mRadioOne.setImageResource(R.drawable.ic_radio_normal);
			mRadioTillPressBack.setImageResource(R.drawable.ic_radio_normal);
			finish();
			break;
		case R.id.linearFour:
			// -1 stands for the unlimited mode. setDefaultValues above maps it to the fourth
			// radio, and SettingActivity shows its till-back-press text for it.
			PrefManagerCamera.setCounter(this, -1);
			mRadioTillPressBack.setImageResource(R.drawable.ic_radio_selected);
			mRadioThree.setImageResource(R.drawable.ic_radio_normal);
			mRadioTwo.setImageResource(R.drawable.ic_radio_normal);
			mRadioOne.setImageResource(R.drawable.ic_radio_normal);
			finish();
			break;
		default:
			break;
		}
	}
}
