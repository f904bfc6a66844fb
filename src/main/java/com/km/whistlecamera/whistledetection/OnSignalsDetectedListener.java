package com.km.whistlecamera.whistledetection;

/**
 * Implement this interface to get events about signals detected
 */
public interface OnSignalsDetectedListener {
    /**
     * Called when whistle signal is detected
     */
    public void onWhistleDetected();
}
