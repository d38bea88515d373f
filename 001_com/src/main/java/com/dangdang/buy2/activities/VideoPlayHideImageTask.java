/*
 * Runnable that hides the video screen's background image; the activity decides when and where it
 * runs.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoPlayHideImageTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final VideoPlayActivity activity;

    VideoPlayHideImageTask(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5789, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.activity.backgroundImage.setVisibility(View.GONE);
        // Clearing the bitmap drops the view's reference to it once the image is no longer shown.
        this.activity.backgroundImage.setImageBitmap(null);
    }
}
