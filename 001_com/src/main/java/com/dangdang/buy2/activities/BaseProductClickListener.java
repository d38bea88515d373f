/*
 * Opens the full product page for a clicked product, building the action from the product id and
 * passing the number 1602 with the activity's subjectId and tabParam.
 */
package com.dangdang.buy2.activities;

import com.dangdang.adapter.ProductAdapter;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BaseProductClickListener implements ProductAdapter.OnProductClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BaseProductListActivity activity;

    BaseProductClickListener(BaseProductListActivity baseproductlistactivity) {
        activity = baseproductlistactivity;
    }

    @Override
    public final void onClick(BaseProductInfo baseproductinfo, int i) {
        if (!PatchProxy.proxy(new Object[] {
                baseproductinfo, Integer.valueOf(i)
            }, this, changeQuickRedirect, false, 2277, new Class[] {
                com.dangdang.model.BaseProductInfo.class, Integer.TYPE
            }, Void.TYPE).isSupported) {
            // tabParam is read at click time, so it carries whatever tab the activity last set,
            // such as "tab=" followed by that tab's name.
            PageNavigator.openPageFull(activity, NormalActivity.generateProductAction(baseproductinfo.id), 1602, activity.subjectId, activity.tabParam);
            return;
        }
    }
}
