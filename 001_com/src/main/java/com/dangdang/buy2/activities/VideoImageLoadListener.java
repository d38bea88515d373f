/*
 * When an image finishes loading, posts an IndexRefreshEvent of type 1 on the default EventBus.
 * The start, cancel and failure callbacks do nothing, so an event is sent only after a successful
 * load that no patch intercepts.
 */
package com.dangdang.buy2.activities;

import android.graphics.Bitmap;
import android.view.View;

import com.dangdang.buy2.index.IndexRefreshEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import de.greenrobot.event.EventBus;

/**
 * 类说明：图片加载完成后发送刷新事件
 */

public final class VideoImageLoadListener implements ImageLoadingListener {

    /**
     * Hotfix标记
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * 宿主Activity
     */
    final VideoPlayActivity activity;

    VideoImageLoadListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadingStarted(String s, View view) {
    }

    @Override
    public final void onLoadingCancelled(String s, View view) {
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{imageUri, view, bitmap}, this, patchRedirect, false, 6851, new Class[]{String.class, View.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        // The event carries only type = 1, not the URI, view or bitmap. It goes to every
        // IndexRefreshEvent subscriber on the default bus, not just this activity.
        IndexRefreshEvent event = new IndexRefreshEvent();
        event.type = 1;
        EventBus.getDefault().post(event);
    }

    @Override
    public final void onLoadingFailed(String s, View view, FailReason failReason) {
    }
}
