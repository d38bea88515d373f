/*
 * Receives the loaded small share image, converts it with StringUtils.drawableToBitmap and stores
 * it in the owning request's smallImage. Only the success callback is overridden, so a failed load
 * leaves smallImage unchanged.
 */
package com.dangdang.buy2.shareassist.request;

import android.graphics.drawable.Drawable;

import com.dangdang.utils.StringUtils;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 小图回调
 */
public final class ShareAssistSmallImageCallback extends LoadListenerAdapter {

    public static ChangeQuickRedirect patchRedirect;

    final ShareAssistInfoRequest request;

    ShareAssistSmallImageCallback(ShareAssistInfoRequest request) {
        this.request = request;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        //结果回调
        if (PatchProxy.proxy(new Object[]{drawable}, this, patchRedirect, false, 22822, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }

        request.smallImage = StringUtils.drawableToBitmap(drawable);
    }

}
