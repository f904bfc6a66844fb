package com.km.whistlecamera;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;

/**
 * The manifest's application class. It holds the one analytics Tracker that the screens send
 * their hits through.
 */
public class ApplicationController extends Application {

	private Tracker mTracker;

	public synchronized Tracker getTracker() {
		if (mTracker == null) {
			mTracker = new Tracker();
		}
		return mTracker;
	}
}
