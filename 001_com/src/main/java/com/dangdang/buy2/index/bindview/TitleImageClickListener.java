/*
 * Handles taps on the title image by navigating to the current floor's titleUrl through
 * UrlDispatcher. It reads floor from its TitleImageBindView at click time, so it follows whatever
 * bindItem stored last.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class TitleImageClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final TitleImageBindView titleImageBindView;
    final Context context;

    TitleImageClickListener(TitleImageBindView titleImageBindView, Context context) {
        this.titleImageBindView = titleImageBindView;
        this.context = context;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The patched path still calls exit and trackViewOnClick, so the enter call is matched on
        // both return paths.
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 16072, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // No section, or an empty titleUrl, makes the tap a no-op apart from the instrumentation
        // calls.
        if (this.titleImageBindView.floor != null && !TextUtils.isEmpty(this.titleImageBindView.floor.titleUrl)) {
            // Example: a floorIdentification of 12 gives floor=12-0, which is used for both
            // tracking and statistics.
            String str = "floor=" + this.titleImageBindView.floor.floorIdentification + "-0";
            UrlDispatcher.getInstance().resolveAction(this.context, this.titleImageBindView.floor.titleUrl).setTrackInfo(str).setStatInfo(str).navigate();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
