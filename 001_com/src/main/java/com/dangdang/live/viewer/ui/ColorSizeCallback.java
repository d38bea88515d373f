/*
 * Handles the reply of a color/size request for one recommended product. On a valid reply it packs
 * the color-size entity and the product into a Message and posts it to the fragment's handler as
 * what 0, after storing its int argument in selectedIndex. On failure it posts what 1 and shows
 * the request's error text as a toast. The callback reads the result and the status from the same
 * request object that was sent.
 */
package com.dangdang.live.viewer.ui;

import android.os.Bundle;
import android.os.Message;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.live.colorSize.ColorSizeRequest;
import com.dangdang.live.colorSize.ColorSizeEntity2;
import com.dangdang.live.model.DDLiveProductEntity;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 获取商品颜色尺码回调
 */
public final class ColorSizeCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Gives access to the fragment whose handler and selection index this callback updates.
     */
    final ProductPriceListener owner;
    final ColorSizeRequest colorSizeRequest;
    final DDLiveProductEntity productEntity;
    /**
     * Holds the int passed in by ProductPriceListener; it is written to fragment.selectedPosition
     * on success.
     */
    final int position;

    ColorSizeCallback(ProductPriceListener owner, ColorSizeRequest colorSizeRequest, DDLiveProductEntity productEntity, int position) {
        this.owner = owner;
        this.colorSizeRequest = colorSizeRequest;
        this.productEntity = productEntity;
        this.position = position;
    }

    @Override
    public final void callBack() {
        // When a patch handles this method, the body is skipped and no message is sent.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35734, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        ColorSizeEntity2 colorSizeResponse = colorSizeRequest.getColorSizeEntity();
        // Both checks must pass. A reply that passes checkResponse but carries no entity also
        // takes the failure branch.
        if (colorSizeRequest.checkResponse() && colorSizeResponse != null) {
            Message message = new Message();
            Bundle bundleExt = new Bundle();
            bundleExt.putSerializable("colorSizeEntity", colorSizeResponse);
            bundleExt.putSerializable("recommendEntity", productEntity);
            // Set before sending, so the value is already in place when the handler processes
            // message 0.
            owner.fragment.selectedIndex = position;
            message.setData(bundleExt);
            message.what = 0;
            owner.fragment.handler.sendMessage(message);
        } else {
            // what 1 tells the handler that loading failed. The toast shows whatever error message
            // the request recorded.
            owner.fragment.handler.sendEmptyMessage(1);
            ToastManager.getInstance(owner.fragment.getContext()).show(colorSizeRequest.getErrorMsg());
        }
    }
}
