/*
 * Connects the pull-to-refresh frame to BrandSecondKillActivity. A pull resets paging, sets
 * hasMoreFlag and loads again. LoadMoreCallback and RefreshCallback read that flag to clear the
 * old list and end the refresh.
 */
package com.dangdang.buy2.secondkill.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class PullRefreshHandler implements PtrHandler {

	public static ChangeQuickRedirect changeQuickRedirect;
	final BrandSecondKillActivity activity;

	PullRefreshHandler(BrandSecondKillActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefreshBegin(PtrFrameLayout frame) {
		if (!PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 18848, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
			this.activity.resetPaging();
			// The flag has to be set before loadNextPage so that the response replaces the list
			// instead of adding to it.
			this.activity.hasMoreFlag = true;
			this.activity.adapter.enableFloorHighlight();
			this.activity.loadNextPage();
		}
	}

	@Override
	public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{frame, content, header}, this, changeQuickRedirect, false, 18849, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
		// A redirected result is used as is. Otherwise the frame library's default check decides
		// whether the content can be pulled down.
		return result.isSupported?((Boolean)result.result).booleanValue():PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
	}
}
