/*
 * Turns the presenter's current LegendState into the query map for a product search or category
 * request. Besides building the map, it changes shared state: it sets the static
 * LegendProductConfig.pageSize, records whether the keyword changed since the last build, clears
 * the pending token and passes the category id back to the presenter, and only then appends
 * location parameters.
 */
package com.dangdang.buy2.legend.helper;

import android.net.Uri;
import android.text.TextUtils;

import com.dangdang.buy2.legend.filter2.LegendState;
import com.dangdang.buy2.legend.main.LegendProductConfig;
import com.dangdang.buy2.legend.presenter.LegendPresenter;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.helper.LocationPrefs;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

/**
 * 请求参数构建
 */
public final class SearchParamsBuilder {
	public static ChangeQuickRedirect changeQuickRedirect;

	private LegendPresenter dataSource;

	public SearchParamsBuilder(LegendPresenter dataSource) {
		this.dataSource = dataSource;
	}

	/**
	 * 构建请求参数
	 */
	public final HashMap<String, String> buildSearchParams() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14037, new Class[0], HashMap.class);
		if (result.isSupported) {
			return (HashMap) result.result;
		}
		LegendState state = dataSource.getHeader();
		HashMap<String, String> params = new HashMap<>();
		//搜索页和类目页的区别参数
		params.put("a", "all-search");
		params.put("c", "search");
		params.put("page_action", state.isSearch() ? "search" : "category");
		//sortType
		if (TextUtils.equals(state.sortType, "shop")) {
			params.put("show_shop", "1");
			LegendProductConfig.pageSize = 6;
		} else {
			LegendProductConfig.pageSize = 10;
		}
		params.put("sort_type", state.sortType);
		//筛选信息
		params.putAll(state.conditions.getConditionMap().toParamMap());

		//关键词
		if (state.isSearch()) {
			// The comparison runs before lastKeyword is overwritten, so two builds in a row with
			// the same keyword mark the second one unchanged, while the first is marked changed
			// only if it differed from the build before.
			if (!TextUtils.equals(state.lastKeyword, state.getKeyword())) {
				state.setKeywordChanged(true);
			} else {
				state.setKeywordChanged(false);
			}
			state.lastKeyword = state.getKeyword();
			if (!CommonUtils.isEmptyString(state.getKeyword())) {
				String keyword = state.getKeyword();
				// The keyword is URI-encoded before it goes into the map, and an empty keyword
				// adds no entry.
				params.put("keyword", Uri.encode(keyword));
			}
		}
		if (!CommonUtils.isEmptyString(state.getCategoryId())) {
			params.put("cid", state.getCategoryId());
		}
		params.put("page_version", "new2");

		//page
		params.put("page", String.valueOf(state.pageIndex));

		//pageSize
		params.put("pageSize", String.valueOf(LegendProductConfig.pageSize));
		//promotionId
		if (!CommonUtils.isEmptyString(state.promotionId)) {
			params.put("promotion_id", state.promotionId);
		}
		//返回尺寸参数
		params.put("img_size", "e");
		//passback
		if (!CommonUtils.isEmptyString(state.passBack)) {
			params.put("passback", state.passBack);
		}
		//清空token
		state.pendingToken = "";
		dataSource.setCurrentId(state.getCategoryId());
		LocationPrefs.addLocationParams(dataSource.getContext(), params);
		return params;
	}

}
