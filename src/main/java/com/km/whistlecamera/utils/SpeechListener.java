package com.km.whistlecamera.utils;

import java.util.ArrayList;

/**
 * Callbacks deliver either a list of sentences or a message text.
 */
public interface SpeechListener {
	public void onResults(ArrayList<String> sentences);
	public void erroMessage(String message);

}
