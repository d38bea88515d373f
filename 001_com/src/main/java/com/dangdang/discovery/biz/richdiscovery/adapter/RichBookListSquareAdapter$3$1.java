/*
 * Result callback for the add-wish request sent by $3. On success it gives the collect button its
 * collected color and icon and shows the count plus one. It then writes the new count and is_wish
 * = 1 back into the book, so a later tap or rebind sees the list as collected. On failure it shows
 * the server's error message.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.graphics.Color;
import android.text.Html;

import com.dangdang.request.ApiRequest2;
import com.dangdang.business.wish.AddWishRequest;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RichBookListSquareAdapter$3$1 implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichBookListSquareAdapter$3 listener;
    final AddWishRequest addWishRequest;

    RichBookListSquareAdapter$3$1(RichBookListSquareAdapter$3 listener, AddWishRequest paramAddWishRequest) {
        this.listener = listener;
        addWishRequest = paramAddWishRequest;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31723, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.addWishRequest.getErrorCode() == 0) {
            // For wish_num "7" the button shows "8" and wish_num becomes "8". A non-numeric value
            // throws NumberFormatException here, before any view changes.
            int i = Integer.valueOf(this.listener.book.wish_num);
            this.listener.etvBooklistCollect.setIconColor(Color.parseColor("#FF7676"));
            this.listener.etvBooklistCollect.setIcon(Html.fromHtml("&#xe630;"));
            this.listener.etvBooklistCollect.setCountText((CharSequence) (Integer.parseInt(this.listener.book.wish_num) + 1 + ""));
            this.listener.book.wish_num = (i + 1 + "");
            this.listener.book.is_wish = 1;
        } else {
            ToastManager.with(this.listener.adapter.mContext).show(this.addWishRequest.getErrorMsg());
        }
    }
}
