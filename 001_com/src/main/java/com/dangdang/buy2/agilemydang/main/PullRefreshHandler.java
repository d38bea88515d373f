/*
 * Decides whether the fragment's list may be pulled to refresh, and starts the refresh. A pull is
 * allowed only when the library's default check finds the content can be pulled down. Starting a
 * refresh checks the network first. Without a network the fragment shows its default error and a
 * toast, and nothing else happens. With a network, onExpandLoaded is called on the data manager's
 * binder and the cached recommendation items are cleared.
 */
package com.dangdang.buy2.agilemydang.main;

import android.view.View;

import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class PullRefreshHandler implements PtrHandler {
	public static ChangeQuickRedirect changeRedirect;
	final AgileMYDDFragment fragment;

	PullRefreshHandler(AgileMYDDFragment agileMYDDFragment) {
		fragment = agileMYDDFragment;
	}

	@Override
	public final boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view2) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ptrFrameLayout, view, view2}, this, changeRedirect, false, 6395, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
		if (proxy.isSupported) {
			return ((Boolean) proxy.result).booleanValue();
		}
		return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, view2);
	}

	@Override
	public final void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
		if (PatchProxy.proxy(new Object[]{ptrFrameLayout}, this, changeRedirect, false, 6396, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
			return;
		}
		if (!NetworkUtils.isNetworkAvailable(fragment.context2)) {
			fragment.showDefaultError();
			ToastManager.showQuick("抱歉网络错误，请稍后再试!");
			return;
		}
		fragment.dataManager.getBinder().onExpandLoaded();
		// The size check only skips clearing a list that is already empty; a null list is left
		// alone.
		if (fragment.recommendItems != null && fragment.recommendItems.size() > 0) {
			fragment.recommendItems.clear();
		}
	}
}
