/*
 * Watches the load of the share image requested by ShareResultCallback and updates the
 * ShareActivity behind that callback: a failure shows an error drawable in picZone and blocks
 * saving, while success clears the background and sends message 1 to the activity's handler so the
 * large image is shown. Start and cancel events are ignored.
 */
package com.dangdang.buy2.activities;

import android.graphics.Bitmap;
import android.view.View;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 分享图片加载的监听
 */
public final class ShareBackgroundLoadListener implements ImageLoadingListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**请求结果的Callback**/
    final ShareResultCallback callback;

    ShareBackgroundLoadListener(ShareResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onLoadingStarted(String str, View view) {
    }

    @Override
    public final void onLoadingFailed(String str, View view, FailReason failReason) {
        // Reaches the activity through the callback field, so picZone, clickState and handler are
        // those of the ShareActivity that built the callback.
        if (PatchProxy.proxy(new Object[]{str, view, failReason}, this, changeQuickRedirect, false, 5413, new Class[]{String.class, View.class, FailReason.class}, Void.TYPE).isSupported) {
            return;
        }
        // 图片加载失败，用背景代替
        this.callback.activity.picZone.setBackgroundResource(R.drawable.icon_img_share_error);
        // 不可点击保存
        this.callback.activity.clickState = 0;
    }

    @Override
    public final void onLoadingComplete(String str, View view, Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{str, view, bitmap}, this, changeQuickRedirect, false, 5414, new Class[]{String.class, View.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        // 加载成功，取消背景色的显示
        this.callback.activity.picZone.setBackgroundResource(R.color.transparent);
        // In ShareHandler, message 1 loads the cached file into picZone and sets clickState to 1,
        // which makes the image savable.
        this.callback.activity.handler.sendEmptyMessage(1);
    }

    @Override
    public final void onLoadingCancelled(String str, View view) {
    }
}
