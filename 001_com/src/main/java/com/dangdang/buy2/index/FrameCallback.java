/*
 * Handles the reply to the home frame request started by HomePresenter.addMainTab. It shows the
 * request's config floors and a loading state and tells the data manager to disable tracking. It
 * then passes the parsed floors to HomePresenter.dispatchResult, or hides loading and logs an
 * error when the response check fails.
 */
package com.dangdang.buy2.index;

import com.dangdang.buy2.index.main.HomeDataManager;
import com.dangdang.buy2.index.model.IndexModule;
import com.dangdang.buy2.index.modules.HomeDataRequest;
import com.dangdang.core.log.AppLogger;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description: 首页框架请求回调
 */
public final class FrameCallback implements RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final HomePresenter home;
    final HomeDataRequest mixRequest;
    final HomeDataManager listener;

    FrameCallback(HomePresenter home, HomeDataRequest mixRequest, HomeDataManager listener) {
        this.home = home;
        this.mixRequest = mixRequest;
        this.listener = listener;
    }

    @Override
    public void callBack() {
        // When a Robust patch takes this call, the original body is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15930, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no view, nothing is shown, dispatched or logged.
        if (home.view == null) {
            return;
        }
        home.view.showFloorData(mixRequest.getConfig());
        home.view.showLoading();
        if (listener != null) {
            listener.disableTrack();
        }
        if (mixRequest.checkResponse()) {
            IndexModule module = mixRequest.getHomeFloors();
            home.dispatchResult(module);
        } else {
            home.view.hideLoading();
            AppLogger.logError(home.context, "HomeLoadFailed", "获取首页框架请求网络异常");
        }
    }
}
