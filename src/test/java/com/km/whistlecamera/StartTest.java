/*
 * Starts the app the way the launcher does. It asks the package manager for the launch intent,
 * builds whatever activity that intent names, and checks that it is the camera screen, that it
 * runs under ApplicationController, and that it is not finishing after setup.
 */
package com.km.whistlecamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The README's start command: the app comes up through the manifest's launcher intent. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherIntentStartsHomeScreen() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass throws ClassCastException if the manifest's launcher class isn't an Activity,
		// before Robolectric is asked to build it.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

		assertEquals(HomeScreen.class, activity.getClass());
		assertTrue(activity.getApplication() instanceof ApplicationController);
		assertFalse(activity.isFinishing());
		System.out.println("Started " + activity.getLocalClassName() + " through the launcher intent");
	}
}
