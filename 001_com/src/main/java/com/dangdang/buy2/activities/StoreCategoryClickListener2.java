/*
 * Handles a click on a store category row, with the behavior chosen by whether the owning adapter
 * shows the first or the second level. A first-level category with subcategories fills and shows
 * the second-level list. A first-level category without subcategories, or any second-level
 * category, routes to the shop category search page through UrlDispatcher, with the category name
 * as the search title.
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

@NBSInstrumented
public final class StoreCategoryClickListener2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivityStoreCategory.CategoryAdapter owner;
    final ModelStoreMain.ModelStoreCategory category;

    StoreCategoryClickListener2(final ActivityStoreCategory.CategoryAdapter adapter, final ModelStoreMain.ModelStoreCategory category) {
        this.owner = adapter;
        this.category = category;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2115, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        if (owner.firstLevel)
        {
            /***  当点击第一层时，展开子分类 ***/
            owner.activity.secondLevelList.setVisibility(View.GONE);

            if (category.subCategory.isEmpty()) {
                //没有子类，直接跳转分类搜索
                Bundle bundle = new Bundle();
                bundle.putString("search_title", category.cName);
                UrlDispatcher.getInstance().route(owner.activity.mContext, "shop_category://id=" + category.cShopId + "&cid=" + category.cId).open(bundle);
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Clearing before adding keeps the previous category's children from piling up in the
            // second-level adapter.
            owner.activity.secondLevelAdapter.clear();
            owner.activity.secondLevelList.setVisibility(View.VISIBLE);
            owner.activity.secondLevelAdapter.addCategories(category.subCategory);
        }
        else
        {
            /*** 当点击第二层时，直接跳转分类搜索 ***/
            Bundle bundle = new Bundle();
            bundle.putString("search_title", category.cName);
            // This builds the same route and bundle as the first-level branch, so both paths open
            // the same search page for the same category.
            UrlDispatcher.getInstance().route(owner.activity.mContext, "shop_category://id=" + category.cShopId + "&cid=" + category.cId).open(bundle);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
