/*
 * Handles the one-click-buy response for ECardFragmentNew. A good response opens SettleH5Activity
 * with sourcePageId 1894 and shop_id "0"; a failed one resets the fragment's isCartExpanded flag.
 */
package com.dangdang.buy2.fragment;

import android.content.Intent;

import com.dangdang.buy2.activities.SettleH5Activity;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.OneClickBuyRequest;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SettleNewJumpCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * The Response.
     */
    final OneClickBuyRequest response;
    /**
     * The Fragment.
     */
    final ECardFragmentNew fragment;

    /**
     * Instantiates a new Settle new jump callback.
     *
     * @param fragment the fragment
     * @param response the response
     */
    SettleNewJumpCallback(ECardFragmentNew fragment, OneClickBuyRequest response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final void callBack() {

        // A patched version, if installed, replaces both branches below.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10699, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // On success the method returns early, leaving isCartExpanded as it was.
        if (this.response.checkResponseAndShowMsg(this.fragment.mContext)) {
            Intent intent = new Intent(this.fragment.mContext, SettleH5Activity.class);
            intent.putExtra("sourcePageId", 1894);
            intent.putExtra("shop_id", "0");
            // The activity is started through PageNavigator.startActivityWithSource with
            // fragment.mContext.
            PageNavigator.startActivityWithSource(this.fragment.mContext, intent);
            return;
        }
        // This clears the flag that ECardNewLoadClickListener set before submitting, so later
        // cart-info messages in ECardNewHandler no longer call submitCart again.
        this.fragment.isCartExpanded = false;
    }
}
