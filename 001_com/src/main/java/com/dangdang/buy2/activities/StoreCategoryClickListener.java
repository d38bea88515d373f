/*
 * Handles taps on a category row in the shop category screen. A first-level category with no
 * subcategories, or any second-level category, opens the shop category search through
 * UrlDispatcher with the category name as search title. A first-level category that has
 * subcategories instead fills and shows the subcategory panel.
 */
package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.view.View;

import com.dangdang.buy2.model.ModelStoreMain;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class StoreCategoryClickListener implements
		View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final ActivityStoreCategory.CategoryHolder owner;
	final ModelStoreMain.ModelStoreCategory category;

	StoreCategoryClickListener(ActivityStoreCategory.CategoryHolder holder,
			ModelStoreMain.ModelStoreCategory category) {
		super();
		this.owner = holder;
		this.category = category;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(
				new Object[] { v }, this, patchRedirect, false, 3240, new Class[] { View.class },
				Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		if (owner.isFirstLevel) {// 点击一级分类
			// The subcategory panel is hidden on every first-level tap and shown again only when
			// the tapped category has children.
			owner.activity.subCategoryLayout.setVisibility(View.GONE);
			// subCategory must not be null here; an empty list counts as no children.
			if (category.subCategory.isEmpty()) {// 无二级分类
				Bundle bundle = new Bundle();
				bundle.putString("search_title", category.cName);
				UrlDispatcher
						.getInstance()
						.resolveAction(
								owner.activity.mContext,
								"shop_category://id=" + category.cShopId
										+ "&cid=" + category.cId).navigate(bundle);
			} else {// 有二级分类
				// Clearing first means the panel holds only the tapped category's children,
				// whatever setItems does with rows already present.
				owner.activity.subCategoryAdapter.clear();
				owner.activity.subCategoryLayout.setVisibility(View.VISIBLE);
				owner.activity.subCategoryAdapter.setItems(category.subCategory);
			}
		} else {// 点击二级分类
			Bundle bundle = new Bundle();
			bundle.putString("search_title", category.cName);
			UrlDispatcher.getInstance().resolveAction(owner.activity.mContext, "shop_category://id=" + category.cShopId + "&cid=" + category.cId).navigate(bundle);
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
