package com.km.whistlecamera;

import android.graphics.Bitmap;

/**
 * One cell of the gallery: the decoded photo, its label and the file it came from.
 */
public class ImageItem {

	private Bitmap image;
	private String title;
	private String imagePath;

	public ImageItem(Bitmap image, String title, String imagePath) {
		this.image = image;
		this.title = title;
		this.imagePath = imagePath;
	}

	public Bitmap getImage() {
		return image;
	}

	public String getTitle() {
		return title;
	}

	public String getImagePath() {
		return imagePath;
	}
}
