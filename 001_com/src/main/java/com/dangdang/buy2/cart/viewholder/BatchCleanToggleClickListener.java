/*
 * Makes a tap on the batch-clean row act like a tap on its check box by toggling that box.
 */
package com.dangdang.buy2.cart.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BatchCleanToggleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CartBatchCleanVH viewHolder;

    BatchCleanToggleClickListener(CartBatchCleanVH cartBatchCleanVH) {
        this.viewHolder = cartBatchCleanVH;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // The NBSActionInstrumentation enter and exit calls bracket the whole click, including the
        // case where the redirect handles it.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9101, new Class[]{View.class}, Void.TYPE).isSupported) {
            // toggle() always flips the state. A row tap therefore reaches the box's
            // OnCheckedChangeListener, if one is set, with the new value.
            this.viewHolder.checkBox.toggle();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
