/*
 * Handles the response of the filter-option request started by
 * CollectListPresenter.showFilterPopup. It does nothing while the presenter is busy; otherwise it
 * clears the presenter's deleting flag. If the request parsed any items, it passes them to the
 * view along with the category-or-stock mode chosen at request time.
 */
package com.dangdang.buy2.collect;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DeleteRequestCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final CollectListPresenter presenter;
    final CollectCategoryRequest deleteRequest;

    final boolean isCategory;
    DeleteRequestCallback(CollectListPresenter presenter, CollectCategoryRequest deleteRequest
            , boolean isCategory) {
        this.presenter = presenter;
        this.deleteRequest = deleteRequest;
        this.isCategory = isCategory;
    }
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9335, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (presenter.isBusy()) {
            return;
        }
        presenter.deleting = false;
        if (deleteRequest.items != null) {
            presenter.view.showCategories(deleteRequest.items, isCategory);
        }
    }
}
