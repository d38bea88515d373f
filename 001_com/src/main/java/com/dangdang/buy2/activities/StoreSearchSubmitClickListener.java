/*
 * Starts a shop keyword search screen from the typed keyword. It builds a shopmidsearch action URL
 * from the shop id, the isDDShop flag and the keyword, and resolves it to an Intent through
 * UrlDispatcher. It then attaches the current category items and starts the Intent from the
 * activity's context.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class StoreSearchSubmitClickListener implements
        View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ActivityStoreSearch activity;

    StoreSearchSubmitClickListener(ActivityStoreSearch activityStoreSearch) {
        super();
        this.activity = activityStoreSearch;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 3274, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        String url = String.format("shopmidsearch://id=%s&isDDShop=%s&keyword=%s", activity.searchParams.shopId,
                activity.isDDShop ? "1" : "0", activity.inputKeyword);
        Intent intent = UrlDispatcher
                .getInstance()
                .resolveAction(
                        activity.mContext,
                        url).getIntent();
        intent.putExtra("cateList", activity.categoryItems);
        // With SINGLE_TOP and CLEAR_TOP together, if the target activity is already in the task,
        // the activities above it are finished and that instance is reused at the top instead of a
        // new copy stacking up.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.mContext.startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
