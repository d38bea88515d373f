/*
 * Handles the response for one scene list page. It first hides loading and both status views. On
 * success it stores the page info, rule title and share info, then either shows the items for the
 * current pageNumber or, when none came back and the adapter is empty, shows the empty view. A
 * failure on page 1 swaps the list for the error view.
 */
package com.dangdang.buy2.bang.fragment;

import android.view.View;

import com.dangdang.buy2.bang.request.RankDetailRequest;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 榜单数据回调
 */
public final class SceneBangDataCallback implements RequestCallback {

	public static ChangeQuickRedirect changeQuickRedirect;
	final SceneBangFragment fragment;
	/**
	 * Request whose parsed result this callback reads once it completes.
	 */
	final RankDetailRequest response;
	/**
	 * Passed as a string to initShareInfo.
	 */
	final int position;

	SceneBangDataCallback(SceneBangFragment fragment, RankDetailRequest response, int position) {
		this.fragment = fragment;
		this.response = response;
		this.position = position;
	}

	@Override
	public void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8194, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		SceneBangFragment.hideLoading(fragment);
		// Both status views are hidden first so a stale error or empty state does not outlast a
		// later response.
		fragment.emptyView.setVisibility(View.GONE);
		fragment.errorView.setVisibility(View.GONE);
		if (response.checkResponse()) { // 请求成功
			fragment.pageInfo = response.getPageInfo();
			fragment.sceneTitle = response.getRankRule();
			fragment.initShareInfo(response.getShareInfo(), String.valueOf(position));
			if (!ListUtils.isEmpty(response.getRankItems())) { // 返回数据不为空
				fragment.showRankList(fragment.pageNumber, response.getRankItems());
				return;
			} else { // 返回的数据是空的
				// An empty later page with rows already shown leaves the screen unchanged.
				if (ListUtils.isEmpty(fragment.adapter.getData())) {
					fragment.emptyView.setVisibility(View.VISIBLE);
					return;
				}
			}
		} else { // 请求失败
			if (fragment.pageNumber == 1) {
				fragment.recyclerView.setVisibility(View.GONE);
				fragment.errorView.setVisibility(View.VISIBLE);
			}
		}
	}

}
