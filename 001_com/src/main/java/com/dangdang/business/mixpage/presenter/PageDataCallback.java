/*
 * Handles the page-data reply and starts the rest of the page's flow. It sets up comment paging
 * from the last component, stores the page metadata and builds the share data. It then fills the
 * view and loads the first comment page. A failed response only hides the loading indicator.
 */
package com.dangdang.business.mixpage.presenter;

import com.dangdang.business.mixpage.component.BackgroundComponent;
import com.dangdang.business.mixpage.component.BaseComponent;
import com.dangdang.business.mixpage.request.ReadingListRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/** 页面数据请求回调 */
public final class PageDataCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentPresenterImpl presenter;
    final ReadingListRequest request;

    PageDataCallback(CommentPresenterImpl presenter, ReadingListRequest request) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1282, new Class[0], Void.TYPE).isSupported) return;
        // The presenter has been released, so the result is dropped.
        if (presenter.context == null) return;
        if (request.checkResponse()) {
            List<BaseComponent> list = request.getComponents();
            // Comments are set up only when the last component is a BackgroundComponent of type 4;
            // otherwise shareInfo stays null and no comments load.
            if (list != null && list.size() > 0 && list.get(list.size() - 1).getType() == 4 && list.get(list.size() - 1) instanceof BackgroundComponent) {
                presenter.initPageInfo((BackgroundComponent) list.get(list.size() - 1));
                // Counts the components before the background one, e.g. 6 components give an
                // offset of 5.
                presenter.pageOffset = list.size() - 1;
            }
            presenter.pageMeta = request.getPageStyle();
            // pageMeta is assigned just before this because buildShareData reads it.
            presenter.buildShareData();
            if (presenter.view != null) {
                presenter.view.showInfo(request.getPageStyle());
                presenter.view.showGroups(list);
            }
            // shareInfo is non-null only if initPageInfo has run.
            if (presenter.shareInfo != null) presenter.loadCommentData();
        } else if (presenter.view != null) {
            presenter.view.hideLoading();
        }
    }
}
