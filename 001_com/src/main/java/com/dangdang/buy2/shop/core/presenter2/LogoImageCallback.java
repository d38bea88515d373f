/*
 * Converts the loaded drawable to a bitmap and stores it as the presenter's logoBitmap, reaching
 * the presenter through the ShopDetailCallback that started the load.
 */
package com.dangdang.buy2.shop.core.presenter2;

import android.graphics.drawable.Drawable;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.SimpleLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 预加载logo图
 */
public final class LogoImageCallback extends SimpleLoadListener {

    public static ChangeQuickRedirect patchRedirect;
    final ShopDetailCallback callback;

    LogoImageCallback(ShopDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onLoadCompleted(Drawable resource) {
        if (PatchProxy.proxy(new Object[]{resource}, this, patchRedirect, false, 19461, new Class[]{Drawable.class},
                Void.TYPE).isSupported) {
            return;
        }
        // Stays null until this runs. shareShop needs both this and backgroundBitmap before it
        // composes a poster.
        callback.presenter.logoBitmap = CommonUtils.getDrawableBitmap(resource);
    }
}
