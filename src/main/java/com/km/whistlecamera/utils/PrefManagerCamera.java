/*
 * Static getters and setters for a spoken password phrase, a facing choice, a counter and a delay
 * value. Most methods use the default SharedPreferences with keys taken from string resources, so
 * each getter must read the same resource key that its setter writes. getPasswordSharedPreference
 * instead reads a separate private preferences file named after the app_name string. Every setter
 * uses commit, so the value is stored before the method returns.
 */
package com.km.whistlecamera.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.hardware.Camera;
import android.preference.PreferenceManager;

import com.km.whistlecamera.R;

public class PrefManagerCamera {

	/**
	 * Returns the caller's data argument when key is absent from that private file.
	 */
	public static String getPasswordSharedPreference(Context context, String key,
			String data) {
		SharedPreferences mSharedpreferencesPanel = context.getSharedPreferences(
				context.getString(R.string.app_name), Context.MODE_PRIVATE);

		return mSharedpreferencesPanel.getString(key, data);
	}

	public static void setVoicePrefPassword(Context context, String data) {
		SharedPreferences mSharedpreferencesPanel = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor mPrefernceEditor = mSharedpreferencesPanel.edit();
		mPrefernceEditor.putString(context.getString(R.string.password_pref),
				data);

		mPrefernceEditor.commit();

	}

	public static String getVoicePrefPassword(Context context, String key) {

		SharedPreferences mSharedpreferencesPanel = PreferenceManager
				.getDefaultSharedPreferences(context);

		// "Ok Camera" applies until setVoicePrefPassword has stored a phrase.
		return mSharedpreferencesPanel.getString(
				context.getString(R.string.password_pref), "Ok Camera");
	}

	public static void setFrontCamera(Context context, boolean data) {
		SharedPreferences mSharedpreferencesPanel = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor mPrefernceEditor = mSharedpreferencesPanel.edit();
		mPrefernceEditor.putBoolean(context.getString(R.string.facing_pref),
				data);

		mPrefernceEditor.commit();

	}

	public static boolean getFrontCamera(Context context, String key) {

		SharedPreferences mSharedpreferencesPanel = PreferenceManager
				.getDefaultSharedPreferences(context);

		// The default comes from the camera count: a device reporting two cameras gets true, and a
		// single-camera device gets false until setFrontCamera stores a value.
		return mSharedpreferencesPanel.getBoolean(
				context.getString(R.string.facing_pref),
				Camera.getNumberOfCameras() > 1);
	}

	public static void setCounter(Context context, int data) {
		SharedPreferences mSharedpreferencesPanel = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor mPrefernceEditor = mSharedpreferencesPanel.edit();
		mPrefernceEditor.putInt(context.getString(R.string.counter_pref),
				data);

		mPrefernceEditor.commit();

	}

	public static int getCounter(Context context, String key) {

		SharedPreferences mSharedpreferencesPanel = PreferenceManager
				.getDefaultSharedPreferences(context);

		// Falls back to 1 when setCounter has never run.
		return mSharedpreferencesPanel.getInt(
				context.getString(R.string.counter_pref),
				1);
	}
	
	public static void setCounterDelay(Context context, int data) {
		SharedPreferences mSharedpreferencesPanel = PreferenceManager
				.getDefaultSharedPreferences(context);
		Editor mPrefernceEditor = mSharedpreferencesPanel.edit();
		mPrefernceEditor.putInt(context.getString(R.string.counter_pref_delay),
				data);

		mPrefernceEditor.commit();

	}

	public static int getCounterDelay(Context context, String key) {

		SharedPreferences mSharedpreferencesPanel = PreferenceManager
				.getDefaultSharedPreferences(context);

		// Falls back to 2000 when setCounterDelay has never run; the stored value is returned
		// unchanged.
		return mSharedpreferencesPanel.getInt(
				context.getString(R.string.counter_pref_delay),
				2000);
	}
}
