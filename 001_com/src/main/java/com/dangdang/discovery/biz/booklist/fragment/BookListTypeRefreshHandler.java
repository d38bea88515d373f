/*
 * Pull-to-refresh handler for the book-list type page. A refresh sets page 1 and raises the
 * initialized flag, which the type load callback uses to clear old items and end the refresh. It
 * then scrolls to the top, drops the footer and reloads.
 */
package com.dangdang.discovery.biz.booklist.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 书单-刷新
 */
public final class BookListTypeRefreshHandler implements PtrHandler {
	final BookListTypeFragment fragment;
	BookListTypeRefreshHandler(BookListTypeFragment fragment) {
		this.fragment = fragment;
	}
	
	public static ChangeQuickRedirect patchRedirect;

	@Override
	public final void onRefreshBegin(PtrFrameLayout frame) {
		if (PatchProxy.proxy(new Object[]{frame}, this, patchRedirect, false, 30619, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
			return;
		}
		// These fields must be set before loadData, so the request targets page 1 and its reply is
		// treated as a replacement.
		fragment.page = 1;
		fragment.initialized = true;
		fragment.recyclerView.scrollToPosition(0);
		if (fragment.adapter.hasFooterView())
			fragment.adapter.removeFooterView();
		fragment.loadData();
	}
	
	@Override
	public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{frame, content, header}, this, patchRedirect, false, 30620, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
		if (localPatchProxyResult.isSupported) {
			return ((Boolean) localPatchProxyResult.result).booleanValue();
		}
		// A pull starts only when the library default finds the content scrolled to its top.
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
	}
}
