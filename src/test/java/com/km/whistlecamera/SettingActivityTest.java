/*
 * Robolectric tests of the settings screen and the dialogs its rows open. Two cameras are
 * registered before each test, so the facing row shows unless a test replaces them. openSettings
 * builds the screen and keeps its controller. tapRowOf clicks a row's container and returns the
 * intent it started, which the test then uses to build the dialog activity itself.
 * returnToSettings pauses and resumes the screen so it reads the preferences again. Each choice is
 * checked both through PrefManagerCamera and in the row text shown after returning.
 */
package com.km.whistlecamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera.CameraInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.km.whistlecamera.utils.PrefManagerCamera;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private ActivityController<SettingActivity> controller;
	private SettingActivity settings;

	@Before
	public void setUp() {
		// Default CameraInfo values are enough here, since these tests only need two cameras to
		// exist.
		ShadowCamera.addCameraInfo(0, new CameraInfo());
		ShadowCamera.addCameraInfo(1, new CameraInfo());
	}

	private void openSettings() {
		controller = Robolectric.buildActivity(SettingActivity.class).setup();
		settings = controller.get();
	}

	private String text(int id) {
		return ((TextView) settings.findViewById(id)).getText().toString();
	}

	/** Taps the settings row that holds the given view, and returns the screen that it starts. */
	private Intent tapRowOf(int id) {
		((View) settings.findViewById(id).getParent()).performClick();
		// Robolectric records started activities instead of launching them, so the test must build
		// the dialog from this intent.
		return shadowOf(settings).getNextStartedActivity();
	}

	/** Back from a dialog activity: the settings screen resumes. */
	private void returnToSettings() {
		// The screen is expected to read the values again on resume; without the pause and resume,
		// the row would still show the old text.
		controller.pause().resume();
	}

	private static int drawableOf(View radio) {
		// Reads the resource id the ImageView's drawable was created from, so a radio's checked
		// state is judged by which icon it shows.
		return shadowOf(((ImageView) radio).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void showsTheStoredSettings() {
		PrefManagerCamera.setFrontCamera(context, true);
		PrefManagerCamera.setCounter(context, 3);
		PrefManagerCamera.setCounterDelay(context, 4000);
		openSettings();
		assertEquals("Front Camera selected", text(R.id.defaultCameraInfo));
		assertEquals("3", text(R.id.photoNumberInfo));
		// The delay is stored in milliseconds but shown in seconds, so 4000 is shown as "4".
		assertEquals("4", text(R.id.photoDelay));
		// With two cameras registered, the facing row stays visible.
		assertEquals(View.VISIBLE, settings.findViewById(R.id.layout_camera_setting).getVisibility());
	}

	@Test
	public void facingRowIsHiddenWithFewerThanTwoCameras() {
		// Clearing the cameras from setUp and adding back one leaves a count of one, below the two
		// the row needs.
		ShadowCamera.clearCameraInfo();
		ShadowCamera.addCameraInfo(0, new CameraInfo());
		openSettings();
		assertEquals(View.GONE, settings.findViewById(R.id.layout_camera_setting).getVisibility());
	}

	@Test
	public void facingRowStoresTheChoice() {
		openSettings();
		Intent intent = tapRowOf(R.id.defaultCameraInfo);
		ActivityDefaultCamera dialog = Robolectric.buildActivity(ActivityDefaultCamera.class, intent).setup().get();
		assertEquals("the stored choice is marked", R.drawable.ic_radio_selected, drawableOf(dialog.findViewById(R.id.radioFront)));

		// Tapping the back row stores false and finishes the dialog at once.
		dialog.findViewById(R.id.linearBack).performClick();
		assertTrue(dialog.isFinishing());
		assertFalse(PrefManagerCamera.getFrontCamera(context, null));
		returnToSettings();
		assertEquals("Back Camera selected", text(R.id.defaultCameraInfo));
	}

	@Test
	public void numberRowStoresCountsAndTillBack() {
		openSettings();
		Intent intent = tapRowOf(R.id.photoNumberInfo);
		ActivityNumberOfPhotosDialog dialog = Robolectric.buildActivity(ActivityNumberOfPhotosDialog.class, intent).setup().get();
		// The second row stores a count of 2.
		dialog.findViewById(R.id.linearTwo).performClick();
		assertTrue(dialog.isFinishing());
		returnToSettings();
		assertEquals("2", text(R.id.photoNumberInfo));

		dialog = Robolectric.buildActivity(ActivityNumberOfPhotosDialog.class, tapRowOf(R.id.photoNumberInfo)).setup().get();
		dialog.findViewById(R.id.linearFour).performClick();
		assertEquals(-1, PrefManagerCamera.getCounter(context, null));
		returnToSettings();
		assertEquals("Till I press back", text(R.id.photoNumberInfo));
	}

	@Test
	public void countOutsideOneToThreeMarksTheTillBackRow() {
		// 7 has no row of its own. The dialog is expected to mark the fourth row and leave the
		// third unmarked.
		PrefManagerCamera.setCounter(context, 7);
		// Built without an intent from the settings screen, the dialog still reads the stored
		// count by itself.
		ActivityNumberOfPhotosDialog dialog = Robolectric.buildActivity(ActivityNumberOfPhotosDialog.class).setup().get();
		assertEquals(R.drawable.ic_radio_selected, drawableOf(dialog.findViewById(R.id.radioFour)));
		assertEquals(R.drawable.ic_radio_normal, drawableOf(dialog.findViewById(R.id.radioThree)));
	}

	@Test
	public void delayRowStoresSecondsAndBackChangesNothing() {
		openSettings();
		tapRowOf(R.id.photoDelay);
		// The delay row opens a Dialog on the settings screen instead of starting an activity, so
		// the test fetches it from ShadowDialog.
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.linearThree).performClick();
		// Idling the main looper lets the dismissal take effect before isShowing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// The third row stands for 3 seconds, which is stored as 3000 ms.
		assertEquals(3000, PrefManagerCamera.getCounterDelay(context, null));
		assertEquals("3", text(R.id.photoDelay));

		tapRowOf(R.id.photoDelay);
		dialog = ShadowDialog.getLatestDialog();
		// When the dialog is reopened, the row for the stored delay is marked.
		assertEquals(R.drawable.ic_radio_selected, drawableOf(dialog.findViewById(R.id.radioThree)));
		// Back closes the dialog without a choice, so the stored 3000 and the shown "3" stay
		// unchanged.
		dialog.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertEquals(3000, PrefManagerCamera.getCounterDelay(context, null));
		assertEquals("3", text(R.id.photoDelay));
	}

	@Test
	public void saveOpensHomeScreen() {
		openSettings();
		settings.findViewById(R.id.buttonSave).performClick();
		// Save is expected to start the camera screen.
		assertEquals(HomeScreen.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
	}
}
