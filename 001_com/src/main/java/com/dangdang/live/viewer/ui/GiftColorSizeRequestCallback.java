/*
 * Handles the end of a color/size request started from a gift row. A passing response that carries
 * an entity opens the size/color dialog for that gift through the adapter's fragment. Any other
 * outcome shows the request's own error text as a toast.
 */
package com.dangdang.live.viewer.ui;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.live.colorSize.ColorSizeRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 颜色尺码请求回调：成功后展示颜色尺码选择，失败则 Toast 提示错误信息。
 */
public final class GiftColorSizeRequestCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect patchRedirect;

    final GiftListColorSizeClick parent;
    /**
     * This is the same request object whose asyncRequest was given this callback, so its response
     * state is read from it here.
     */
    final ColorSizeRequest colorSizeRequest;

    GiftColorSizeRequestCallback(GiftListColorSizeClick parent, ColorSizeRequest colorSizeRequest) {
        this.parent = parent;
        this.colorSizeRequest = colorSizeRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35692,
                new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // Both checks are needed: a response that passes checkResponse but has no entity still
        // goes to the toast branch.
        if (colorSizeRequest.checkResponse() && colorSizeRequest.getColorSizeEntity() != null) {
            parent.adapter.fragment.showSizeColorDialog(colorSizeRequest.getColorSizeEntity(), parent.giftInfo);
        } else {
            ToastManager.with(parent.adapter.getContext()).show(colorSizeRequest.getErrorMsg());
        }
    }
}
