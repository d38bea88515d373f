/*
 * Handles the BangTabRequest reply for a floor header. A non-empty item list becomes the floor's
 * tab items, and the floor item is turned to kind 1. The item is handed back to the presenter's
 * dispatchByKind so the floor's content is requested, and the view shows the tabs. An empty or
 * null list shows the empty state.
 */
package com.dangdang.buy2.index;

import com.dangdang.buy2.index.event.FloorItem;
import com.dangdang.buy2.index.component.ProductItem4;
import com.dangdang.buy2.index.model.item.TabItem;
import com.dangdang.buy2.index.recommend.BangTabRequest;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class ColumnTabCallback implements ApiRequest.RequestCallback2 {
    final BangTabRequest request;
    final FloorItem item;
    final IndexPresenter presenter;
    final TabItem frame;

    ColumnTabCallback(IndexPresenter presenter, TabItem frame, BangTabRequest request, FloorItem item) {
        this.presenter = presenter;
        this.frame = frame;
        this.request = request;
        this.item = item;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13131, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        frame.hasMore = false;
        List<ProductItem4> items = request.getItems();
        if (!ListUtils.isEmpty(items)) {
            // Stored before dispatching, so a loader that picks the selected sub tab by columnSpan
            // reads the new list.
            frame.tabItems = items;
            item.kind = 1;
            presenter.dispatchByKind(item);
            if (presenter.view != null) {
                presenter.view.showTabs(item);
            }
        } else if (presenter.view != null) {
            presenter.view.showEmpty();
        }
    }
}
