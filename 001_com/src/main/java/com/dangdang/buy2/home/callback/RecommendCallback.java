/*
 * Fills an empty floor with recommended products once the QuerySearchRequest from
 * HomePresenter.showFloor returns. On a checked response, HelperPatch converts the recommend list
 * using the floor's address, the result becomes the floor's items, and the floor is added to the
 * screen. A cleared screen, a null floor or a failed check leaves the floor empty.
 */
package com.dangdang.buy2.home.callback;

import com.dangdang.buy2.home.component.Floor;
import com.dangdang.buy2.home.helper.HelperPatch;
import com.dangdang.buy2.recommend.request.QuerySearchRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 推荐商品请求回调，更新楼层
 */
public final class RecommendCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect redirect;

	final HomePresenter presenter;// 界面实例
	final Floor item;// 原始的楼层数据
	final QuerySearchRequest request;// 推荐商品请求

	RecommendCallback(final HomePresenter presenter, final Floor item, final QuerySearchRequest request) {
		this.presenter = presenter;
		this.item = item;
		this.request = request;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 11825, new Class[0], void.class).isSupported)
			return;

		// 更新状态
		if (presenter.screen == null || item == null) {
			return;
		}

		// 检测
		if (request.checkResponse()) {
			// 格式转化
			item.setItems(HelperPatch.convert(request.getRecommendList(), item.getAddress()));
			presenter.screen.addFloor(item);
		}
	}
}
