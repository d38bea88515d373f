package com.dangdang.business.photoshop.listener;

/**
 * Two argument-less callbacks, one for a camera switch and one for a camera reset.
 */
public interface PhotoActionListener {

    void onCameraSwitched();

    void onCameraReset();
}
