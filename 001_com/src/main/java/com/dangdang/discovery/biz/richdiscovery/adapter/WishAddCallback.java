/*
 * Updates a wish button after an AddWishRequest finishes. With error code 0, it recolours the
 * button, swaps its icon and shows the count plus one. It also writes that count and is_wish = 1
 * back into the theme, so later reads of the theme see the new state. With any other code, it
 * shows the server's error message as a toast from the adapter's activity.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.graphics.Color;
import android.text.Html;

import com.dangdang.business.wish.AddWishRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WishAddCallback implements RequestCallback2 {

    WishAddCallback(WishClickListener viewHolder, AddWishRequest result) {
        this.viewHolder = viewHolder;
        this.result = result;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27402, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (result.getErrorCode() == 0) {
            // wish_num is parsed here and again for the label, so a non-numeric value throws
            // NumberFormatException before any button change. Example: "7" shows 8 and stores "8".
            int i = Integer.valueOf(viewHolder.theme.wish_num).intValue();
            viewHolder.button.setColor(Color.parseColor("#FF7676"));
            viewHolder.button.setIcon(Html.fromHtml("&#xe630;"));
            viewHolder.button.setLabel((CharSequence) ("" + (Integer.parseInt(viewHolder.theme.wish_num) + 1)));
            // The stored count is derived from i, parsed before the label update, so the theme and
            // the label agree.
            viewHolder.theme.wish_num = String.valueOf(i + 1);
            viewHolder.theme.is_wish = 1;
        } else {
            ToastManager.getInstance(viewHolder.adapter.activity).showText(result.getErrorMsg());
        }
    }

    final WishClickListener viewHolder;
    final AddWishRequest result;
    public static ChangeQuickRedirect patchRedirect;
}
