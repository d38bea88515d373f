/*
 * Turns the home page frame reply into the list of frames the view displays. When the view is
 * present, the title, banner share info and a frame refresh are applied and the data manager is
 * cleared, all before the response is checked. A good response must hold a CategoryFloor with at
 * least one tab; otherwise the view shows an error and the failure is reported through DebugLog.
 * The children of the tabs are flattened into one list, scanned for codes that change presenter
 * state, and then shown. Finally the presenter's shared comment request is dropped.
 */
package com.dangdang.buy2.index;

import com.dangdang.buy2.index.home.IndexDataManager;
import com.dangdang.buy2.index.model.CategoryFloor;
import com.dangdang.buy2.index.model.FloorBase;
import com.dangdang.buy2.index.model.FloorNode;
import com.dangdang.buy2.index.model.FloorTab;
import com.dangdang.buy2.index.recommend.HomeDataRequest;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class HomeFrameCallback implements ApiRequest.RequestCallback2 {

    final HomeDataRequest request;
    final IndexPresenter presenter;
    final IndexDataManager params;

     HomeFrameCallback(IndexPresenter presenter, HomeDataRequest request, IndexDataManager params) {
        this.presenter = presenter;
        this.request = request;
        this.params = params;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13128, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (presenter.view != null) {
            presenter.view.setTitle(request.getTitle());
            presenter.view.showBanner(request.getShareInfo());
            presenter.view.refreshFrames();

            if (params != null) {
                // Runs before the response check, so the data manager is emptied even when the
                // reply turns out to be a failure.
                params.clearAll();
            }
            if (request.checkResponse()) {
                FloorBase floorEntity = request.getHomeData();
                // A second patch check, keyed to the presenter's redirect, can end handling here
                // before any frame is shown.
                if (PatchProxy.proxy(new Object[]{floorEntity}, presenter, IndexPresenter.patchRedirect, false, 13115, new Class[]{FloorBase.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (!(floorEntity instanceof CategoryFloor)) {
                    presenter.view.showError();
                    DebugLog.reportError(presenter.context, "HomeLoadFailed", "首页框架列表为空");
                    return;
                }
                List<FloorTab> frameCategories = ((CategoryFloor) floorEntity).tabs;
                if (frameCategories == null || frameCategories.isEmpty()) {
                    presenter.view.showError();
                    DebugLog.reportError(presenter.context, "HomeLoadFailed", "首页框架列表为空");
                    return;
                }
                // Flatten the children of every tab into one list of frames
                List<FloorNode> frames = new ArrayList();
                for (FloorTab category : frameCategories) {
                    if (category != null && !ListUtils.isEmpty(category.children)) {
                        frames.addAll(category.children);
                    }
                }
                for (FloorNode frame : frames) {
                    // Any frame with this code enables the recommend request in setHeaderHeight;
                    // nothing here sets the flag back to false.
                    if ("app_guess_like2".equals(frame.code)) {
                        presenter.guessLikeEnabled = true;
                    }
                    if ("san_he_yi".equals(frame.code)) {
                        frame.parent = frame;
                    }

                }
                presenter.view.clearFrames();
                presenter.view.showFrames(frames);
                // With the shared request set to null, the next loadCatalog builds a fresh
                // CommentListRequest instead of calling nextPage on the old one.
                presenter.loadingRequest = null;
                return;
            }
            presenter.view.showError();
            DebugLog.reportError(presenter.context, "HomeLoadFailed", "获取首页框架请求网络异常");
        }
    }
}
