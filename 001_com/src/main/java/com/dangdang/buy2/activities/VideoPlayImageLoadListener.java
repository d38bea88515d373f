/*
 * Image loading listener for the video screen that reacts only to successful loads. When an image
 * finishes loading, it posts a tab selection event with index 1 on the default EventBus. The
 * start, failure and cancel callbacks are empty, so a failed or cancelled load posts nothing.
 */
package com.dangdang.buy2.activities;

import android.graphics.Bitmap;
import android.view.View;

import com.dangdang.buy2.index.TabSelectEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

public final class VideoPlayImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    public static ChangeQuickRedirect patchRedirect;
    final VideoPlayActivity activity;

    VideoPlayImageLoadListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (PatchProxy.proxy(new Object[]{imageUri, view, loadedImage}, this, patchRedirect, false, 5786, new Class[]{String.class, View.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        TabSelectEvent event = new TabSelectEvent();
        event.tabIndex = 1;
        // Every subscriber to this event type on the default bus receives it. The loaded bitmap
        // and URI are not checked before posting.
        EventBus.getDefault().post(event);
    }
}
