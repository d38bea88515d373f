/*
 * Result callback for the cancel-wish request sent by $3. On success it returns the collect button
 * to its grey, not-collected look and lowers the shown count by one. It then writes wish_num and
 * is_wish = 0 back into the book. On failure it shows a fixed failure toast.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.graphics.Color;
import android.text.Html;

import com.dangdang.request.ApiRequest2;
import com.dangdang.business.wish.CancelWishRequest;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RichBookListSquareAdapter$3$2 implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichBookListSquareAdapter$3 listener;
    final CancelWishRequest cancelWishRequest;

    RichBookListSquareAdapter$3$2(RichBookListSquareAdapter$3 listener, CancelWishRequest paramCancelWishRequest) {
        this.listener = listener;
        cancelWishRequest = paramCancelWishRequest;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31724, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.cancelWishRequest.getErrorCode() == 0) {
            int i = Integer.valueOf(this.listener.book.wish_num);
            this.listener.etvBooklistCollect.setIconColor(Color.parseColor("#B2B2B2"));
            this.listener.etvBooklistCollect.setIcon(Html.fromHtml("&#xe631;"));
            // A count of "1" would drop to zero, so the plain collect label is shown instead of
            // "0"; onBind applies the same rule to empty or "0" counts. For "7" the button shows
            // "6", and below wish_num becomes "0" or "6" respectively.
            if (this.listener.book.wish_num.equals("1")) {
                this.listener.etvBooklistCollect.setCountText((CharSequence) "收藏");
            } else {
                this.listener.etvBooklistCollect.setCountText((CharSequence) (Integer.parseInt(this.listener.book.wish_num) - 1 + ""));
            }
            this.listener.book.wish_num = (i - 1 + "");
            this.listener.book.is_wish = 0;
            return;
        }
        ToastManager.with(this.listener.adapter.mContext).show("取消收藏失败");
    }
}
