/*
 * Stores the sub-category reply requested by loadSubCategory and asks the view to show it. Where
 * the products go depends on the floor: with sub tabs shown they become the children of the
 * selected tab, otherwise they replace the floor's tab items. A failed response or an empty
 * product list shows the empty state. The floor's hasMore flag is cleared in every case that
 * passes the patch check.
 */
package com.dangdang.buy2.index;

import com.dangdang.buy2.index.event.FloorItem;
import com.dangdang.buy2.index.component.ProductItem4;
import com.dangdang.buy2.index.model.item.TabItem;
import com.dangdang.buy2.index.recommend.CategoryListRequest;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class SubListCallback implements ApiRequest.RequestCallback2 {

    final IndexPresenter presenter;
    final FloorItem item;
    final TabItem frame;
    final CategoryListRequest request;

    SubListCallback(IndexPresenter presenter, TabItem frame, CategoryListRequest request, FloorItem item) {
        this.presenter = presenter;
        this.frame = frame;
        this.request = request;
        this.item = item;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13134, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        frame.hasMore = false;
        if (this.request.checkResponse()) {
            List<ProductItem4> products = this.request.getProducts();
            if (!ListUtils.isEmpty(products)) {

                if (frame.showSubtab) {
                    List<ProductItem4> items = frame.tabItems;
                    // When columnSpan falls outside the tab list, the products are not stored
                    // anywhere, yet showSubList still runs.
                    if (item.columnSpan >= 0 && item.columnSpan < ListUtils.size(items)) {
                        ProductItem4 bookColumn = items.get(item.columnSpan);
                        bookColumn.children = products;
                    }
                } else {
                    frame.tabItems = products;
                }
                if (presenter.view != null) {
                    presenter.view.showSubList(item);
                    return;
                }
                return;
            }
            if (presenter.view != null) {
                presenter.view.showEmpty();
                return;
            }
            return;
        }
        if (presenter.view != null) {
            presenter.view.showEmpty();
        }
    }
}
