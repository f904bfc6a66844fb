/*
 * Holds shared constants: storage folder and file extension names, panel and arrow identifiers,
 * preview on/off values, preference keys and intent extra keys.
 */
package com.km.whistlecamera.beans;

public class AppConstant {

	public static final String APP_FOLDER = "WhistleCamera";

	public static final String FILE_EXTENSION = ".jpg";

	/**
	 * Concatenation yields "WhistleCamera_Galleryimage".
	 */
	public static final String FINAL_IMAGE_FOLDER = "WhistleCamera" + "_"
			+ "Galleryimage";

	public static final String LEFTPANEL = "left";
	public static final String RIGHTPANEL = "right";

	public static final int LEFT_ARROW_ID = 1;
	public static final int RIGHT_ARROW_ID = 2;

	
	/**
	 * PrefManager.getPreviewButtonPref returns this when its key holds no value.
	 */
	public static final String PREVIEWON="on";
	public static final String PREVIEWOFF="off";
	
	public static final String SEEKBARVALUE="value";
	public static final String PREVIEW="preview";
	public static final String MODE="mode";

	//shared preferences
	public static final String ISCAMERARUNNING="isCameraRunning";
	
	public static final String EXTRA_IMAGE_URI="imguri";
	public static final String EXTRA_FROM_GALLERY="isGallery";
	
	
}
