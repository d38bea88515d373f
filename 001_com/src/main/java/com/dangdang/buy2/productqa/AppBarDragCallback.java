/*
 * Drag callback for the detail fragment's AppBarLayout that allows dragging only while the
 * fragment's loadingMore flag is true.
 */
package com.dangdang.buy2.productqa;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 控制 AppBarLayout 是否可拖拽
 */
public final class AppBarDragCallback extends AppBarLayout.Behavior.DragCallback {
	public static ChangeQuickRedirect patchRedirect;
	final ProductQADetailFragment fragment;

	AppBarDragCallback(ProductQADetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean canDrag(@NonNull AppBarLayout appBarLayout) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{appBarLayout}, this, patchRedirect, false, 18255, new Class[]{AppBarLayout.class}, Boolean.TYPE);
		// A patched result takes precedence. Otherwise the flag is read on every drag check, so
		// changing it takes effect without reinstalling the callback.
		return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this.fragment.loadingMore;
	}
}
