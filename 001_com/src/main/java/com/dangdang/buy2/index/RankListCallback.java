/*
 * Handles a ranking-products reply for one tab. A valid, non-empty product list either replaces
 * the tab's items or, when sub-tabs are shown, becomes the subItems of the sub-tab at
 * listState.span. The view then shows the event popup. A failed response or an empty list shows
 * the error view.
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

public final class RankListCallback implements ApiRequest2.RequestCallback {

    final HomePresenter owner;


    final TabInfo pageData;


    final CategoryListRequest response;


    final IndexSettings listState;

    RankListCallback(HomePresenter owner, TabInfo pageData, CategoryListRequest response, IndexSettings listState) {
        this.owner = owner;
        this.pageData = pageData;
        this.response = response;
        this.listState = listState;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15940, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The tab is made visible before the result is checked, so it stays shown even after an
        // error.
        pageData.hidden = false;
        if (response.checkResponse()) {
            List<ProductItem4> children = response.getProducts();
            if (!ListUtils.isEmpty(children)) {
                // In sub-tab mode pageData.items holds the sub-tab entries, so the products are
                // attached below one of them.
                if (pageData.showSubTab) {
                    List<ProductItem4> subTabs = pageData.items;
                    // A span outside 0..size-1 leaves the products unused while the popup is still
                    // shown. For example, span 1 with two sub-tabs fills the second entry, and
                    // span 2 fills none.
                    if (listState.span >= 0 && listState.span < ListUtils.size(subTabs)) {
                        ProductItem4 sub = subTabs.get(listState.span);
                        sub.subItems = children;
                    }
                } else {
                    // The previous item list is replaced, not merged.
                    pageData.items = children;
                }
                if (owner.view != null) {
                    owner.view.showEventPopup(listState);
                }
            } else if (owner.view != null) {
                owner.view.showError();
            }
        } else if (owner.view != null) {
            owner.view.showError();
        }
    }
}
