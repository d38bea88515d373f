/*
 * Stores the recommended products from a SearchRecommendRequest in the presenter's view repository
 * when that request completes, then calls the presenter's release hook.
 */
package com.dangdang.buy2.agilemydang.floor;

import com.dangdang.buy2.recommend.request.SearchRecommendRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RecommendCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;

    final MyDangPresenter holder;
    final SearchRecommendRequest recommend;

    RecommendCallback(MyDangPresenter holder, SearchRecommendRequest recommend) {
        this.holder = holder;
        this.recommend = recommend;
    }

    @Override
    public final void callBack() {
        // When the redirect handles the call or the view is invalid, the method returns before the
        // release hook is reached.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6549, new Class[0], Void.TYPE).isSupported || holder.isViewInvalid()) {
            return;
        }
        // recommendProducts is replaced only while the context is set and the response passes its
        // check. The presenter's release hook fires regardless.
        if (holder.context != null) {
            if (recommend.checkResponse()) {
                // The repository takes the request's item list itself; no copy is made here.
                holder.view.getRepository().recommendProducts = recommend.getItems();
            }
        }
        holder.view.getPresenter().release();
    }
}
