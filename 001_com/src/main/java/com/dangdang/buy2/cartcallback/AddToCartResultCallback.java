/*
 * Handles the response of an exchange-gift request for either the ebook gift or the paper gift. On
 * success it updates the matching gift and finishes the listener once both gift kinds are enabled.
 * On failure it shows an error toast and finishes the listener once retryCount exceeds two.
 */
package com.dangdang.buy2.cartcallback;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.ExchangeGiftRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 加入购物车/换购结果回调，处理换购响应结果并执行后续操作。
 *
 * @see GiftSelectClickListener
 */
public final class AddToCartResultCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Decides which gift the response belongs to: the ebook gift when true, the paper gift
     * otherwise.
     */
    final boolean isEbook;

    final GiftSelectClickListener host;
    final ExchangeGiftRequest response;

    AddToCartResultCallback(GiftSelectClickListener host, ExchangeGiftRequest response, boolean isEbook) {
        this.host = host;
        this.response = response;
        this.isEbook = isEbook;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14834, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Activity已finish，则不再处理后续回调
        if (host.isActivityGone()) {
            return;
        }

        if (response.checkResponseAndShowMsg()) {
            if (isEbook) {
                host.updateEbookGift();
            } else {
                host.updatePaperGift();
            }
            // Finishing waits until both flags are true. If two picks are needed, the first
            // success only updates its own gift.
            if (host.ebookGiftEnabled && host.normalGiftEnabled) {
                host.listener.onFinish();
            }
        } else {
            // When the flow started from the cart, the server's error message is shown. Otherwise
            // a fixed message for the gift kind is shown.
            if (host.fromCart) {
                ToastManager.getInstance(host.context).showText(response.getErrorMsg());
            } else {
                if (isEbook) {
                    ToastManager.getInstance(host.context).showText("电子书选择失败，请重试");
                } else {
                    ToastManager.getInstance(host.context).showText("热销品加购物车失败，换个品试试吧");
                }
            }
            // retryCount is only read here, not changed. A value of 3 or more finishes the
            // listener, while 2 leaves it open.
            if (host.retryCount > 2) {
                host.listener.onFinish();
            }
        }
    }
}
