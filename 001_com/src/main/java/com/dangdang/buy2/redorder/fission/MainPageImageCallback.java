/*
 * Receives the share background image loaded for a MainPageRequest and stores it as a bitmap on
 * that request's shareInfo, which the detail and new-customer rows built by the request point at
 * as well.
 */
package com.dangdang.buy2.redorder.fission;

import android.graphics.drawable.Drawable;

import com.dangdang.core.utils.ImageUtils;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MainPageImageCallback extends LoadListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MainPageRequest owner;

    MainPageImageCallback(MainPageRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 22261, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        owner.shareInfo.shareBitmap = ImageUtils.toBitmap(drawable);
    }
}
