/*
 * Handles the single category-page reply for entries whose page id is not "-1". On a passing
 * response check, it tells the view which sub-category position to select.
 */
package com.dangdang.buy2.categories.presenter;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.CategoryPageRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 分类页数据请求的回调
 */
public final class PileResponseCallback implements ApiRequest.RequestCallback2 {public static ChangeQuickRedirect patchRedirect;
    final CategoryPresenterImpl presenter;
    final CategoryPageRequest request;
    final int position;

    PileResponseCallback(CategoryPresenterImpl presenter, CategoryPageRequest request, int defaultSelect) {
        this.presenter = presenter;
        this.request = request;
        this.position = defaultSelect;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7905, new Class[0], void.class).isSupported) {return;}
        if (presenter.view == null) return;
        // A failed check leaves the view untouched. Unlike the two pile replies, this reply does
        // not go through onPileLoaded or the request counter.
        if (request.checkResponse()) {
            presenter.view.setSelectedPosition(position);
        }
    }
}
