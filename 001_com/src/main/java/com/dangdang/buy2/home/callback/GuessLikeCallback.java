/*
 * Handles the MixDataRequest that HomePresenter.bindFloorInfo starts for one floor group. It first
 * clears the group's loaded flag so ItemClickHandler can request the group again. On a checked
 * response it shows the page config only when the request's cold version id equals the group's
 * subtitle; a mismatch clears the screen instead.
 */
package com.dangdang.buy2.home.callback;

import android.text.TextUtils;

import com.dangdang.buy2.home.component.FloorInfo;
import com.dangdang.buy2.home.request.MixDataRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 猜你喜欢商品
 */
public final class GuessLikeCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect redirect;

	final HomePresenter presenter;// 界面实例
	final FloorInfo section;// 原始的楼层绑定数据
	final MixDataRequest request;// 推荐商品请求，

	GuessLikeCallback(final HomePresenter presenter, final FloorInfo section, final MixDataRequest request) {
		this.presenter = presenter;
		this.section = section;
		this.request = request;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 11824, new Class[0], void.class).isSupported)
			return;

		// 更新状态
		if (presenter.screen == null || section == null) {
			return;
		}
		// Reset before the response check, so a failed reply also allows a new request for this
		// group.
		section.loaded = false;

		// 检测
		if (request.checkResponse()) {
			if (!TextUtils.equals(section.subtitle, request.getColdVersionId())) {
				presenter.screen.clear();
				return;
			}
			presenter.screen.showFloorInfo(request.getPageConfig());
		}
	}
}
