/*
 * Reverses WishAddCallback after a CancelWishRequest finishes. With error code 0, it greys the
 * button, swaps its icon and shows the count minus one. It also stores that count and is_wish = 0
 * in the theme. With any other code, it shows a fixed toast saying the removal failed instead of
 * the server's message.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.graphics.Color;
import android.text.Html;

import com.dangdang.business.wish.CancelWishRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WishRemoveCallback implements RequestCallback2 {

    WishRemoveCallback(WishClickListener viewHolder, CancelWishRequest result) {
        this.viewHolder = viewHolder;
        this.result = result;
    }

    @Override public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27403, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (result.getErrorCode() == 0) {
            // Parsed before any change, so a non-numeric wish_num throws before the button is
            // touched.
            int i = Integer.valueOf(viewHolder.theme.wish_num).intValue();
            viewHolder.button.setColor(Color.parseColor("#B2B2B2"));
            viewHolder.button.setIcon(Html.fromHtml("&#xe631;"));
            // A count of exactly "1" shows the 收藏 text instead of 0, while the stored count still
            // becomes "0". Example: "3" shows 2 and stores "2".
            if (viewHolder.theme.wish_num.equals("1")) {
                viewHolder.button.setLabel((CharSequence) "收藏");
            } else {
                viewHolder.button.setLabel((CharSequence) ("" + (Integer.parseInt(viewHolder.theme.wish_num) - 1)));
            }
            // Written after the label is chosen, because the "1" check above must see the old
            // value.
            viewHolder.theme.wish_num = String.valueOf(i - 1);
            viewHolder.theme.is_wish = 0;
        } else {
            ToastManager.getInstance(viewHolder.adapter.activity).showText("取消收藏失败");
        }
    }

    final WishClickListener viewHolder;
    final CancelWishRequest result;
    public static ChangeQuickRedirect patchRedirect;
}
