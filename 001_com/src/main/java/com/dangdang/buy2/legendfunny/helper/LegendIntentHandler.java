/*
 * Copies a launching Intent's extras into the presenter's CategoryState and reacts to results from
 * child screens. handleIntent picks search or category mode and fills in the keyword, sort,
 * filters and extra parameters. handleActivityResult acts only on RESULT_OK (-1). It either posts
 * events on the EventBus, or updates the category and filters and then restarts loading through
 * the Presenter found with findAction. All state lives in the model of the FunnyLegendPresenter
 * passed in.
 */
package com.dangdang.buy2.legendfunny.helper;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.buy2.legendfunny.adapter.LegendShopPagerAdapter;
import com.dangdang.buy2.legendfunny.config.CategoryState;
import com.dangdang.buy2.legendfunny.contracts.FilterView;
import com.dangdang.buy2.legendfunny.contracts.Presenter;
import com.dangdang.buy2.legendfunny.main.SortLabels;
import com.dangdang.buy2.legendfunny.presenter.FunnyLegendPresenter;
import com.dangdang.buy2.legendfunny.widget.LegendNormalSortWidget;
import com.dangdang.buy2.productlist.model.ProductListEvent;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.CategoryFloatItem;
import com.dangdang.model.SelectFilter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import de.greenrobot.event.EventBus;

import java.net.URLDecoder;

public final class LegendIntentHandler {
	public static ChangeQuickRedirect patchRedirect;
	private FunnyLegendPresenter presenter;

	public LegendIntentHandler(FunnyLegendPresenter presenter) {
		this.presenter = presenter;
	}

	public final void handleIntent(Intent intent) {
		// A PatchProxy result with isSupported set means the call was handled there, so the body
		// is skipped; the other methods open the same way.
		if(PatchProxy.proxy(new Object[]{intent},this,patchRedirect,false,14514,new Class[]{Intent.class},void.class).isSupported)return;
		if (intent == null)
			return;
		CategoryState categoryState = presenter.getModel();
		Bundle bundle = intent.getExtras();
		if (bundle == null)
			return;
		// Exceptions are caught and printed, so a failure leaves the model partly updated.
		try {
			categoryState.productAuthorMore = bundle.getBoolean("is_prouduct_author_more", false);
			categoryState.action = bundle.getString("action");
			categoryState.referPage = bundle.getString("refer_page");
			// In search mode the keyword comes from the first non-empty of the query, keyword, key
			// and publisher extras; the other branch leaves the keyword untouched.
			if ("all_search".equals(categoryState.action)) {
				String query = bundle.getString("query");
				if (CommonUtils.isEmptyString(query)) {
					categoryState.keyword = bundle.getString("keyword");
					if (CommonUtils.isEmptyString(categoryState.keyword)) {
						categoryState.keyword = bundle.getString("key");
					}
					if (CommonUtils.isEmptyString(categoryState.keyword)) {
						categoryState.keyword = bundle.getString("publisher");
					}
				} else {
					categoryState.keyword = query;
				}
				if (!CommonUtils.isEmptyString(categoryState.keyword)) {
					try {
						// A keyword that fails to decode becomes an empty string.
						categoryState.keyword = URLDecoder.decode(categoryState.keyword);
					} catch (Exception e) {
						categoryState.keyword = "";
					}
					//字数限制
					if (categoryState.keyword.trim().length() > 150) {
						categoryState.keyword = categoryState.keyword.trim().substring(0, 150);
					}
				}
				presenter.setPageId(1038);
				categoryState.setCategoryId(bundle.getString("cid"));
				categoryState.setAllSearch(true);
			} else {
				categoryState.setCategoryName(bundle.getString("category_name"));
				presenter.setPageId(1083);
				categoryState.setCategoryId(bundle.getString("cid"));
				categoryState.setAllSearch(false);
			}
			categoryState.promotionId = bundle.getString("promotion_id");
			categoryState.sortKey = bundle.getString("sort_type");
			if (TextUtils.isEmpty(categoryState.sortKey)) {
				categoryState.setDefaultSortType();
			}
			// A FILTER extra replaces the filter selection; without one, earlier filters are
			// cleared.
			if (bundle.getSerializable("FILTER") != null) {
				categoryState.filterState.setSelectFilter((SelectFilter) bundle.getSerializable("FILTER"));
			} else {
				categoryState.clearFilters();
			}
			for (String key : SortLabels.filterKeys) {
				String temp = bundle.getString(key);
				if (!CommonUtils.isEmptyString(temp)) {
					categoryState.addParam(key, temp);
				}
			}
			// att_key names further extras joined by '&': 'color&size' passes the color and size
			// extras, which may be null, to addParam.
			String keys = bundle.getString("att_key");
			if (!CommonUtils.isEmptyString(keys)) {
				String[] keys2 = keys.split("&");
				if (keys2 != null) {
					for (String key : keys2) {
						categoryState.addParam(key, bundle.getString(key));
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
		if(PatchProxy.proxy(new Object[]{requestCode,resultCode,data},this,patchRedirect,false,14515,
				new Class[]{int.class,int.class,Intent.class},void.class).isSupported)
			return;
		if (resultCode == -1) {
			switch (requestCode) {
				case 200:
					EventBus.getDefault().post(new ProductListEvent(3));
					break;
				case 100:
					handleShopResult(data);
					break;
				case 101:
					handleCategoryResult(data);
					break;
				case 102:
					EventBus.getDefault().post(new LegendShopPagerAdapter.ShopViewState());
					break;
				case 201:    //领取商品优惠券
					if(PatchProxy.proxy(new Object[]{data},this,patchRedirect,false,14517,new Class[]{Intent.class},void.class).isSupported)
						return;
					// A missing coupon_error_code reads as -1 and posts ProductListEvent(5); only
					// 0 and 500 post ProductListEvent(4).
					int val = data.getIntExtra("coupon_error_code", -1);
					if (val == 0 || val == 500) {
						EventBus.getDefault().post(new ProductListEvent(4));
					} else {
						EventBus.getDefault().post(new ProductListEvent(5));
					}
					break;
			}
		}
	}

	/**
	 * Applies a shop-screen result: page 1, cleared filters, the returned category and filter, the
	 * sort widget's filter mark, then a reload.
	 */
	private void handleShopResult(Intent result) {
		if(PatchProxy.proxy(new Object[]{result},this,patchRedirect,false,14518,new Class[]{Intent.class},void.class).isSupported)return;
		if (result == null || result.getExtras() == null) {
			return;
		}
		CategoryState categoryState = presenter.getModel();
		categoryState.page = 1;
		categoryState.clearFilters();
		Bundle bundle = result.getExtras();
		String cid = bundle.getString("CID", "");
		// This comparison must come before setCategoryId below, or the ids would always match and
		// paging would never reset.
		if (!TextUtils.equals(cid, categoryState.getCategoryId()))
			categoryState.resetPaging();
		if (bundle.getSerializable("FILTER") != null) {
			categoryState.filterState.setSelectFilter((SelectFilter) bundle.getSerializable("FILTER"));
			categoryState.filterState.reset();
		}
		LegendNormalSortWidget widget = (LegendNormalSortWidget) presenter.getFloorByName("normalSort");
		// The normalSort floor may be absent; when present it is marked while any effective filter
		// remains.
		if (widget != null)
			widget.setFilterSelected(!categoryState.filterState.hasNoEffectiveFilter());
		categoryState.setCategoryId(cid);
		categoryState.setCategoryName(bundle.getString("CIDNAME", ""));
		categoryState.hasCid = !CommonUtils.isEmptyString(categoryState.getCategoryId());
		((Presenter) presenter.findAction(Presenter.class)).start();
	}

	/**
	 * Applies a category-picker result: paging always resets, and the CFI entity, when present,
	 * supplies the id and name, otherwise the old category stays.
	 */
	private void handleCategoryResult(Intent result) {
		if(PatchProxy.proxy(new Object[]{result},this,patchRedirect,false,14516,new Class[]{Intent.class},void.class).isSupported)return;
		if (result == null || result.getExtras() == null) {
			return;
		}
		Bundle bundle = result.getExtras();
		CategoryState categoryState = presenter.getModel();
		categoryState.resetPaging();
		CategoryFloatItem entity = (CategoryFloatItem) bundle.getSerializable("CFI");
		if (entity != null) {
			categoryState.setCategoryId(entity.ci.key);
			categoryState.setCategoryName(entity.catname);
		}
		// The filter view shows only when a category id is set, and loading then restarts.
		categoryState.hasCid = !CommonUtils.isEmptyString(categoryState.getCategoryId());
		((FilterView) presenter.findAction(FilterView.class)).setFilterVisible(categoryState.hasCid);
		((Presenter) presenter.findAction(Presenter.class)).start();
	}


}
