/*
 * Drives the pull-to-refresh frame on the main fragment. checkCanDoRefresh allows a pull only when
 * the library's default check says the content can be pulled down. onRefreshBegin shows the error
 * layout and a toast when the network is unavailable. Otherwise it asks the presenter's request
 * helper to reload, then empties the fragment's recommendation list.
 */
package com.dangdang.buy2.agilemydang.main;

import android.view.View;

import com.dangdang.buy2.agilemydang.floor.FloorEventListener;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class PtrRefreshHandler implements PtrHandler {
    /** Robust 热修复补丁入口，供 PatchProxy 使用 */
    public static ChangeQuickRedirect patchRedirect;

    final AgileMYDDFragment fragment;

    PtrRefreshHandler(AgileMYDDFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 检查是否可以刷新
     */
    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{frame, content, header}, this, patchRedirect, false, 7515, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    /**
     * 刷新方法
     */
    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        if (PatchProxy.proxy(new Object[]{frame}, this, patchRedirect, false, 7516, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no network, the error layout and a toast take the place of the refresh, and no
        // request is made.
        if (!NetworkUtils.isNetworkAvailable(fragment.mContext)) {
            fragment.showErrorLayout();
            ToastManager.showToast("抱歉网络错误，请稍后再试!");
            return;
        }

        // getRequester creates the request helper on first use, so this works even if nothing has
        // asked for it yet. fragment.dataProvider itself must be set.
        AgileMYDDPresenter dataProvider = fragment.dataProvider;
        FloorEventListener request = dataProvider.getRequester();
        request.onExpandLoaded();

        // The recommendation items are cleared only when there are some. A null list stays null.
        if (fragment.recommendItems != null && !fragment.recommendItems.isEmpty()) {
            fragment.recommendItems.clear();
        }
    }
}
