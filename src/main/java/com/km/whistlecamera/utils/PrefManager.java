/*
 * Static helpers over the default SharedPreferences: one writes the camera-running flag under
 * ISCAMERARUNNING, and the other reads any string key, falling back to PREVIEWON.
 */
package com.km.whistlecamera.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.km.whistlecamera.beans.AppConstant;

public class PrefManager {

	public static void setCameraPref(Context mContext,boolean mIsCameraRunning){
		SharedPreferences mSharedpreferencesPanel = PreferenceManager
				.getDefaultSharedPreferences(mContext);

		SharedPreferences.Editor mEditor = mSharedpreferencesPanel.edit();
		mEditor.putBoolean(AppConstant.ISCAMERARUNNING, mIsCameraRunning);
		// commit writes synchronously, so a read made right after this call sees the new flag.
		mEditor.commit(); 
	}
	public static String getPreviewButtonPref(Context mContext,String key) {

		SharedPreferences mSharedpreferencesPanel = PreferenceManager
				.getDefaultSharedPreferences(mContext);

		return mSharedpreferencesPanel.getString(key,
				AppConstant.PREVIEWON);
	}
}
