/*
 * Handles the reply to a shop-collection delete request. When the reply passes its check and the
 * fragment still has an activity, it posts MyCollectionDeleteSuccessRunnable to the UI thread.
 * That runnable reads this callback's fragment and model fields to finish the delete.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ShopCollectRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MyCollectionDeleteCallback implements ApiRequest2.RequestCallback {
    /**
     * the fragment
     */
    final MyCollectionStoreFragment fragment;
    /**
     * the model
     */
    final ShopCollectRequest2 model;

    /**
     * construtor of MyCollectionDeleteCallback
     */
    MyCollectionDeleteCallback(MyCollectionStoreFragment fragment, ShopCollectRequest2 model) {
        this.fragment = fragment;
        this.model = model;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13014,
                new Class[]{}, void.class).isSupported){
            return;
        }
        // checkResponseAndShowMsg alone decides whether to go on; a rejected reply ends here.
        if (this.model.checkResponseAndShowMsg(((MyCollectionStoreFragment) fragment).mContext)) {
            // A fragment with no activity has no runOnUiThread to post to, so the result is
            // dropped.
            if (this.fragment.getActivity() == null)
                return;
            // The list and adapter update is posted through runOnUiThread, so it runs on the UI
            // thread whichever thread called callBack.
            this.fragment.getActivity().runOnUiThread(new MyCollectionDeleteSuccessRunnable(this));
        }
    }
}
