/*
 * Handles a load-more response: when the fragment is active and the response is valid, it hands
 * the next page's shop list to the adapter, clears loadingMore so another page may be requested,
 * and hides the load-more footer.
 */
package com.dangdang.buy2.secondkill.fragment;

import android.view.View;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 更新
 */
public final class BrandSeckillRefreshCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeRedirect;
    final BrandSeckillFloorFragment fragment;

    BrandSeckillRefreshCallback(BrandSeckillFloorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 18929, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (fragment.isActive()) {
            if (fragment.requester.checkResponse()) {
                fragment.adapter.c(fragment.requester.getResult().shopList);
                // Cleared only on a valid response; a failed check leaves loadingMore set.
                fragment.loadingMore = false;
                fragment.loadMoreView.setVisibility(View.GONE);
            }
        }
    }
}
