package com.dangdang.business.image.pictureviewer.widget;

/**
 * One tick of the video's progress bar: updateProgress moves the bar and posts the next tick.
 */
final class PhotoVideoProgressRunnable implements Runnable {
    final PhotoVideoView view;

    PhotoVideoProgressRunnable(PhotoVideoView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.seekBar != null) {
            view.updateProgress(view.seekBar);
        }
    }
}
