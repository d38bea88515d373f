/*
 * Handles popup actions from the product list by opening the screen each action asks for.
 * onHelperReady switches on SearchParams.getPageNo. With 1 it routes to a URL, with 2 it opens
 * FilterActivity with the page's search state, and with 3 it opens CategoryFloatActivity. With 4
 * it opens the search page with a keyword, and other values do nothing. Data comes from the
 * presenter's CategoryState and page model. The filter and category screens are started with
 * request codes 100 and 101.
 */
package com.dangdang.buy2.legendfunny.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.dangdang.buy2.activities.CategoryFloatActivity;
import com.dangdang.buy2.activities.FilterActivity;
import com.dangdang.buy2.legendfunny.config.CategoryState;
import com.dangdang.buy2.legendfunny.contracts.PopupCallback;
import com.dangdang.buy2.legendfunny.helper.SearchParams;
import com.dangdang.buy2.legendfunny.main.FunnyLegendProductListActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 列表操作回调
 */

public final class ProductListActionHandler
		implements PopupCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	private FunnyLegendPresenter host;

	private FunnyLegendProductListActivity activity;

	public ProductListActionHandler(FunnyLegendPresenter presenter) {
		this.host = presenter;

		// The presenter's context must be a FunnyLegendProductListActivity, or this cast throws
		// ClassCastException.
		this.activity = (FunnyLegendProductListActivity) presenter.getContext();
	}

	@Override
	public final void onHelperReady(SearchParams params) {
		Intent intent;
		if (!PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 14618, new Class[]{SearchParams.class}, Void.TYPE).isSupported) {
			// Skips every action when the presenter or its model is missing or the activity is
			// finishing, so no screen opens over a closing page.
			if (this.host != null && this.host.getModel() != null && this.activity != null && !this.activity.isFinishing()) {
				switch (params.getPageNo()) {
					case 1:
						// Both the target URL (KEY_URL) and the request code (getType) come from
						// params.
						UrlDispatcher.getInstance().route(this.activity, params.getParam("KEY_URL")).withTrackInfo(params.getSource()).withRequestCode(params.getType()).start();
						break;
					case 2:
						if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14620, new Class[0], Void.TYPE).isSupported) {
							this.host.trackEventById(5101);

							intent = new Intent();
							Bundle bundle = new Bundle();
							intent.setClass(this.activity, FilterActivity.class);

							CategoryState myState = this.host.getModel();
							// All-search pages send action "all_search" with page id 1038;
							// category pages send "list_category" with 1083 and also set
							// isFromCategoryResult.
							intent.putExtra("action", myState.isAllSearch() ? "all_search" : "list_category");
							intent.putExtra("page_id", myState.isAllSearch() ? 1038 : 1083);
							intent.putExtra("keyword", myState.keyword);

							intent.putExtra("totalNumber", myState.totalCount);

							if (!myState.isAllSearch()) {
								bundle.putBoolean("isFromCategoryResult", true);
							}

							bundle.putString("pageFrom", "NewProductList");
							bundle.putString("passBack", myState.passBack);
							// template and is_pub are added only when non-empty, so the filter
							// screen finds them absent rather than empty.
							if (!CommonUtils.isEmptyString(myState.template)) {
								bundle.putString("template", myState.template);
							}
							if (!CommonUtils.isEmptyString(myState.isPub)) {
								bundle.putString("is_pub", myState.isPub);
							}

							// The page model adds its own extras to both intent and bundle before
							// the bundle is attached.
							this.host.getPageModel().putFilterExtras(intent, bundle);
							intent.putExtra("info_bundle", bundle);
							this.activity.startActivityForResult(intent, 100);
						}
						break;
					case 3:
						if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14621, new Class[0], Void.TYPE).isSupported) {
							intent = new Intent(this.activity, CategoryFloatActivity.class);
							Bundle bundle = new Bundle();

							this.host.getPageModel().putCategoryInfoList(bundle);
							// This activity's page id and the current passBack are passed along
							// with the category list.
							bundle.putInt("source_page", this.activity.getPageID());
							bundle.putString("passBack", this.host.getModel().passBack);
							intent.putExtra("info_bundle", bundle);
							this.activity.startActivityForResult(intent, 101);
						}
						break;
					case 4:
						// The keyword goes to the search page under strResult; unlike cases 1 to
						// 3, no request code is used.
						String keyword = params.getParam("KEY_SEARCH_KEY");

						if (!PatchProxy.proxy(new Object[]{keyword}, this, changeQuickRedirect, false, 14619, new Class[]{String.class}, Void.TYPE).isSupported) {
							this.host.trackEventById(4606);
							Bundle bundle = new Bundle();
							bundle.putString("strResult", keyword);
							UrlDispatcher.getInstance().route(this.host.getContext(), "index_search://").withBundle(bundle).start();
						}
						break;
				}
			}

		}
	}
}
