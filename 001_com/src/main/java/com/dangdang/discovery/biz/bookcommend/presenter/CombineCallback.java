/*
 * Handles the reply to one combine-list request, writing into CombinePresenter's fields. With
 * loadMore false it stores the result, prepends a local no-topic entry and shows the list; with
 * loadMore true it appends the page to the stored result and to the shown items. Empty pages and
 * failed requests end in loadDataSourceFailed.
 */
package com.dangdang.discovery.biz.bookcommend.presenter;

import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.discovery.biz.bookcommend.model.CombineListResult;
import com.dangdang.discovery.biz.bookcommend.request.BookCommentCombinesRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CombineCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CombinePresenter presenter;
    final BookCommentCombinesRequest request;
    /**
     * Set from the isRefresh argument of CombinePresenter.loadCombineList; true means append,
     * false means start a new list.
     */
    final boolean loadMore;

    CombineCallback(CombinePresenter presenterRef, BookCommentCombinesRequest request, boolean loadMore) {
        this.presenter = presenterRef;
        this.request = request;
        this.loadMore = loadMore;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26040, new Class[0], void.class).isSupported) {
            return;
        }
        if (request.checkResponse()) {
            // An empty page is treated as a failure.
            if (ListUtils.isEmpty(request.result.getCombineList())) {
                presenter.loadDataSourceFailed();
                return;
            }
            if (loadMore){
                // Appending needs a stored first page; otherwise the page is dropped and the
                // failure path runs.
                if (presenter.combineResult != null) {
                    presenter.combineResult.setPageInfo(request.result.getPageInfo());
                    presenter.combineResult.getCombineList().addAll(request.result.getCombineList());
                    if (presenter.combineItems != null) {
                        presenter.combineItems.addAll(request.result.getCombineList());
                        presenter.commendView.refresh();
                    }
                } else {
                    presenter.loadDataSourceFailed();
                }
                return;
            } else {
                presenter.combineResult = request.result;
                // With no view the result is stored, but no items are added and no failure call
                // runs.
                if (presenter.commendView == null) {
                    return;
                }

                // Leading entry for not joining any topic
                CombineListResult.CombineItem item = new CombineListResult.CombineItem();
                item.setId("local_CombineId");
                item.setName("不参与任何话题");
                presenter.combineItems.add(item);
                presenter.combineItems.addAll(request.result.getCombineList());
                presenter.commendView.showCombineList(presenter.combineItems);
                presenter.commendView.refresh();
            }
        }
        // Also reached after a successful first load, where combineItems holds at least the local
        // entry, so this ends in showEmpty(false).
        presenter.loadDataSourceFailed();
    }
}
