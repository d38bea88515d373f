/*
 * Drives pull-to-refresh for the book-list square. A refresh resets paging to the first page,
 * raises the autoRefresh flag that the load callback uses to clear old items, and reloads. A pull
 * is allowed only when the content is scrolled to its top.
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
 * 书单广场－下拉刷新
 */
public final class BookListSquareRefreshHandler implements PtrHandler {
	final BookListSquareFragment fragment;
	BookListSquareRefreshHandler(BookListSquareFragment fragment) {
		this.fragment = fragment;
	}
	
	public static ChangeQuickRedirect patchRedirect;

	@Override
	public final void onRefreshBegin(PtrFrameLayout frame) {
		if (PatchProxy.proxy(new Object[]{frame}, this, patchRedirect, false, 30600, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
			return;
		}
		// Order matters. Page and flag are set before loadBooks, so the request fetches page 1 and
		// its result replaces the list rather than appending to it. The footer is dropped because
		// the list restarts.
		fragment.page = 1;
		fragment.autoRefresh = true;
		fragment.recyclerView.scrollToPosition(0);
		if (fragment.adapter.hasFooterView())
			fragment.adapter.removeFooterView();
		fragment.loadBooks();
	}
	
	@Override
	public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
		PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{frame, content, header}, this, patchRedirect, false, 30601, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
		if (localPatchProxyResult.isSupported) {
			return ((Boolean) localPatchProxyResult.result).booleanValue();
		}
		// The library default allows a pull only when the content view cannot scroll further up.
		return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
	}
}
