/*
 * Handles the main page reply. On success with items, it resets the presenter's refresh state and
 * shows the items and footer. It then starts the per-row coupon and ranking requests and the
 * recommendation request.
 */
package com.dangdang.buy2.redorder.presenter;

import com.dangdang.buy2.redorder.fission.MainPageRequest;
import com.dangdang.buy2.redorder.model.RedOrderItem;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 主页面加载回调
 */
public final class LoadedCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MainPageRequest request;
    final RedOrderPresenter presenter;

    LoadedCallback(RedOrderPresenter presenter, MainPageRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22283, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (request.checkResponse() && !(ListUtils.isEmpty(request.items))) {
            // Clears the status sent by the next loadData and blocks further reloads until
            // something sets needRefresh again. A failed or empty reply leaves needRefresh true,
            // so the next loadData retries.
            presenter.lastStatus = "";
            presenter.needRefresh = false;
            if (presenter.viewCallback != null) {
                // hasLoaded is passed before it is set, so the first successful load reports false
                // and later loads report true.
                presenter.viewCallback.showItems(request.items, presenter.hasLoaded);
                presenter.hasLoaded = true;
                presenter.viewCallback.showFooter(request.popupInfo);
            }
            // Stored before the sub-requests start, because their callbacks look up rows in
            // orderItems by the index passed here.
            presenter.orderItems = request.items;
            for (int i = 0; i < presenter.orderItems.size(); i++) {
                RedOrderItem item = presenter.orderItems.get(i);
                if (item != null) {
                    if (3 == item.type) {
                        presenter.loadCouponItem(i);
                    } else if (6 == item.type) {
                        presenter.loadProductItem(i);
                    }
                }
            }
            presenter.loadRecommend();
        }
    }
}
