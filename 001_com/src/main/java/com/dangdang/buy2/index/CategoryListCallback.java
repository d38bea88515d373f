/*
 * Fills one tab with the products held by the presenter's detail request, then asks the view to
 * show the event. If that list is null or empty, the view shows an error instead. Nothing in this
 * callback checks a response code.
 */
package com.dangdang.buy2.index;

import com.dangdang.buy2.index.component.ProductItem4;
import com.dangdang.buy2.index.component.TabInfo;
import com.dangdang.buy2.index.event.IndexSettings;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class CategoryListCallback implements ApiRequest2.RequestCallback {

    final HomePresenter owner;


    final TabInfo pageData;


    final IndexSettings listState;

    CategoryListCallback(HomePresenter owner, TabInfo pageData, IndexSettings listState) {
        this.owner = owner;
        this.pageData = pageData;
        this.listState = listState;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15932, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        pageData.hidden = false;
        // Products are read from owner.detailRequest, not from a response held by this callback.
        List<ProductItem4> appointments = owner.detailRequest.getComments();
        if (!ListUtils.isEmpty(appointments)) {
            // The listState is passed to the view unchanged; its type is not set and
            // dispatchByType is not called.
            pageData.items = appointments;
            if (owner.view != null) {
                owner.view.showEvent(listState);
            }
        } else if (owner.view != null) {
            owner.view.showError();
        }
    }
}
