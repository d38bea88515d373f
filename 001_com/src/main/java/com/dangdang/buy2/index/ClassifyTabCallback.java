/*
 * Handles the category-list reply for a floor header. On a good response with categories, it puts
 * an extra first entry in front and switches the floor item to kind 1. It then lets the presenter
 * load that floor's content, stores the list as tab items and shows the tabs. A failed response or
 * an empty list both show the empty state.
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

public final class ClassifyTabCallback implements ApiRequest.RequestCallback2 {

    final IndexPresenter presenter;
    final FloorItem item;
    final TabItem frame;
    final CategoryListRequest request;

    ClassifyTabCallback(IndexPresenter presenter, TabItem frame, CategoryListRequest request, FloorItem item) {
        this.presenter = presenter;
        this.frame = frame;
        this.request = request;
        this.item = item;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13132, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        this.frame.hasMore = false;
        if (request.checkResponse()) {
            List<ProductItem4> categories = request.getCategories();
            if (!ListUtils.isEmpty(categories)) {
                // The extra entry carries the floor's own catePath, so picking it queries the
                // whole floor. Inserting it at index 0 shifts each returned category up one place:
                // a reply of three categories becomes four tabs.
                ProductItem4 bookColumn = new ProductItem4();
                bookColumn.label = "全部";
                bookColumn.catPath = frame.catePath;
                categories.add(0, bookColumn);

                item.kind = 1;
                presenter.dispatchByKind(item);
                frame.tabItems = categories;
                if (presenter.view != null) {
                    presenter.view.showTabs(item);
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
