/*
 * Opens the color and size panel for a product once its color/size data has loaded. It does so
 * only if the host activity is alive, the response check passes and the entity is non-null;
 * otherwise nothing happens.
 */
package com.dangdang.buy2.cartcallback;

import com.dangdang.model.ColorSizeEntity;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.ColorSizeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 颜色/尺码加载结果回调，处理商品颜色尺码数据并打开选择面板。
 *
 * @see GiftSelectClickListener
 */
public final class ColorSizeLoadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;

    final GiftSelectClickListener host;
    final ColorSizeRequest response;

    ColorSizeLoadCallback(GiftSelectClickListener host, ColorSizeRequest response) {
        this.host = host;
        this.response = response;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14837, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Activity已finish，则不再处理后续回调
        if (host.isActivityGone()) {
            return;
        }

        // The entity is read before the response check, and a null entity on its own is enough to
        // skip opening the panel.
        final ColorSizeEntity entity = response.getColorSizeEntity();
        if (response.checkResponse() && entity != null) {
            host.openColorSizeFragment(entity);
        }
    }
}
