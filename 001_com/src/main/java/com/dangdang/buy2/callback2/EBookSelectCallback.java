/*
 * Handles the result of an e-book or best-seller selection request. It records which half finished
 * in the ebookReady and giftReady flags shared on GiftSelectController, and hides loading once
 * both flags are set. A failure shows a toast and hides loading only after repeated clicks.
 */
package com.dangdang.buy2.callback2;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ExchangeGiftRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 电子书或热销品选择的回调
 */
public final class EBookSelectCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    final ExchangeGiftRequest result;
    final boolean isEbook;
    final GiftSelectController presenter;

    EBookSelectCallback(GiftSelectController presenter, ExchangeGiftRequest result,
                        boolean isEbook) {
        this.presenter = presenter;
        this.result = result;
        this.isEbook = isEbook;
    }

    @Override
    public final void callBack() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17670, new Class[0], Void.TYPE).isSupported){
             return;
        }

        if (presenter.isContextDestroyed()) return;

        if (result.checkResponseAndShowMsg()) {
            // isEbook picks the flag to set. If the e-book half finishes first, loading stays
            // shown until a callback sets giftReady.
            if (isEbook) presenter.ebookReady = true;
            else presenter.giftReady = true;
            if (presenter.ebookReady && presenter.giftReady) {
                presenter.callback.hideLoading();
            }
        } else {
            // When the request came from the cart, the server's error text is shown; otherwise a
            // fixed message is shown for the e-book case or the best-seller case.
            if (presenter.fromCart) {
                ToastManager.getInstance(presenter.context).showToast(result.getErrorMsg());
            } else {
                if (isEbook)
                    ToastManager.getInstance(presenter.context).showToast("电子书选择失败，请重试");
                else
                    ToastManager.getInstance(presenter.context).showToast("热销品加购物车失败，换个品试试吧");
            }
            // On failure, loading is hidden only when clickCount exceeds 2: a count of 3 hides it,
            // and a count of 2 leaves it shown.
            if (presenter.clickCount > 2) presenter.callback.hideLoading();
        }
    }
}
