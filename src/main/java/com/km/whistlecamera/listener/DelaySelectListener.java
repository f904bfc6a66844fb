/*
 * Callback with no arguments, fired when a delay is selected.
 */
package com.km.whistlecamera.listener;

public interface DelaySelectListener {

	public void onDelaySelected();
}
