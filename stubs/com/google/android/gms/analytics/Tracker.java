/*
 * Stand-in for the analytics service's Tracker, which no registry here serves. It sends nothing:
 * it keeps and logs each hit with the screen name that was set when it was sent.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

	private String mScreenName;
	private final List<Map<String, String>> mHits = new ArrayList<Map<String, String>>();

	public void setScreenName(String screenName) {
		mScreenName = screenName;
	}

	public void send(Map<String, String> params) {
		Map<String, String> hit = new HashMap<String, String>(params);
		hit.put("screenName", mScreenName);
		mHits.add(hit);
		Log.i("Tracker", "hit " + hit);
	}
}
