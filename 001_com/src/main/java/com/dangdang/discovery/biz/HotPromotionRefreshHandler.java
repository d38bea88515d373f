/*
 * Connects the pull-to-refresh frame of the hot promotion screen to the activity. It decides
 * whether a pull may start and, once a refresh begins, asks the activity to load the list again.
 */
package com.dangdang.discovery.biz;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class HotPromotionRefreshHandler implements PtrHandler {
	public static ChangeQuickRedirect patchRedirect;
	final HotPromotionActivity activity;

	HotPromotionRefreshHandler(HotPromotionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{frame, content, header}, this, patchRedirect, false, 30126, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
		// Without a patch, the library's default check allows a pull only when the content view
		// cannot scroll further up, that is, when it sits at its top. A patch result is unboxed
		// from Boolean.
		return proxyResult.isSupported ? (Boolean) proxyResult.result : PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
	}

	@Override
	public final void onRefreshBegin(PtrFrameLayout frame) {
		if (PatchProxy.proxy(new Object[]{frame}, this, patchRedirect, false, 30127, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
			return;
		}
		// Every pull reloads the first page, whatever list is currently shown.
		HotPromotionActivity.loadListFor(activity, false);
	}
}
