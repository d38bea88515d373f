/*
 * Receives the loaded full share image, converts it with StringUtils.drawableToBitmap and stores
 * it in the owning request's shareImage. Only the success callback is overridden, so a failed load
 * leaves shareImage unchanged.
 */
package com.dangdang.buy2.shareassist.request;

import android.graphics.drawable.Drawable;

import com.dangdang.utils.StringUtils;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 分享图回调
 */
public final class ShareAssistShareImageCallback extends LoadListenerAdapter {

    public static ChangeQuickRedirect patchRedirect;

    final ShareAssistInfoRequest request;

    ShareAssistShareImageCallback(ShareAssistInfoRequest request) {
        this.request = request;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        //结果回调
        if (PatchProxy.proxy(new Object[]{drawable}, this, patchRedirect, false, 22823, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }

        request.shareImage = StringUtils.drawableToBitmap(drawable);
    }

}
