/*
 * Handles one floor response for FloorListLoader, writing straight into its package fields
 * loading, floors and listener.
 */
package com.dangdang.discovery.biz.richdiscovery.article;

import com.dangdang.discovery.biz.richdiscovery.request.VideoDetailRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 加载楼层列表cb，显示或添加更多的楼层
 */
public final class FloorListCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect patchRedirect;
	final VideoDetailRequest request;
	final FloorListLoader presenter;
	final boolean append;

	FloorListCallback(FloorListLoader floorPresenter, VideoDetailRequest request, boolean append) {
		this.presenter = floorPresenter;
		this.request = request;
		this.append = append;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27897, new Class[0], void.class).isSupported) {
			return;
		}
		// Cleared before the response is checked, so a failed request still lets a later
		// loadMoreFloor try again.
		presenter.loading = false;
		if (request.checkResponse()) {
			// Each successful response adds exactly one floor, and nothing here clears the list.
			presenter.floors.add(request.detail);
			// A first load hands over the whole list and then signals completion. An append only
			// signals completion, since the new floor went into that same list object. A failure
			// notifies nobody.
			if (!append) {
				if (presenter.listener != null) {
					presenter.listener.onFloorsLoaded(presenter.floors);
					presenter.listener.onLoadComplete();
				}
			} else {
				if (presenter.listener != null) {
					presenter.listener.onLoadComplete();
				}
			}

		}
	}
}
