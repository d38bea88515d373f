/*
 * Opens a product page when an item in the brand detail list is tapped. It builds the page action
 * from the item's product id and hands it to the page navigator with the context given at
 * construction.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.common.model.BaseModel;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BrandActionClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeRedirect;
    final BrandDetailActivity.BrandDetailViewHolder holder;
    final BaseModel item;
    final Context context;

    BrandActionClickListener(BrandDetailActivity.BrandDetailViewHolder branddetailviewholder, BaseModel basemodel, Context context1) {
        holder = branddetailviewholder;
        item = basemodel;
        context = context1;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a Robust patch handles the click, this returns early but still calls the exit hook
        // so instrumentation stays balanced.
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 2482, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Items with a null or empty product id are ignored, so the tap does nothing beyond
        // instrumentation.
        if (!TextUtils.isEmpty(item.productId)) {
            String s = NormalActivity.generateProductAction(item.productId);
            // The same generated action string is passed as both navigator arguments.
            PageNavigator.openPageWithParam(context, s, s);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
