/*
 * Applies the topic-list reply to CombineListPresenter. A successful first page replaces combine
 * and rebuilds items with a local "no topic" entry first, then shows and refreshes the list. A
 * successful load-more page is appended to both combine and items. Empty pages, load-more without
 * a first page, and failed replies only tell the listener whether items is empty. That empty-state
 * check is repeated at each exit and skipped when a patch on the presenter handles it.
 */
package com.dangdang.discovery.biz.bookcommend.presenter;

import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.discovery.biz.bookcommend.model.CombineResult;
import com.dangdang.discovery.biz.bookcommend.request.BookCommentCombinesRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CombineListCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookCommentCombinesRequest request;
    /**
     * When true, a page is appended to the current list; when false, the list starts over.
     */
    final boolean loadMore;
    final CombineListPresenter presenter;

    CombineListCallback(CombineListPresenter presenter, BookCommentCombinesRequest request,
                        boolean loadMore) {
        this.presenter = presenter;
        this.request = request;
        this.loadMore = loadMore;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30292, new
                Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            if (this.request.checkResponse()) {
                // An empty page leaves existing items alone; showEmpty(true) follows only when
                // nothing was loaded before.
                if (ListUtils.isEmpty(this.request.result.getCombineList())) {
                    if (!PatchProxy.proxy(new Object[0], this.presenter, CombineListPresenter
                            .changeQuickRedirect, false, 30290, new Class[0], Void.TYPE)
                            .isSupported) {
                        if (ListUtils.isEmpty(this.presenter.items)) {
                            this.presenter.listener.showEmpty(true);
                        } else {
                            this.presenter.listener.showEmpty(false);
                        }
                    }
                    return;
                }
                if (this.loadMore) {
                    // Load-more needs the first page in combine; the new page info replaces the
                    // old one.
                    if (this.presenter.combine != null) {
                        this.presenter.combine.setPageInfo(this.request.result.getPageInfo());
                        this.presenter.combine.getCombineList().addAll(this.request.result
                                .getCombineList());
                        // items is appended separately from combine's list, because the first page
                        // built items as its own list with the extra local entry.
                        if (this.presenter.items != null) {
                            this.presenter.items.addAll(this.request.result.getCombineList());
                            this.presenter.listener.refreshList();
                            return;
                        }
                        return;
                    } else if (!PatchProxy.proxy(new Object[0], this.presenter,
                            CombineListPresenter.changeQuickRedirect, false, 30290, new Class[0],
                            Void.TYPE).isSupported) {
                        // Load-more with no first page adds nothing and only reports the empty
                        // state.
                        if (ListUtils.isEmpty(this.presenter.items)) {
                            this.presenter.listener.showEmpty(true);
                        } else {
                            this.presenter.listener.showEmpty(false);
                        }
                    }
                    return;
                }
                // combine is replaced even with no listener, but items is rebuilt only when a
                // listener exists.
                this.presenter.combine = this.request.result;
                if (this.presenter.listener == null) {
                    return;
                } else {
                    // The local entry, with id local_CombineId and a name meaning "not joining any
                    // topic", keeps items non-empty, so the check below reports false.
                    CombineResult.CombineItem local = new CombineResult.CombineItem();
                    local.setCombineId("local_CombineId");
                    local.setCombineName("不参与任何话题");
                    this.presenter.items.clear();
                    this.presenter.items.add(local);
                    this.presenter.items.addAll(this.request.result.getCombineList());
                    this.presenter.listener.showChallenges(this.presenter.items);
                    this.presenter.listener.refreshList();
                }
            }
            // Reached after a failed reply or a rebuilt first page; a failure with nothing loaded
            // before shows the empty state.
            if (!PatchProxy.proxy(new Object[0], this.presenter, CombineListPresenter
                    .changeQuickRedirect, false, 30290, new Class[0], Void.TYPE)
                    .isSupported) {
                if (ListUtils.isEmpty(this.presenter.items)) {
                    this.presenter.listener.showEmpty(true);
                } else {
                    this.presenter.listener.showEmpty(false);
                }
            }
            return;
        }
    }
}
