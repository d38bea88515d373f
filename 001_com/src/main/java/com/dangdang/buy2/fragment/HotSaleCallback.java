/*
 * Fills the hot-sale fragment from a response. It stores the top and title sections and replaces
 * each banner list only when the response has entries for it. Sections are added to the adapter in
 * the order top, title, image banners, banners. The empty view appears when both banner lists end
 * up empty.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.buy2.common.ad.AdBannerInfo;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.HotSaleRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class HotSaleCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect changeRedirect;
	final HotSaleFragment fragment;
	final HotSaleRequest data;

	HotSaleCallback(HotSaleFragment fragment, HotSaleRequest data) {
		this.fragment = fragment;
		this.data = data;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 12853, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// fragment销毁
		if (fragment.isDetached()) {
			return;
		}
		fragment.emptyView.setVisibility(View.GONE);
		fragment.loadingView.setVisibility(View.INVISIBLE);
		fragment.topSection = data.getTopSection();
		fragment.titleSection = data.getTitleSection();
		List<AdBannerInfo> adBannerList = data.getBannerList();
		List<AdBannerInfo> adImageBannerList = data.getImageBannerList();
		// A null or empty list from the response keeps the previous entries rather than clearing
		// them.
		if (adBannerList != null && adBannerList.size() > 0) {
			fragment.adBannerList.clear();
			fragment.adBannerList.addAll(adBannerList);
		}
		if (adImageBannerList != null && adImageBannerList.size() > 0) {
			fragment.adImageBannerList.clear();
			fragment.adImageBannerList.addAll(adImageBannerList);
		}
		fragment.adapter.addSection(fragment.topSection);
		fragment.adapter.addSection(fragment.titleSection);
		// The image banner section is skipped when empty, while the banner section is added even
		// when empty.
		if (!fragment.adImageBannerList.isEmpty()) {
			fragment.adapter.addSection(fragment.adImageBannerList);
		}
		fragment.adapter.addSection(fragment.adBannerList);

		fragment.adapter.notifyDataSetChanged();

		if (fragment.adBannerList.isEmpty() && fragment.adImageBannerList.isEmpty()) {
			fragment.emptyView.setVisibility(View.VISIBLE);
		}
	}
}
