/*
 * Reacts to a DeleteCollectRequest result. It either reloads the whole collect list or reloads
 * starting from the page that holds the first item the view shows. To do this it reads and writes
 * the presenter's products, cachedProducts, pageNo, sortType and pageSize.
 */
package com.dangdang.buy2.collect;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class CollectDeleteCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CollectListPresenter fragment;
    final DeleteCollectRequest response;
    final boolean refreshAll;

    CollectDeleteCallback(CollectListPresenter presenter, DeleteCollectRequest request, boolean refreshAll) {
        fragment = presenter;
        response = request;
        this.refreshAll = refreshAll;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9336, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing happens while the presenter reports busy.
        if (fragment.isBusy()) {
            return;
        }
        // A checked response shows getErrorMsg as a toast before either reload path runs. A failed
        // check does nothing.
        if (response.checkResponse()) {
            ToastManager.getInstance(fragment.context).showText(response.getErrorMsg());
            // With refreshAll set, the callback calls reloadCollectList and skips the paging
            // recalculation below.
            if (refreshAll) {
                fragment.view.reloadCollectList();
                return;
            }
            List<CollectProduct> items = fragment.view.getItems();
            // A null or empty item list ends here without showing the loading state.
            if (items == null || items.size() == 0) {
                return;
            }
            CollectProduct target = items.get(0);
            // indexOf gives the item's position in the full list. For example, position 25 with
            // pageSize 10 gives pageNo 2 and offset 20. An item missing from products gives -1,
            // and integer division turns that into pageNo 0.
            fragment.sortType = fragment.products.indexOf(target);
            fragment.pageNo = fragment.sortType / fragment.pageSize;
            int offset = fragment.pageNo * fragment.pageSize;
            // A nonzero offset rebuilds cachedProducts from the first offset products, so 20 in
            // the example, and calls updateState with true, true.
            if (offset != 0) {
                fragment.cachedProducts = new ArrayList<>(offset + 1);
                for (int index = 0; index < offset; index++) {
                    fragment.cachedProducts.add(fragment.products.get(index));
                }
                fragment.updateState(fragment.view.getTabId(), true, true);
            } else {
                // The target was on the first page, so pageNo resets to 1 and products is emptied
                // before loadMore.
                fragment.pageNo = 1;
                fragment.products.clear();
                fragment.view.loadMore();
                fragment.updateState(fragment.view.getTabId(), true, false);
            }
            // Both paging branches end by showing the loading state.
            fragment.view.showLoading();
        }
    }
}
