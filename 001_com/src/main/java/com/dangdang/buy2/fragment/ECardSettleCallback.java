/*
 * Callback for a one-click buy request. On a good response it opens SettleH5Activity through
 * UrlRouter with a source page id and a shop id; on a failed one it clears the fragment's
 * pendingSettle flag.
 */
package com.dangdang.buy2.fragment;

import android.content.Intent;

import com.dangdang.buy2.activities.SettleH5Activity;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.OneClickBuyRequest;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ECardSettleCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect patchRedirect;
    final ECardFragment fragment;
    final OneClickBuyRequest result;

    ECardSettleCallback(ECardFragment f, OneClickBuyRequest request) {
        this.fragment = f;
        this.result = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12642, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // checkResponseAndShowMsg is given mContext and decides which path is taken.
        if (this.result.checkResponseAndShowMsg(this.fragment.mContext)) {
            Intent intent = new Intent(this.fragment.mContext,
                    SettleH5Activity.class);
            // 1894 is the same page id this page's AppLogger events use, and shop_id is the string
            // "0".
            intent.putExtra("sourcePageId", 1894);
            intent.putExtra("shop_id", "0");

            UrlRouter.start(this.fragment.mContext, intent);
        } else {
            // Only the failure path clears pendingSettle; success leaves it set.
            this.fragment.pendingSettle = false;
        }
    }
}
