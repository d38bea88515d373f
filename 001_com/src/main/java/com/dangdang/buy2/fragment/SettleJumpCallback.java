/*
 * Handles the one-click-buy response for ECardFragment. A good response opens SettleH5Activity
 * with sourcePageId 1894 and shop_id "0"; a failed one sets the fragment's settling flag back to
 * false.
 */
package com.dangdang.buy2.fragment;

import android.content.Intent;

import com.dangdang.buy2.activities.SettleH5Activity;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.OneClickBuyRequest;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SettleJumpCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * The Response.
     */
    final OneClickBuyRequest response;
    /**
     * The Fragment.
     */
    final ECardFragment fragment;

    /**
     * Instantiates a new Settle jump callback.
     *
     * @param fragment the fragment
     * @param response the response
     */
    SettleJumpCallback(ECardFragment fragment, OneClickBuyRequest response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final void callBack() {

        // A patched version, if installed, replaces both branches below.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10643, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // On success the method returns before the reset below, so settling keeps its current
        // value; only a failed check sets it to false.
        if (this.response.checkResponseAndShowMsg(this.fragment.context)) {
            Intent intent = new Intent(this.fragment.context, SettleH5Activity.class);
            intent.putExtra("sourcePageId", 1894);
            intent.putExtra("shop_id", "0");
            // The activity is started through PageNavigator.startActivityWithSource with
            // fragment.context.
            PageNavigator.startActivityWithSource(this.fragment.context, intent);
            return;
        }
        // Resetting settling after a failed check lets the flag reflect that no settlement page
        // was opened.
        this.fragment.settling = false;
    }
}
