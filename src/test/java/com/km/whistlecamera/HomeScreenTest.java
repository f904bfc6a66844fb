/*
 * Robolectric tests of the camera screen that drive its shutter through the main looper's virtual
 * clock. setUp runs async tasks inline and sets a one-second delay, so each 1000 ms idle fires
 * exactly one shot and saves its photo before control returns. Cameras are registered with
 * ShadowCamera before the screen is built, because HomeScreen picks one in onResume. The tests
 * cover a counted run that ends in the gallery, a failed save, the camera choice, the endless
 * count stopped by a pause, and the settings and gallery buttons.
 */
package com.km.whistlecamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera.CameraInfo;
import android.os.Environment;
import android.os.Looper;

import com.km.whistlecamera.utils.PrefManagerCamera;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	private final File folder = new File(Environment.getExternalStorageDirectory(), "WhistleCamera");

	@Before
	public void setUp() {
		// With async tasks run directly on the calling thread, a shot's save finishes, and
		// onImageSaved runs, inside the same looper idle that fired the shot.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// One second matches the 1000 ms that waitOneShot moves the clock forward.
		PrefManagerCamera.setCounterDelay(RuntimeEnvironment.getApplication(), 1000);
	}

	private static void addCamera(int id, int facing) {
		CameraInfo info = new CameraInfo();
		info.facing = facing;
		// Camera.getNumberOfCameras and getCameraInfo in HomeScreen.onResume see only the cameras
		// added this way.
		ShadowCamera.addCameraInfo(id, info);
	}

	/** One delay, one shot; the pause keeps the file names, which are times in ms, apart. */
	private static void waitOneShot() throws InterruptedException {
		Thread.sleep(5);
		// Moving the virtual clock forward by exactly the delay runs the posted shot. The picture
		// callback and the scheduling of the next shot happen within this call.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
	}

	private int photoCount() {
		String[] names = folder.list();
		// list returns null when the folder doesn't exist yet, which counts as no photos.
		return names == null ? 0 : names.length;
	}

	@Test
	public void shutterTakesTheSetNumberOfPhotosAndOpensTheGallery() throws Exception {
		addCamera(0, CameraInfo.CAMERA_FACING_BACK);
		addCamera(1, CameraInfo.CAMERA_FACING_FRONT);
		PrefManagerCamera.setFrontCamera(RuntimeEnvironment.getApplication(), true);
		PrefManagerCamera.setCounter(RuntimeEnvironment.getApplication(), 2);
		HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
		// With the front camera stored, the loop in onResume stops at id 1, the first camera that
		// faces front.
		assertEquals(1, ShadowCamera.getLastOpenedCameraId());

		home.findViewById(R.id.buttonShutter).performClick();
		// 999 ms is one short of the 1000 ms delay, so the shot hasn't fired yet and the folder is
		// still empty.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
		assertEquals("no shot before the delay", 0, photoCount());
		// After the first shot only one of the two photos is saved, so onImageSaved schedules
		// another shot instead of starting the gallery.
		waitOneShot();
		assertNull(shadowOf(home).getNextStartedActivity());
		// The second saved photo brings the count up to 2, so the gallery intent is started with
		// both paths.
		waitOneShot();

		Intent gallery = shadowOf(home).getNextStartedActivity();
		assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
		List<String> paths = gallery.getStringArrayListExtra("uriList");
		List<String> saved = new ArrayList<String>();
		for (File file : folder.listFiles()) {
			assertTrue(file.getName().matches("\\d+\\.jpg"));
			saved.add(file.getAbsolutePath());
		}
		assertEquals(2, paths.size());
		// Checking containment both ways proves that the extra lists exactly the files in the
		// folder, no more and no fewer.
		assertTrue(saved.containsAll(paths) && paths.containsAll(saved));
	}

	@Test
	public void aFailedSaveOpensNoGallery() throws Exception {
		// A plain file where the folder belongs, so the photo can't be written.
		new FileOutputStream(folder).close();
		HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();

		home.findViewById(R.id.buttonShutter).performClick();
		waitOneShot();
		// Because the save fails, the count is never reached, so no gallery is started.
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void opensTheCameraFacingTheStoredChoice() {
		addCamera(0, CameraInfo.CAMERA_FACING_FRONT);
		addCamera(1, CameraInfo.CAMERA_FACING_BACK);
		PrefManagerCamera.setFrontCamera(RuntimeEnvironment.getApplication(), false);
		Robolectric.buildActivity(HomeScreen.class).setup();
		// The stored back choice skips the front camera at id 0 and picks id 1.
		assertEquals(1, ShadowCamera.getLastOpenedCameraId());
	}

	@Test
	public void tillBackKeepsShootingUntilTheScreenPauses() throws Exception {
		PrefManagerCamera.setCounter(RuntimeEnvironment.getApplication(), -1);
		ActivityController<HomeScreen> controller = Robolectric.buildActivity(HomeScreen.class).setup();
		HomeScreen home = controller.get();

		home.findViewById(R.id.buttonShutter).performClick();
		for (int i = 0; i < 3; i++) {
			waitOneShot();
		}
		// Three waits give three photos, since each save schedules the next shot.
		assertEquals(3, photoCount());
		assertNull(shadowOf(home).getNextStartedActivity());

		// onPause removes the pending shot from the handler and releases the camera.
		controller.pause();
		waitOneShot();
		// Another second passes on the clock with no new file, which shows that the shot queued
		// after the third save was cancelled.
		assertEquals("the pending shot is cancelled", 3, photoCount());
	}

	@Test
	public void settingsAndGalleryControlsStartTheirScreens() {
		HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();

		home.findViewById(R.id.buttonSettings).performClick();
		assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		home.findViewById(R.id.buttonGallery).performClick();
		Intent gallery = shadowOf(home).getNextStartedActivity();
		assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
		// The gallery button starts the screen with no list of paths.
		assertFalse("the whole folder is listed", gallery.hasExtra("uriList"));
	}
}
