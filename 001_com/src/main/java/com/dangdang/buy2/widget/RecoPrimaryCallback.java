/*
 * Completion callback for the RecoRequest started by loadFirstPage: it carries no result and only
 * posts message 100 to the owner's handler, which then reads owner.firstPageRequest.
 */
package com.dangdang.buy2.widget;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Notifies the handler when the primary request completes
 */
public final class RecoPrimaryCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect quickRedirect;
	final RecoGridLayout owner;

	RecoPrimaryCallback(RecoGridLayout recoGridLayout) {
		super();
		owner = recoGridLayout;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 21830, new Class[0], void.class).isSupported) {
			return;
		}
		owner.handler.sendEmptyMessage(100);
	}
}
