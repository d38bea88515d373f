/*
 * Handles the result of a color/size request. If the presenter's context is still alive and the
 * response passes its check with a non-null ColorSizeEntity, the entity goes to
 * presenter.openColorSize; otherwise the callback returns silently.
 */
package com.dangdang.buy2.callback2;

import com.dangdang.model.ColorSizeEntity;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ColorSizeRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 颜色尺码回调
 */
public final class ColorSizeCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    final ColorSizeRequest result;

    ColorSizeCallback(GiftSelectController presenter, ColorSizeRequest result){
        this.presenter = presenter;
        this.result = result;
    }

    final GiftSelectController presenter;
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17673, new Class[0], Void.TYPE).isSupported){
             return;
        }
        if (presenter.isContextDestroyed()) return;
        ColorSizeEntity entity = result.getColorSizeEntity();
        // A bad response or a missing entity changes neither toasts nor loading state.
        if (!result.checkResponse() || null == entity) return;
        presenter.openColorSize(entity);
    }
}
