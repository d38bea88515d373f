/*
 * Handles taps on the scan-to-join-group element. When the group data carries a group ID, a click
 * event is logged with that ID and the item's result, and the join is handed to the
 * PayCenterCallback. With an empty group ID the tap does nothing.
 */
package com.dangdang.buy2.paycenter.countdown.viewholder;

import android.view.View;

import com.dangdang.buy2.paycenter.adapter.callback.PayCenterCallback;
import com.dangdang.buy2.paycenter.model.ResultGroupData;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GroupScanClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final ResultGroupData item;
    /**
     * The callback that performs the actual join. This listener only supplies the group ID and an
     * empty second argument.
     */
    final PayCenterCallback orderHandler;
    final ResultGroupLayoutViewHolder viewHolder;

    GroupScanClickListener(ResultGroupLayoutViewHolder resultGroupLayoutViewHolder, ResultGroupData resultGroupData, PayCenterCallback payCenterCallback) {
        this.viewHolder = resultGroupLayoutViewHolder;
        this.item = resultGroupData;
        this.orderHandler = payCenterCallback;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 20772, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (!StringUtils.isEmpty(this.item.getGroupId())) {
            // The context comes from the holder's root view. The extra string appends the item's
            // result: for example, a result of 1 gives the suffix "&result=1". Logging comes
            // before the join call.
            AppLogger.logEvent(this.viewHolder.rootView.getContext(), 2271, 7009, this.item.getGroupId(), "", 0, "floor=扫码进群&result=" + this.item.getResult());
            this.orderHandler.joinGroup(this.item.getGroupId(), "");
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
