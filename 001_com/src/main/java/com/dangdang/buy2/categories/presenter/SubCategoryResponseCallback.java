/*
 * Receives the tag-article pile reply, stores its piles on the presenter as firstLevelPiles, which
 * come first in the merged list, and reports the arrival to onPileLoaded.
 */
package com.dangdang.buy2.categories.presenter;

import com.dangdang.buy2.categories.loader2.TagArticleLoader;
import com.dangdang.model.CategoryFirstLevelInfo;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 标签pile数据请求的回调
 */
public final class SubCategoryResponseCallback implements ApiRequest.RequestCallback2 {public static ChangeQuickRedirect patchRedirect;
    final CategoryPresenterImpl presenter;
    final TagArticleLoader request;
    final CategoryFirstLevelInfo info;
    final int position;

    SubCategoryResponseCallback(CategoryPresenterImpl presenter, TagArticleLoader request, CategoryFirstLevelInfo info, int defaultSelect) {
        this.presenter = presenter;
        this.request = request;
        this.info = info;
        this.position = defaultSelect;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7906, new Class[0], void.class).isSupported) {return;}
        // A detached view stops the reply before it is counted, so the merge for this selection
        // does not run.
        if (presenter.view == null) return;
        // Stored without a response check; the arrival counts toward the two-reply total whether
        // or not any piles came back.
        presenter.firstLevelPiles = request.getPiles();
        presenter.onPileLoaded(info, position);
    }
}
