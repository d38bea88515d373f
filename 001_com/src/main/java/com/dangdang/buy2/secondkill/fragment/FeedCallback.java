package com.dangdang.buy2.secondkill.fragment;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Applies the progress data from productRequest to the current product list.
 */
public final class FeedCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final SecondKillFragment fragment;

    FeedCallback(SecondKillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18986, new Class[0], Void.TYPE).isSupported) {
            if (this.fragment.productRequest.checkResponse()) {
                // Only a refresh started by pull-to-refresh ends the pull animation and clears
                // the adapter before the new list is appended.
                if (this.fragment.loadingFlag) {
                    this.fragment.loadingFlag = false;
                    this.fragment.refreshFrame.refreshComplete();
                    if (this.fragment.listAdapter != null) {
                        this.fragment.listAdapter.clear();
                    }
                }
                this.fragment.extraJson = this.fragment.productRequest.getProducts();
                this.fragment.updateBuyingProgress(this.fragment.productList, this.fragment.extraJson);
            }
            // This step runs even when the response check failed, so the list is still shown
            // without progress data.
            this.fragment.onProductsLoaded(this.fragment.productList);
            // extraJson is cleared after each use, so it is never applied to a later list.
            this.fragment.extraJson = null;
        }
    }
}
