/*
 * Handles the first-level category reply. On success it shows the title, marks one entry as
 * checked, and passes the list and that entry's index to the view. An empty list or a failed
 * response check shows the empty state instead.
 */
package com.dangdang.buy2.categories.presenter;

import com.dangdang.model.CategoryFirstLevelInfo;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.CategorySearchRequest;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * CategoryPresenter加载一级数据请求的CallBack
 */
public final class FirstLevelResponseCallback implements ApiRequest.RequestCallback2 {public static ChangeQuickRedirect patchRedirect;
    final CategoryPresenterImpl presenter;
    final CategorySearchRequest request;

    FirstLevelResponseCallback(CategoryPresenterImpl presenter, CategorySearchRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public void callBack() {if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7903, new Class[0], void.class).isSupported) {return;}
        // The view is null once detachView() has run, and the reply is then ignored.
        if (presenter.view == null) return;
        if(request.checkResponse()) {
            presenter.view.showTitle(request.getCategoryTitle());
            List<CategoryFirstLevelInfo> infoList = request.getFirstLevelList();
            int defaultSelect = request.defaultIndex;
            if (!ListUtils.isEmpty(infoList)) {
                // The server's default index is kept only if it lies within 0..size-1; otherwise 0
                // is used. For example, index 5 with 3 entries selects entry 0, and so does -1.
                defaultSelect = defaultSelect >= 0 && defaultSelect < ListUtils.size(infoList) ? defaultSelect : 0;
                // isChecked is set before the list is handed over, so the view receives the entry
                // already marked.
                infoList.get(defaultSelect).isChecked = true;
                presenter.view.showEmptyState(false);
                presenter.view.showFirstLevelList(infoList, defaultSelect);
            } else {
                presenter.view.showEmptyState(true);
            }
        } else {
            presenter.view.showEmptyState(true);
        }
    }
}
