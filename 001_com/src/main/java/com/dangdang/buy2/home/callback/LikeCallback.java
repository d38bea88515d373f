/*
 * Handles the first-order request that HomePresenter.updateFloor starts. While the screen is
 * attached, it reads isFirstOrder and passes it, with the original floor, to applyFirstOrder. That
 * method updates the floor's first NewCustomerItem and refreshes the floor.
 */
package com.dangdang.buy2.home.callback;

import com.dangdang.buy2.home.component.Floor;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.FirstOrderRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 新用户区域回调
 */
public final class LikeCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect redirect;

	final HomePresenter presenter;// 界面实例
	final Floor item;// 原始的楼层数据
	final FirstOrderRequest request;// 首单请求

	LikeCallback(final HomePresenter presenter, final Floor item, final FirstOrderRequest request) {
		this.presenter = presenter;
		this.item = item;
		this.request = request;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 11829, new Class[0], void.class).isSupported)
			return;
		// 界面是否显示
		if (presenter.screen == null)
			return;

		// 检测
		final boolean result = request.isFirstOrder();
		// No checkResponse gate runs first; the value is applied as read.
		presenter.applyFirstOrder(item, result);
	}
}
