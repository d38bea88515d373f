/*
 * Completion callback for the color and size request started by ColorSizeClickListener. It reads
 * the finished request and then either opens the selection dialog in the gift list fragment or
 * shows the request's error text.
 */
package com.dangdang.live.viewer.ui;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.live.colorSize.ColorSizeRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ColorSizeRequestCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    final ColorSizeClickListener parent;
    final ColorSizeRequest request;

    ColorSizeRequestCallback(ColorSizeClickListener parent, ColorSizeRequest request) {
        this.parent = parent;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30877, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        // Both a passing response check and a non-null entity are required; a response that checks
        // out but carries no entity also falls through to the error toast.
        if (request.checkResponse() && request.getColorSizeEntity() != null) {
            parent.adapter.fragment.showSizeColorDialog(request.getColorSizeEntity(), parent.info);
        } else {
            ToastManager.getInstance(parent.adapter.getContext()).showText(request.getErrorMsg());
        }
    }
}
