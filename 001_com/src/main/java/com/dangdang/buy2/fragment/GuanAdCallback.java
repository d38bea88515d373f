/*
 * Merges a page of feed products into the fragment's list adapter. On a refresh (append false) the
 * old feed rows are removed first. Each new product then gets the template's componentId, the ad
 * product view type and a running position. The load-more row goes back at the end only when the
 * loader reports more pages. feedList mirrors the feed rows held by the adapter, so both are
 * changed together.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.GuanAdRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息流楼层.
 *
 */
public final class GuanAdCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect changeRedirect;
	final GuanFragment fragment;
	final GuanInfo template;
	final GuanAdRequest loader;
	final boolean append;

	GuanAdCallback(GuanFragment fragment, GuanAdRequest loader, boolean append, GuanInfo template) {
		this.fragment = fragment;
		this.loader = loader;
		this.append = append;
		this.template = template;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 12834, new Class[0], Void.TYPE).isSupported) {
			return;
		}

		if (fragment.destroyed || fragment.adapter == null) {
			return;
		}
		fragment.loadingFeed = false;
		List<GuanInfo> products = loader.getProducts();
		if (products != null && products.size() > 0) {
			// The load-more row is taken out first, so new products land above it.
			fragment.adapter.removeItem(fragment.loadMoreInfo);
			if (!append) { // 下拉刷新
				fragment.adapter.removeItems(fragment.feedList);
				fragment.feedList.clear();
			}
			List<GuanInfo> filterInfos = new ArrayList<>();
			// When appending, positions continue after the existing feed: with 20 rows loaded, the
			// new products are numbered 20, 21 and so on. A refresh numbers from 0.
			int position = append ? fragment.feedList.size() : 0;
			for (GuanInfo info : products) {
				info.componentId = template.componentId;
				info.itemViewType = "dd_item_guan_ad_product";
				info.position = position;
				filterInfos.add(info);
				position++;
			}
			fragment.feedList.addAll(filterInfos);
			fragment.adapter.addItems(filterInfos);
			fragment.feedPage++;
			// 判断是否可以加载更多
			if (loader.hasMore()) {
				fragment.hasMoreFeed = true;
				fragment.adapter.addItem(fragment.loadMoreInfo);
			} else {
				fragment.hasMoreFeed = false;
			}
		} else {
			// An empty result still drops the load-more row and leaves hasMoreFeed unchanged.
			fragment.adapter.removeItem(fragment.loadMoreInfo);
			if (!append) { // 下拉刷新
				fragment.adapter.removeItems(fragment.feedList);
				fragment.feedList.clear();
			}
		}

	}
}
