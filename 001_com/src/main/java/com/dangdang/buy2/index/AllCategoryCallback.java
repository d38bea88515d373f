/*
 * Handles the reply to a category-list request for one tab. On a valid, non-empty list it puts a
 * synthetic "全部" entry in front, sets the shared IndexSettings type to 1 and passes it to the
 * presenter's dispatchByType. It then stores the list on the tab and asks the view to show the
 * event. A failed response, or an empty list, shows the error view instead. It does nothing to the
 * view when the presenter has no view.
 */
package com.dangdang.buy2.index;

import com.dangdang.buy2.index.component.ProductItem4;
import com.dangdang.buy2.index.component.TabInfo;
import com.dangdang.buy2.index.modules.CategoryListRequest;
import com.dangdang.buy2.index.event.IndexSettings;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class AllCategoryCallback implements ApiRequest2.RequestCallback {

    final HomePresenter owner;


    final TabInfo pageData;


    final CategoryListRequest response;


    final IndexSettings listState;

    AllCategoryCallback(HomePresenter owner, TabInfo pageData, CategoryListRequest response, IndexSettings listState) {
        this.owner = owner;
        this.pageData = pageData;
        this.response = response;
        this.listState = listState;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15938, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The tab is made visible before the result is checked, so it stays visible even when the
        // request failed.
        pageData.hidden = false;
        if (response.checkResponse()) {
            List<ProductItem4> children = response.getCategories();
            if (!ListUtils.isEmpty(children)) {
                // The extra entry has no product data, only a name and the tab's own category
                // path, so choosing it selects the whole tab category.
                ProductItem4 all = new ProductItem4();
                all.categoryName = "全部";
                all.categoryPath = pageData.catePath;
                children.add(0, all);
                // The type is set before dispatchByType runs because that call receives this same
                // listState object.
                listState.type = 1;
                owner.dispatchByType(listState);
                pageData.items = children;
                if (owner.view != null) {
                    owner.view.showEvent(listState);
                }
            } else if (owner.view != null) {
                owner.view.showError();
            }
        } else if (owner.view != null) {
            owner.view.showError();
        }
    }
}
