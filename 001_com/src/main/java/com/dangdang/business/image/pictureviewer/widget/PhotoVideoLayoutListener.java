package com.dangdang.business.image.pictureviewer.widget;

import android.view.ViewTreeObserver;

/**
 * Watches every layout of the video page: once the page is no longer shown (the pager moved on or
 * the window went away), a playing video is paused.
 */
final class PhotoVideoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PhotoVideoView view;

    PhotoVideoLayoutListener(PhotoVideoView view) {
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        if (!view.isShown()) {
            view.pause();
        }
    }
}
