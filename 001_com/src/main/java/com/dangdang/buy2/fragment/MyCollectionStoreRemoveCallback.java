/*
 * Handles the reply to a remove-shop request. When the response passes checkResponseAndShowMsg and
 * the fragment still has an activity, it posts MyCollectionStoreRemoveTask to the UI thread; a
 * failing response posts nothing.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.ShopCollectRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MyCollectionStoreRemoveCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MyCollectionStoreFragment fragment;
    final ShopCollectRequest2 response;

    MyCollectionStoreRemoveCallback(MyCollectionStoreFragment myCollectionStoreFragment, ShopCollectRequest2 response) {
        this.fragment = myCollectionStoreFragment;
        this.response = response;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11064, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.response.checkResponseAndShowMsg(this.fragment.mContext)) {
            // The activity is checked only after the response passes, because runOnUiThread needs
            // it; a detached fragment drops the result.
            if (this.fragment.getActivity() == null) {
                return;
            }
            this.fragment.getActivity().runOnUiThread(new MyCollectionStoreRemoveTask(this));
        }
    }
}
