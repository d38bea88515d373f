/*
 * Handles the response of a gift operation for one of two gifts, chosen by isAlternate. On success
 * it updates the matching gift and finishes the listener once both gift kinds are enabled. On
 * failure it shows a fixed retry toast and finishes the listener once retryCount exceeds two.
 */
package com.dangdang.buy2.cartcallback;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 操作结果回调，处理操作响应结果。
 *
 * @see GiftSelectClickListener
 */
public final class OperationResultCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * true selects the ebook gift update, and false selects the paper gift update.
     */
    final boolean isAlternate;

    final GiftSelectClickListener host;
    final ApiRequest response;

    OperationResultCallback(GiftSelectClickListener host, ApiRequest response, boolean isAlternate) {
        this.host = host;
        this.response = response;
        this.isAlternate = isAlternate;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14835, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Activity已finish，则不再处理后续回调
        if (host.isActivityGone()) {
            return;
        }

        if (response.checkResponseAndShowMsg()) {
            if (isAlternate) {
                host.updateEbookGift();
            } else {
                host.updatePaperGift();
            }
            if (host.ebookGiftEnabled && host.normalGiftEnabled) {
                host.listener.onFinish();
            }
        } else {
            ToastManager.getInstance(host.context).showText("操作失败，请重试");
            // The threshold is strict: a retryCount of 3 finishes the listener, but 2 does not.
            if (host.retryCount > 2) {
                host.listener.onFinish();
            }
        }
    }
}
