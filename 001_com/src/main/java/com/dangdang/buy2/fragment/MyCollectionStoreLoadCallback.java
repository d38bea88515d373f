/*
 * Handles the reply to the collected-shops list request. It first hides the limit view and its
 * parent, then picks one of three outcomes: success posts MyCollectionStoreUpdateTask to the UI
 * thread, error code 480 shows the limit view with a countdown and a retry hook, and any other
 * failure posts MyCollectionStoreErrorTask.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.ShopCollectListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MyCollectionStoreLoadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MyCollectionStoreFragment fragment;
    final ShopCollectListRequest response;

    MyCollectionStoreLoadCallback(MyCollectionStoreFragment myCollectionStoreFragment, ShopCollectListRequest shopCollectListRequest) {
        this.fragment = myCollectionStoreFragment;
        this.response = shopCollectListRequest;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        // Without an attached activity there is no UI thread to post to, so the callback stops
        // here.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11060, new Class[0], Void.TYPE).isSupported || this.fragment.getActivity() == null) {
            return;
        }
        // The limit view and its parent are hidden first, and only the 480 branch
        // shows them again.
        this.fragment.limitFlowView.setVisibility(View.GONE);
        ((View) this.fragment.limitFlowView.getParent()).setVisibility(View.GONE);
        // resetState runs on both success and ordinary failure, so only the 480 path leaves the
        // limit view counting down.
        if (this.response.checkResponseAndShowMsg(this.fragment.mContext)) {
            this.fragment.limitFlowView.resetState();
            this.fragment.getActivity().runOnUiThread(new MyCollectionStoreUpdateTask(this));
        } else if (this.response.getErrorCode() == 480) {
            this.fragment.limitFlowView.setVisibility(View.VISIBLE);
            ((View) this.fragment.limitFlowView.getParent()).setVisibility(View.VISIBLE);
            this.fragment.limitFlowView.startCountdown();
            // The retry listener keeps a reference to this callback and reaches the same fragment
            // through it when a refresh is requested.
            this.fragment.limitFlowView.setCallback(new MyCollectionStoreRetryListener(this));
        } else {
            this.fragment.limitFlowView.resetState();
            this.fragment.getActivity().runOnUiThread(new MyCollectionStoreErrorTask(this));
        }
    }
}
