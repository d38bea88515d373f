/*
 * Handles the reply to the store-list load and picks one of three outcomes. A good reply stops the
 * limit view and posts MyCollectionLoadSuccessRunnable. Error code 480 shows and starts the limit
 * view with a MyCollectionRetryListener attached. Any other failure stops the limit view and posts
 * MyCollectionLoadFailRunnable.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ShopCollectListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MyCollectionLoadCallback implements ApiRequest2.RequestCallback {
    /**
     * the fragment
     */
    final MyCollectionStoreFragment fragment;
    /**
     * the model
     */
    final ShopCollectListRequest model;

    /**
     * construtor of MyCollectionLoadCallback
     */
    MyCollectionLoadCallback(MyCollectionStoreFragment fragment, ShopCollectListRequest model) {
        this.fragment = fragment;
        this.model = model;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13010,
                new Class[]{}, void.class).isSupported) {
            return;
        }
        // With no activity there is no runOnUiThread to post to, so the reply is ignored.
        if (fragment.getActivity() == null) {
            return;
        }
        // Hiding both the view and its parent container first clears any limit state left by an
        // earlier 480 reply; only the 480 branch shows them again.
        fragment.limitFlowView.setVisibility(View.GONE);
        ((View) fragment.limitFlowView.getParent()).setVisibility(View.GONE);
        // checkResponseAndShowMsg runs first, so the error-code test applies only to replies it
        // rejects.
        if (this.model.checkResponseAndShowMsg(((MyCollectionStoreFragment) fragment).mContext)) {
            this.fragment.limitFlowView.stop();
            this.fragment.getActivity().runOnUiThread(new MyCollectionLoadSuccessRunnable(this));
        } else if (this.model.getErrorCode() == 480) {
            this.fragment.limitFlowView.setVisibility(View.VISIBLE);
            ((View) fragment.limitFlowView.getParent()).setVisibility(View.VISIBLE);
            this.fragment.limitFlowView.start();
            // A refresh from the limit view calls fragment.loadStores() through
            // MyCollectionRetryListener.
            this.fragment.limitFlowView.setRefreshCallback(new MyCollectionRetryListener(this));
        } else {
            this.fragment.limitFlowView.stop();
            this.fragment.getActivity().runOnUiThread(new MyCollectionLoadFailRunnable(this));
        }
    }
}
