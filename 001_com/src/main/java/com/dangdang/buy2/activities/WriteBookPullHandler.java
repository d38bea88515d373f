/*
 * Controls pull-down on the message list. A pull may start only while hasMore is true and the
 * content sits at its top, and starting one loads messages. The load callback then calls
 * refreshComplete to end the pull, and because it inserts at the top, each pull adds a page above
 * the rows shown.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class WriteBookPullHandler implements PtrHandler {

	public static ChangeQuickRedirect patchRedirect;

	final WriteBookBuyActivity activity;

	WriteBookPullHandler(WriteBookBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{frame, content, header}, this, patchRedirect, false, 6967, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
		if (result.isSupported) {
			return (Boolean) result.result;
		}

		// Once hasMore is false, the pull is refused even when the list is at its top.
		return activity.hasMore && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		if (PatchProxy.proxy(new Object[]{frame}, this, patchRedirect, false, 6968, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
			return;
		}

		activity.loadMessages();
	}

}
