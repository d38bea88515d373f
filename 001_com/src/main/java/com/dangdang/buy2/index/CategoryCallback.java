/*
 * Handles the reply to a ranking-tab request. The reply's item list becomes the tab's items, the
 * shared IndexSettings type is set to 1 and passed to the presenter's dispatchByType, and then the
 * view shows the event. A null or empty list shows the error view instead.
 */
package com.dangdang.buy2.index;

import com.dangdang.buy2.index.component.ProductItem4;
import com.dangdang.buy2.index.component.TabInfo;
import com.dangdang.buy2.index.modules.BangTabRequest;
import com.dangdang.buy2.index.event.IndexSettings;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class CategoryCallback implements ApiRequest2.RequestCallback {

    final HomePresenter owner;


    final TabInfo pageData;


    final BangTabRequest response;


    final IndexSettings listState;

    CategoryCallback(HomePresenter owner, TabInfo pageData, BangTabRequest response, IndexSettings listState) {
        this.owner = owner;
        this.pageData = pageData;
        this.response = response;
        this.listState = listState;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15937, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The tab becomes visible whatever the outcome of the request.
        pageData.hidden = false;
        // checkResponse is not called here; an empty or null item list is the only failure case
        // this callback handles.
        List<ProductItem4> children = response.getItems();
        if (!ListUtils.isEmpty(children)) {
            // Unlike the all-category callback, the items are stored before dispatchByType runs,
            // so that call already sees the new list.
            pageData.items = children;
            listState.type = 1;
            owner.dispatchByType(listState);
            if (owner.view != null) {
                owner.view.showEvent(listState);
            }
        } else if (owner.view != null) {
            owner.view.showError();
        }
    }
}
