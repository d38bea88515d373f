/*
 * Turns the presenter's CategoryState into the parameter map for a search request. While building
 * it, it also writes shared state: the static SortLabels.pageSize, the model's keyword-changed
 * flag, lastKeyword and searchSuffix, and the presenter's current id.
 */
package com.dangdang.buy2.legendfunny.helper;

import android.net.Uri;
import android.text.TextUtils;

import com.dangdang.buy2.legendfunny.config.CategoryState;
import com.dangdang.buy2.legendfunny.main.SortLabels;
import com.dangdang.buy2.legendfunny.presenter.FunnyLegendPresenter;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public final class SearchParamsBuilder {
	public static ChangeQuickRedirect patchRedirect;
	private FunnyLegendPresenter presenter;

	public SearchParamsBuilder(FunnyLegendPresenter presenter) {
		this.presenter = presenter;
	}

	public final HashMap<String, String> buildParams() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],this,patchRedirect,false,14520,new Class[0],HashMap.class);
		if(proxyResult.isSupported)return (HashMap<String, String>) proxyResult.result;
		CategoryState categoryState = presenter.getModel();
		HashMap<String, String> params = new HashMap<>();
		params.put("a", "all-search");
		params.put("c", "search");
		params.put("page_action", categoryState.isAllSearch() ? "search" : "category");
		// Sort key shop asks for shop results and a page size of 6; any other sort uses 10, which
		// is also sent as pageSize below.
		if (TextUtils.equals(categoryState.sortKey, "shop")) {
			params.put("show_shop", "1");
			SortLabels.pageSize = 6;
		} else {
			SortLabels.pageSize = 10;
		}
		params.put("sort_type", categoryState.sortKey);
		// Filter entries are added after the fixed keys, so they can replace a, c, page_action or
		// sort_type, while the keys put below override them.
		params.putAll(categoryState.filterState.getSelectFilter().getFilter());
		// The flag compares against the keyword of the previous build, so a second call with the
		// same keyword reports false.
		if (!TextUtils.equals(categoryState.lastKeyword, categoryState.keyword)) {
			categoryState.setKeywordChanged(true);
		} else {
			categoryState.setKeywordChanged(false);
		}
		categoryState.lastKeyword = categoryState.keyword;
		if (!CommonUtils.isEmptyString(categoryState.keyword)) {
			// The keyword is URI-encoded; for example 'red shoes' becomes 'red%20shoes'.
			params.put("keyword", Uri.encode(categoryState.keyword));
		}
		if (!CommonUtils.isEmptyString(categoryState.getCategoryId())) {
			params.put("cid", categoryState.getCategoryId());
		}
		params.put("page_version", "new1");
		params.put("page", String.valueOf(categoryState.page));
		params.put("pageSize", String.valueOf(SortLabels.pageSize));
		if (!CommonUtils.isEmptyString(categoryState.promotionId)) {
			params.put("promotion_id", categoryState.promotionId);
		}
		params.put("img_size","e");
		if(!CommonUtils.isEmptyString(categoryState.passBack)){
			params.put("passback",categoryState.passBack);
		}
		categoryState.searchSuffix = "";
		presenter.setCurrentId(categoryState.getCategoryId());
		return params;
	}

}
