/*
 * Turns the result of a CancelWishRequest into an app-wide event. On error code 0 it posts a
 * WishChangedEvent on the default EventBus carrying the book id. Any other code shows a fixed
 * failure toast instead of the server's message. The request, book id, count and context are set
 * once by WishHelper.cancelWish.
 */
package com.dangdang.business.wish;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

/**
 * 取消心愿单回调
 *
 */
public final class CancelWishCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final String bookId;
    final Context context;
    final int position;
    final CancelWishRequest request;

    CancelWishCallback(CancelWishRequest cancelWishRequest, String str, int i, Context context) {
        this.request = cancelWishRequest;
        this.bookId = str;
        this.position = i;
        this.context = context;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1271, new Class[0], Void.TYPE).isSupported) {
            // errorCode starts at -1 in the request, so a request whose reply was never parsed
            // counts as failed.
            if (this.request.getErrorCode() == 0) {
                WishChangedEvent wishChangedEvent = new WishChangedEvent();
                wishChangedEvent.bookId = this.bookId;
                // isWish 0 marks the book as removed. The wish count is the caller's value minus one, so
                // 4 becomes 3, the reverse of the add callback.
                wishChangedEvent.isWish = 0;
                // The count has no floor here, so 0 becomes -1.
                wishChangedEvent.wishNum = this.position - 1;
                EventBus.getDefault().post(wishChangedEvent);
                return;
            }
            // Every failure shows this same text, whatever getErrorMsg holds.
            ToastManager.getToast(this.context).show("取消收藏失败");
        }
    }
}
