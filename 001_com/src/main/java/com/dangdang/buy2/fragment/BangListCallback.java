/*
 * Applies a chart-list response to the hot-search fragment. On success it copies the header fields
 * only for the first page, advances pageIndex, appends the items and reports how many arrived. On
 * failure it shows the error view for the first page and a toast for later pages.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.BangListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BangListCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect changeRedirect;
	final BangListRequest response;
	final HotSearchBangFragment fragment;

	BangListCallback(HotSearchBangFragment fragment, BangListRequest response) {
		this.fragment = fragment;
		this.response = response;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 12889, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// finishLoading runs before the page-active check, so the loading state is cleared even
		// when the result is then discarded.
		fragment.finishLoading();
		if (!fragment.isPageActive()) {
			return;
		}

		if (response.checkResponse()) {
			ViewUtils.setVisibility(fragment.errorView, View.GONE);
			//第一页
			if (fragment.isFirstPage) {
				//设置属性值
				fragment.headerTitle = response.getHeaderTitle();
				fragment.headerSubtitle = response.getHeaderSubtitle();
				fragment.headerImage = response.getHeaderImage();
				fragment.headerLink = response.getHeaderLink();
				fragment.headerDesc = response.getHeaderDesc();
			}
			// pageIndex advances only on success, so a failed page leaves the index where it was.
			fragment.pageIndex++;
			fragment.isFirstPage = false;

			fragment.bangList.addAll(response.getBangList());
			fragment.bangAdapter.setData(fragment.bangList);
			// The count passed on is the size of this page alone, not of the accumulated bangList.
			fragment.onBangListLoaded(response.getBangList().size());
		} else {
			if (fragment.isFirstPage) { // 首页
				ViewUtils.setVisibility(fragment.errorView, View.VISIBLE);
			} else {
				ToastManager.with(fragment.activity).show("网络异常请稍后再试");
			}
		}
	}
}
