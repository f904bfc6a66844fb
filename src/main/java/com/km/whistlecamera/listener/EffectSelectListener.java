/*
 * Callback pair reporting a chosen hat or body effect as an Integer.
 */
package com.km.whistlecamera.listener;

public interface EffectSelectListener {
	public void onEffectHatSelect(Integer object);
	public void onEffectBodySelect(Integer object);
}
