/*
 * Toggles a book product's description between full and collapsed text on each click and logs the
 * new state. The expanded flag is read from and written to the holder's current floor object, not
 * kept in the listener, so anything reading that floor sees the toggled value.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BookProductExpandClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final Context context;
    final MagicBookProductVH holder;

    BookProductExpandClickListener(MagicBookProductVH magicBookProductVH, Context context) {
        this.holder = magicBookProductVH;
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a hot patch supports this method, the patched code runs instead, but the exit and
        // tracking calls are still made so each enter call gets its matching exit.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 19389, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // With no bound floor the click changes nothing and only the tracking calls run.
        if (this.holder.currentFloor != null) {
            this.holder.currentFloor.isExpend = !this.holder.currentFloor.isExpend;
            // The flag is flipped before logging, so the event records the state after the click:
            // a collapsed floor logs type=展开 (expand), an expanded one type=收起 (collapse).
            AppLogger.logEvent(this.context, 1010, 7105, new StringBuilder("floor=副标题#abtest=1#").append(this.holder.currentFloor.isExpend ? "type=展开" : "type=收起").toString());
            if (this.holder.currentFloor.isExpend) {
                this.holder.productDesc.setText(this.holder.currentFloor.productDesc);
            } else {
                // The collapsed case hands the text to setExpandLabel instead of setText.
                this.holder.productDesc.setExpandLabel(this.holder.currentFloor.productDesc);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
