/*
 * Handles the reply of a one-click buy request. On success it opens SettleH5Activity through
 * UrlRouter with source page id 1894 and shop id "0". On failure it clears the fragment's
 * isSubmitting flag.
 */
package com.dangdang.buy2.fragment;

import android.content.Intent;

import com.dangdang.buy2.activities.SettleH5Activity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ECardSettleCallback2 implements com.dangdang.request.ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect quickRedirect;
    final ECardFragmentNew fragment;
    final com.dangdang.request.OneClickBuyRequest responseHandler;

    ECardSettleCallback2(ECardFragmentNew fragment, com.dangdang.request.OneClickBuyRequest responseHandler) {
        this.fragment = fragment;
        this.responseHandler = responseHandler;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12698, new Class[0], Void.TYPE).isSupported) {
            // The request's own check decides the branch. It is given the fragment's context as
            // well.
            if (this.responseHandler.checkResponseAndShowMsg(fragment.mContext)) {
                Intent in = new Intent(fragment.mContext, SettleH5Activity.class);
                in.putExtra("sourcePageId", 1894);
                in.putExtra("shop_id", "0");
                com.dangdang.buy2.im.ui.util.UrlRouter.startActivity(fragment.mContext, in);
                // After success, isSubmitting stays true; only the failure path below resets it.
                return;
            }
            // Cleared here so that the submit started by the update click listener is no longer
            // marked as in progress after a failed reply.
            fragment.isSubmitting = false;
        }
    }
}
