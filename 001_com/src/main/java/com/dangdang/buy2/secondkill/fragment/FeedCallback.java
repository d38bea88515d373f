package com.dangdang.buy2.secondkill.fragment;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Applies the progress data from floorRequest to the current product list.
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
            if (this.fragment.floorRequest.checkResponse()) {
                // Only a refresh started by pull-to-refresh ends the pull animation and triggers
                // r() on the adapter.
                if (this.fragment.refreshing) {
                    this.fragment.refreshing = false;
                    this.fragment.refreshFrame.refreshComplete();
                    if (this.fragment.adapter != null) {
                        this.fragment.adapter.r();
                    }
                }
                this.fragment.progressJson = this.fragment.floorRequest.getProgressJson();
                SecondKillFragment.access$12300(this.fragment, this.fragment.productList, this.fragment.progressJson);
            }
            // This step runs even when the response check failed, so the list is still shown
            // without progress data.
            SecondKillFragment.access$14100(this.fragment, this.fragment.productList);
            // progressJson is cleared after each use, so it is never applied to a later list.
            this.fragment.progressJson = null;
        }
    }
}
