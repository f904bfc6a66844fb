/*
 * Stand-in for the analytics service's Tracker, which no registry here serves. It sends nothing:
 * it logs each hit with the screen name that was set when it was sent.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

	private String mScreenName;

	public void setScreenName(String screenName) {
		mScreenName = screenName;
	}

	public void send(Map<String, String> params) {
		Map<String, String> hit = new HashMap<String, String>(params);
		hit.put("screenName", mScreenName);
		Log.i("Tracker", "hit " + hit);
	}
}
