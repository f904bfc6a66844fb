/*
 * SaveTask invokes this with the written file, only after a successful save.
 */
package com.km.whistlecamera.listener;

import java.io.File;

public interface ImageSavedListener {

	public void onImageSaved(File mFilePath);
}
