/*
 * Handles the reply of an ExchangeGiftRequest made from GiftsActivity; the ebook flag says whether
 * the request was for the e-book gift or the main gift. On success the matching checked flag is
 * set, and the screen closes once both flags are true. On failure a toast is shown, and the screen
 * closes when the click count is above two.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.ExchangeGiftRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GiftsBuyCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final GiftsActivity activity;
    final ExchangeGiftRequest request;
    final boolean ebook;

    GiftsBuyCallback(GiftsActivity giftsActivity, ExchangeGiftRequest exchangeGiftRequest, boolean z) {
        this.activity = giftsActivity;
        this.request = exchangeGiftRequest;
        this.ebook = z;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3423, new Class[0], Void.TYPE).isSupported) {
            // Replies that arrive while the activity is finishing are ignored.
            if (!this.activity.isFinishing()) {
                if (this.request.checkResponseAndShowMsg()) {
                    if (this.ebook) {
                        this.activity.ebookGiftChecked = true;
                    } else {
                        this.activity.mainGiftChecked = true;
                    }
                    // close only once both selections have succeeded
                    if (this.activity.ebookGiftChecked && this.activity.mainGiftChecked) {
                        this.activity.finish();
                        return;
                    }
                    return;
                }
                // When opened from the cart, the server's error message is shown. Otherwise a
                // fixed text is shown: "E-book selection failed, please retry" for the e-book, or
                // "Adding the hot item to the cart failed, try another one" for the main gift.
                if (this.activity.fromCart) {
                    ToastManager.getInstance(this.activity.mContext).showText(this.request.getErrorMsg());
                } else if (this.ebook) {
                    ToastManager.getInstance(this.activity.mContext).showText("电子书选择失败，请重试");
                } else {
                    ToastManager.getInstance(this.activity.mContext).showText("热销品加购物车失败，换个品试试吧");
                }
                // clickCount is kept on the activity; at 3 or more, the screen closes after the
                // toast.
                if (this.activity.clickCount > 2) {
                    this.activity.finish();
                }
            }
        }
    }
}
