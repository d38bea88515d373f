/*
 * Handles the reply to the presenter's paged comment request. It keeps no request of its own and
 * reads the results from the presenter's shared loadingRequest. A non-empty list becomes the
 * floor's tab items and the view shows the catalog for the floor; otherwise the view shows the
 * empty state.
 */
package com.dangdang.buy2.index;

import com.dangdang.buy2.index.event.FloorItem;
import com.dangdang.buy2.index.component.ProductItem4;
import com.dangdang.buy2.index.model.item.TabItem;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class CatalogCallback implements ApiRequest.RequestCallback2 {

    final IndexPresenter presenter;
    final FloorItem item;
    final TabItem frame;

    CatalogCallback(IndexPresenter presenter, TabItem frame, FloorItem item) {
        this.presenter = presenter;
        this.frame = frame;
        this.item = item;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13136, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cleared before the results are read, so the floor reports no more data whether this page
        // had items or not.
        this.frame.hasMore = false;
        List<ProductItem4> comments = this.presenter.loadingRequest.getComments();
        if (!ListUtils.isEmpty(comments)) {
            frame.tabItems = comments;
            if (presenter.view != null) {
                presenter.view.showCatalog(item);
                return;
            }
            return;
        }
        if (presenter.view != null) {
            presenter.view.showEmpty();
        }
    }
}
