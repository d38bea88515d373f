/*
 * Completes a floor detail request for one module item. The item is handed to the data callback
 * only when the response checks out, the presenter still holds items and the item's module id is
 * 19.
 */
package com.dangdang.buy2.agilemydang.main;

import com.dangdang.buy2.agilemydang.floor.FloorDetailRequest;
import com.dangdang.buy2.agilemydang.model.AgileModuleItem;
import com.dangdang.buy2.agilemydang.viewholder.DataCallback;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TabRequestCallback implements RequestCallback2 {
	public static ChangeQuickRedirect changeRedirect;
	final AgileMYDDPresenter presenter;
	final DataCallback callback;
	final FloorDetailRequest request;
	final AgileModuleItem item;

	TabRequestCallback(AgileMYDDPresenter agileMYDDPresenter, DataCallback callback, FloorDetailRequest request, AgileModuleItem agileModuleItem) {
		this.presenter = agileMYDDPresenter;
		this.callback = callback;
		this.request = request;
		this.item = agileModuleItem;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 6356, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// A null callback ends the call before the request's response is checked.
		if (callback == null) {
			return;
		}
		// All three must hold; for example, with an empty presenter list even a good response
		// delivers nothing.
		if (request.checkResponse() && !ListUtils.isEmpty(presenter.items) && item.moduleId == 19) {
			callback.onDataReady(item);
		}
	}
}
