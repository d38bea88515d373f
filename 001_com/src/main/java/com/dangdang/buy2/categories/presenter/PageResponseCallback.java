/*
 * Receives the search-list pile reply, stores its piles on the presenter as secondLevelPiles, and
 * reports the arrival to onPileLoaded, which merges once both pile replies are in.
 */
package com.dangdang.buy2.categories.presenter;

import com.dangdang.buy2.categories.loader2.SearchListLoader;
import com.dangdang.model.CategoryFirstLevelInfo;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 列表pile数据请求的回调
 */
public final class PageResponseCallback implements ApiRequest.RequestCallback2 {public static ChangeQuickRedirect patchRedirect;
    final CategoryPresenterImpl presenter;
    final SearchListLoader request;
    final CategoryFirstLevelInfo info;
    final int position;

    PageResponseCallback(CategoryPresenterImpl presenter, SearchListLoader request, CategoryFirstLevelInfo info, int defaultSelect) {
        this.presenter = presenter;
        this.request = request;
        this.info = info;
        this.position = defaultSelect;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7907, new Class[0], void.class).isSupported) {return;}
        // A detached view stops the reply before it is counted, so the merge for this selection
        // does not run.
        if (presenter.view == null) return;
        // No response check is made here, so whatever getPiles() returns is stored and still
        // counts as one of the two replies.
        presenter.secondLevelPiles = request.getPiles();
        presenter.onPileLoaded(info, position);
    }
}
