/*
 * Click handler for the activity's tabs. It reads the tab holder from the clicked view's tag,
 * re-attaches the countdown view and selects the tab through the presenter. It then records the
 * current id from the AB flag and tab name and logs a click event. Every exit path, including the
 * early patched return, closes the NBS click trace and reports the click to Sensors tracking.
 */
package com.dangdang.buy2.secondkill.merge;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class TabClickListener implements View.OnClickListener {
    final SecondKillMergeActivity activity;

    TabClickListener(SecondKillMergeActivity activity) {
        this.activity = activity;
    }

    public static ChangeQuickRedirect changeRedirect;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if(PatchProxy.proxy(new Object[]{v},this, changeRedirect, false, 22560, new Class[]{View.class}, Void.TYPE).isSupported){
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The tag must be a TabHolder. With no tag, holder.key throws as soon as the presenter is
        // set.
        SecondKillMergeActivity.TabHolder holder = (SecondKillMergeActivity.TabHolder) v.getTag();
        if(activity.presenter != null){
            // The countdown view is moved into task_time_layout before the selection changes.
            // attachToGroup does nothing unless a countdown with seconds left is running.
            activity.taskTimeView.attachToGroup((android.view.ViewGroup) activity.findViewById(com.dangdang.buy2.R.id.task_time_layout));

            activity.presenter.setSelectedTab(holder.key);
            activity.setCurrentId("#mustpinlowpriceAB=" + activity.abFlag + "#tab=" +holder.name.getText().toString());

            AppLogger.logEvent(activity.mContext, activity.getPageID(),5006,"","",0,"tab=" + holder.name.getText().toString(),"");
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
