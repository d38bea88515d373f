/*
 * Fills the hot-word area of the shop search page when the hot-words request returns. It sets the
 * title's visibility from the word list and installs a new ShopSearchHistoryAdapter over that
 * list. The adapter keeps this callback as its parent and reaches the activity through it.
 */
package com.dangdang.buy2.shop;

import android.view.View;

import com.dangdang.buy2.shop.request.HotWordsRequest;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopSearchMidHistoryCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final ShopSearchMidActivity activity;
    final HotWordsRequest response;

    ShopSearchMidHistoryCallback(ShopSearchMidActivity shopSearchMidActivity, HotWordsRequest hotWordsRequest) {
        this.activity = shopSearchMidActivity;
        this.response = hotWordsRequest;
    }

    @Override // com.dangdang.request.ApiRequest2.RequestCallback
    public final void callBack() {
        // Nothing changes if a patch handled the call or if checkResponse fails, so a failed
        // request leaves the earlier state visible.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22922, new Class[0], Void.TYPE).isSupported && this.response.checkResponse()) {
            if (!ListUtils.isEmpty(this.response.hotWords)) {
                this.activity.hotSearchTitle.setVisibility(View.VISIBLE);
            } else {
                this.activity.hotSearchTitle.setVisibility(View.GONE);
            }
            // The adapter is replaced even when the list is empty, which clears any earlier tags
            // while the title is hidden.
            this.activity.hotSearchLayout.setAdapter(new ShopSearchHistoryAdapter(this, this.response.hotWords));
        }
    }
}
