/*
 * Robolectric tests of the helpers in Utils, PrefManager and PrefManagerCamera. They check that
 * cropShape returns a bitmap of the picture's size with the shape scaled over it, that preferences
 * give their defaults before anything is stored, and that stored values read back. They also check
 * that the screen size matches the display metrics and that a drawable resource decodes into a
 * bitmap.
 */
package com.km.whistlecamera.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import com.km.whistlecamera.R;
import com.km.whistlecamera.beans.AppConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void cropShapeFitsTheShapeOverThePicture() {
		Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		Bitmap shape = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);

		// The shape comes first and the picture second; the result takes the picture's 40x30 size.
		Bitmap result = Utils.cropShape(shape, picture);

		assertEquals(40, result.getWidth());
		assertEquals(30, result.getHeight());
		// Robolectric's shadow bitmap keeps a text description of what was drawn into it, which
		// lets the test see the picture and the 10x10 shape scaled to 40 x 30 without comparing
		// pixels.
		String drawn = shadowOf(result).getDescription();
		assertTrue(drawn, drawn.contains(shadowOf(picture).getDescription()));
		assertTrue(drawn, drawn.contains("scaled to 40 x 30"));
	}

	@Test
	public void preferenceDefaultsAndRoundTrips() {
		assertEquals(AppConstant.PREVIEWON, PrefManager.getPreviewButtonPref(context, AppConstant.PREVIEW));
		assertEquals("Ok Camera", PrefManagerCamera.getVoicePrefPassword(context, null));
		assertEquals(1, PrefManagerCamera.getCounter(context, null));
		assertEquals(2000, PrefManagerCamera.getCounterDelay(context, null));
		// No cameras are registered with the shadow in this test, so the front default is expected
		// to be false.
		assertFalse("no front default with fewer than two cameras", PrefManagerCamera.getFrontCamera(context, null));
		assertEquals("none", PrefManagerCamera.getPasswordSharedPreference(context, "key", "none"));

		SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(context);
		// setCameraPref writes to the default shared preferences, while
		// getPasswordSharedPreference reads from the file named after the app.
		PrefManager.setCameraPref(context, true);
		assertTrue(defaults.getBoolean(AppConstant.ISCAMERARUNNING, false));
		// commit writes synchronously, so the next read sees PREVIEWOFF.
		defaults.edit().putString(AppConstant.PREVIEW, AppConstant.PREVIEWOFF).commit();
		assertEquals(AppConstant.PREVIEWOFF, PrefManager.getPreviewButtonPref(context, AppConstant.PREVIEW));
		PrefManagerCamera.setVoicePrefPassword(context, "cheese");
		assertEquals("cheese", PrefManagerCamera.getVoicePrefPassword(context, null));
		context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE).edit().putString("key", "secret").commit();
		assertEquals("secret", PrefManagerCamera.getPasswordSharedPreference(context, "key", "none"));
	}

	@Test
	public void screenSizeAndResourceBitmap() {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		assertEquals(metrics.widthPixels, Utils.getDeviceWidth(context));
		assertEquals(metrics.heightPixels, Utils.getDeviceHeight(context));

		Bitmap radio = Utils.getBitmap(R.drawable.ic_radio_selected, context.getResources());
		// A positive width and height show that the drawable resource decoded into a bitmap.
		assertTrue(radio.getWidth() > 0 && radio.getHeight() > 0);
	}
}
