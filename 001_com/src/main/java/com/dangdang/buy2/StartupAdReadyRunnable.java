package com.dangdang.buy2;

/**
 * Posted by the ad download task once adBitmap is fitted: shows it, or goes on to the main page without one.
 */
final class StartupAdReadyRunnable implements Runnable {
    final StartupActivity activity;

    StartupAdReadyRunnable(StartupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        StartupActivity.showAdBitmap(activity,
                activity.startImageRequest == null ? null : activity.startImageRequest.loadingImage,
                activity.adBitmap);
    }
}
