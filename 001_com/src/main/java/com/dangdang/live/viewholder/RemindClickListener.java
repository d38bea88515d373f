/*
 * Click listener for the remind button, created in LiveAdvanceContentVH.onBind with the model
 * bound at that moment. Each click toggles the subscription: status 0 asks to subscribe and any
 * other status asks to cancel, and the request itself goes through the holder.
 */
package com.dangdang.live.viewholder;

import android.view.View;

import com.dangdang.live.model.LiveAdvanceContentModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class RemindClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LiveAdvanceContentVH viewHolder;
    final LiveAdvanceContentModel model;

    RemindClickListener(LiveAdvanceContentVH liveAdvanceContentVH, LiveAdvanceContentModel liveAdvanceContentModel) {
        this.viewHolder = liveAdvanceContentVH;
        this.model = liveAdvanceContentModel;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Both exits call the same pair of tracking hooks after the enter hook.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 35885, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The status is read at click time, so once RemindCallback changes it, the next click goes
        // the other way. For example, status 0 sends type 1; after the callback stores 1, the next
        // click sends type 2.
        if (this.model.remindStatus == 0) {
            this.viewHolder.requestRemind(true);
        } else {
            this.viewHolder.requestRemind(false);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
