/*
 * Robolectric tests of the gallery screen, run against a WhistleCamera folder under the emulated
 * external storage. photo creates files there, open builds the screen through its full lifecycle
 * with a given intent, and adapterOf reads the grid's adapter. The tests check which files become
 * cells and how they are labelled. They also check that a tap starts the full-screen viewer with
 * the file's path, that thumbnails are decoded near the cell size, and that the empty-folder
 * warning goes away once a photo exists and the screen resumes.
 */
package com.km.whistlecamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

	private final File folder = new File(Environment.getExternalStorageDirectory(), "WhistleCamera");

	private File photo(String name) throws Exception {
		// Creating the folder on each call is harmless, since mkdirs just returns false once it
		// exists.
		folder.mkdirs();
		File file = new File(folder, name);
		// Writing nothing leaves a zero-byte file. A test that needs a decodable image writes over
		// it afterwards, as decodesPhotosNearTheCellSize does with ImageIO.
		new FileOutputStream(file).close();
		return file;
	}

	private static GalleryActivity open(Intent intent) {
		// setup runs create, start and resume, so the grid is filled before the test reads it. A
		// null intent opens the gallery with no list of paths.
		return Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
	}

	private static ListAdapter adapterOf(GalleryActivity gallery) {
		return ((GridView) gallery.findViewById(R.id.gridView)).getAdapter();
	}

	@Test
	public void listsTheFolderWithDateLabelsAndOpensAPhoto() throws Exception {
		// Names that parse as millisecond times are expected to get a formatted date label, while
		// "a.jpg", which doesn't parse, is expected to be labelled "Recent".
		photo("1400000000000.jpg");
		photo("1500000000000.jpg");
		photo("a.jpg");
		GalleryActivity gallery = open(null);

		GridView grid = (GridView) gallery.findViewById(R.id.gridView);
		ListAdapter adapter = grid.getAdapter();
		Set<String> labels = new HashSet<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			View cell = adapter.getView(i, null, grid);
			labels.add(((TextView) cell.findViewById(R.id.text)).getText().toString());
			// Every cell must have a drawable, even though these files hold zero bytes.
			assertNotNull(((ImageView) cell.findViewById(R.id.image)).getDrawable());
		}
		// Labels are compared as a set, so the order in which the folder lists its files doesn't
		// matter.
		SimpleDateFormat sdf = new SimpleDateFormat("MMM dd hh:mm aaa");
		assertEquals(new HashSet<String>(Arrays.asList(sdf.format(new Date(1400000000000L)),
				sdf.format(new Date(1500000000000L)), "Recent")), labels);
		assertEquals(View.GONE, gallery.findViewById(R.id.textWarn).getVisibility());
		// The tracker logs each hit under the tag "Tracker" along with the current screen name, so
		// the first logged hit is expected to name this screen.
		assertTrue("the screen hit goes through the tracker",
				ShadowLog.getLogsForTag("Tracker").get(0).msg.contains("GalleryActivity"));

		// The test taps position 2 and then checks that the started intent's "imgPath" equals that
		// same adapter item's path, so the check holds whatever order the cells come in.
		grid.performItemClick(adapter.getView(2, null, grid), 2, 2);
		Intent display = shadowOf(gallery).getNextStartedActivity();
		assertEquals(ImageDisplayScreen.class.getName(), display.getComponent().getClassName());
		assertEquals(((ImageItem) adapter.getItem(2)).getImagePath(), display.getStringExtra("imgPath"));
		// The viewer is built from the exact intent the gallery started, which shows that the path
		// it carries decodes into the ImageView used as its content view.
		ImageDisplayScreen screen = Robolectric.buildActivity(ImageDisplayScreen.class, display).setup().get();
		View shown = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		assertNotNull(((ImageView) shown).getDrawable());
	}

	@Test
	public void listsOnlyJpgFilesAndExistingPassedPaths() throws Exception {
		File kept = photo("1400000000000.jpg");
		photo("notes.txt");
		// Only the .jpg file becomes a cell; notes.txt is left out.
		assertEquals(1, adapterOf(open(null)).getCount());

		// A "uriList" extra replaces the folder listing with the given paths. The path to a file
		// that doesn't exist is expected to be dropped, which leaves one cell.
		Intent intent = new Intent().putStringArrayListExtra("uriList",
				new ArrayList<String>(Arrays.asList(kept.getAbsolutePath(), new File(folder, "gone.jpg").getAbsolutePath())));
		ListAdapter adapter = adapterOf(open(intent));
		assertEquals(1, adapter.getCount());
		assertEquals(kept.getAbsolutePath(), ((ImageItem) adapter.getItem(0)).getImagePath());
	}

	@Test
	public void decodesPhotosNearTheCellSize() throws Exception {
		// A real 1280x960 JPEG is written over the empty file, so the decoder has dimensions to
		// scale from.
		ImageIO.write(new BufferedImage(1280, 960, BufferedImage.TYPE_INT_RGB), "jpg", photo("1400000000000.jpg"));
		Bitmap thumbnail = ((ImageItem) adapterOf(open(null)).getItem(0)).getImage();
		// The test screen is 320 pixels wide, so a cell is 160: a quarter of 1280x960 still covers it.
		assertEquals(1280 / 4, thumbnail.getWidth());
		assertEquals(960 / 4, thumbnail.getHeight());
	}

	@Test
	public void emptyFolderShowsTheWarningUntilAPhotoIsTaken() throws Exception {
		folder.mkdirs();
		// The controller is kept so the same screen can be paused and resumed after a photo is
		// added.
		ActivityController<GalleryActivity> controller = Robolectric.buildActivity(GalleryActivity.class).setup();
		GalleryActivity gallery = controller.get();
		assertEquals(View.VISIBLE, gallery.findViewById(R.id.textWarn).getVisibility());
		assertEquals(View.GONE, gallery.findViewById(R.id.gridView).getVisibility());

		photo("1400000000000.jpg");
		// A pause and resume is expected to reload the folder; without it the warning would still
		// be showing.
		controller.pause().resume();
		assertEquals(View.GONE, gallery.findViewById(R.id.textWarn).getVisibility());
		assertEquals(View.VISIBLE, gallery.findViewById(R.id.gridView).getVisibility());
	}
}
