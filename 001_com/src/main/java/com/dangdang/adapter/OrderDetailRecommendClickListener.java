/*
 * Opens one fixed deep link through UrlDispatcher with the adapter's context whenever a
 * recommendation view is clicked. Each click is bracketed by NBS enter and exit calls and reported
 * to the Sensors tracker, on the patched path as well as the normal one.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class OrderDetailRecommendClickListener implements View.OnClickListener {
         public static ChangeQuickRedirect changeQuickRedirect;

         final OrderDetailRecommendAdapter adapter;

        OrderDetailRecommendClickListener(OrderDetailRecommendAdapter orderDetailRecommendAdapter) {
            this.adapter = orderDetailRecommendAdapter;
        }

        @Override
        @SensorsDataInstrumented
        public final void onClick(View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            // The patched path still closes the NBS action and tracks the click, keeping enter and
            // exit paired.
            if ((PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 811, new Class[]{View.class}, Void.TYPE).isSupported)) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The target depends on neither the clicked view nor any item, so every view using
            // this listener opens the same link.
            UrlDispatcher.getInstance().resolveAction(this.adapter.mContext, "faxianfeed://").start();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

}
