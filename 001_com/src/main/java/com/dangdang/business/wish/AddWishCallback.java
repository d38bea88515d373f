/*
 * Turns the result of an AddWishRequest into an app-wide event. On error code 0 it posts a
 * WishChangedEvent on the default EventBus carrying the book id. Any other code shows the server's
 * error message as a toast. The request, book id, count and context are fixed at construction by
 * WishHelper.addWish.
 */
package com.dangdang.business.wish;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

/**
 * 添加心愿单回调
 *
 */
public final class AddWishCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final String bookId;
    final Context context;
    final int position;
    final AddWishRequest request;

    AddWishCallback(AddWishRequest addWishRequest, String str, int i, Context context) {
        this.request = addWishRequest;
        this.bookId = str;
        this.position = i;
        this.context = context;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1270, new Class[0], Void.TYPE).isSupported) {
            // The request's errorCode starts at -1 and changes only when a reply is parsed, so an
            // unparsed request counts as a failure here.
            if (this.request.getErrorCode() == 0) {
                WishChangedEvent wishChangedEvent = new WishChangedEvent();
                wishChangedEvent.bookId = this.bookId;
                wishChangedEvent.isWish = 1;
                // isWish 1 marks the book as added. The wish count is the caller's value plus one, so 4
                // becomes 5.
                wishChangedEvent.wishNum = this.position + 1;
                EventBus.getDefault().post(wishChangedEvent);
                return;
            }
            ToastManager.getToast(this.context).show(this.request.getErrorMsg());
        }
    }
}
