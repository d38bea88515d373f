/*
 * Reacts to the image loader's events for one captcha image on behalf of a CaptchaLoadCallback,
 * and reaches through that callback to the selector view's loading indicator and context.
 * CaptchaLoadCallback.callBack creates it after a good captcha reply and passes it to the image
 * display call, so the loader invokes these methods while the image downloads.
 */
package com.dangdang.loginplug.view;

import android.graphics.Bitmap;
import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CaptchaImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Owning callback. Its selectorView field is the only route to the widgets this listener
     * touches, so it must be set before any loading event arrives.
     */
    final CaptchaLoadCallback callback;

    CaptchaImageLoadListener(CaptchaLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onLoadingComplete(String s, View view, Bitmap bitmap) {
        // When PatchProxy reports the call as supported, a replacement body has already run and
        // this one is skipped. The same guard opens every method here.
        if (PatchProxy.proxy(new Object[]{s, view, bitmap}, this, changeQuickRedirect, false, 31742, new Class[]{String.class, View.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        callback.selectorView.loadingView.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadingFailed(String s, View view, com.nostra13.universalimageloader.core.assist.FailReason ebricFailReason) {
        if (PatchProxy.proxy(new Object[]{s, view, ebricFailReason}, this, changeQuickRedirect, false, 31741, new Class[]{String.class, View.class, com.nostra13.universalimageloader.core.assist.FailReason.class}, Void.TYPE).isSupported) {
            return;
        }
        // On failure the user is told by toast that the captcha image failed to load and should be
        // refreshed. The indicator is then hidden so it does not stay on screen after the load has
        // ended.
        ToastManager.makeText(callback.selectorView.context, "验证码图片加载失败请刷新", 3500, 17).show();
        callback.selectorView.loadingView.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadingStarted(String s, View view) {
        if (PatchProxy.proxy(new Object[]{s, view}, this, changeQuickRedirect, false, 31743, new Class[]{String.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        callback.selectorView.loadingView.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadingCancelled(String s, View view) {
        if (PatchProxy.proxy(new Object[]{s, view}, this, changeQuickRedirect, false, 31740, new Class[]{String.class, View.class}, Void.TYPE).isSupported) {
            return;
        }
        callback.selectorView.loadingView.setVisibility(View.VISIBLE);
    }

}
