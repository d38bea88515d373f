/*
 * Request callback that fills the cart list with recommended products once a QuerySearchRequest
 * finishes. On a valid response it turns the recommend list into cart nodes through the presenter
 * and shows them only if there are any. It then passes a non-empty page trace on to the presenter.
 */
package com.dangdang.buy2.cart.callback;

import android.text.TextUtils;

import com.dangdang.buy2.cart.model.CartNode;
import com.dangdang.buy2.recommend.request.QuerySearchRequest;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class RecommendLoadCallback implements ApiRequest.RequestCallback2 {
    final CartPresenter presenter;
    final QuerySearchRequest recommendList;

    RecommendLoadCallback(CartPresenter loggerPresenter, QuerySearchRequest request) {
        this.presenter = loggerPresenter;
        this.recommendList = request;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 7649, new Class[]{}, Void.TYPE).isSupported) {
            return;

        }
        // A presenter with no view drops the result.
        if (presenter.view == null) return;
        if (recommendList.checkResponse()) {
            List<CartNode> nodeList = presenter.toRecommendNode(recommendList.getRecommendList());
            // An empty conversion leaves the current nodes untouched and skips the page trace.
            if (!ListUtils.isEmpty(nodeList)) {
                presenter.view.setNodes(nodeList);
                String pageTrack = recommendList.getPageTrace();
                if (!TextUtils.isEmpty(pageTrack)) {
                    presenter.applyPageTrace(pageTrack);
                }
            }
        }
    }

}
