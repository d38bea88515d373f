/*
 * Handles the home data request from HomePresenter.bindFloorText. While the screen is attached, it
 * hides loading. On a checked response it then shows the top buttons and passes the floor groups
 * to showFloors. A failed check or missing home data makes the screen call showLoading instead.
 */
package com.dangdang.buy2.home.callback;

import com.dangdang.buy2.home.component.FloorContent;
import com.dangdang.buy2.home.request.HomeDataRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 首页请求回调
 */
public final class TabsCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect redirect;

	final HomePresenter presenter;
	final HomeDataRequest request;

	TabsCallback(final HomePresenter presenter, final HomeDataRequest request) {
		this.presenter = presenter;
		this.request = request;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 11823, new Class[0], void.class).isSupported)
			return;
		// 界面是否显示
		if (presenter.screen == null)
			return;
		// Hidden before the check, so every reply that reaches the screen ends the loading state
		// first.
		presenter.screen.hideLoading();

		// 检测
		if (request.checkResponse()) {
			// 1.闪抢活动图片展示
			presenter.screen.showPromoGroup(request.getTopButtons());

			// 2.渲染楼层数据
			final FloorContent home = request.getHomeData();

			if (home != null) {
				presenter.showFloors(home.infos);
				return;
			}
			presenter.screen.showLoading();
			return;
		}
		presenter.screen.showLoading();
	}
}
