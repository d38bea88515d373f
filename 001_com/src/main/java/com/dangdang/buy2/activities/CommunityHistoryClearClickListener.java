/*
 * Handles clicks in the history page's title bar. Only the right-hand operate button reacts: it
 * logs an event and opens a confirmation dialog. The dialog's confirm and cancel listeners keep a
 * reference to this object and reach the activity through it. Confirming clears history;
 * cancelling only logs and closes the dialog.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.CommonDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CommunityHistoryClearClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommunityHistoryActivity activity;

    CommunityHistoryClearClickListener(CommunityHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3946,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Clicks from any other view fall through to the instrumentation exit without doing
        // anything.
        if (view.getId() == R.id.normal_title_operate_right) {
            AppLogger.logEvent(activity.mContext, activity.getPageID(), 6113, "", "", 0, "");
            // The message asks whether to clear the browsing history and warns that this cannot be
            // undone.
            new CommonDialog.CommonDialogBuilder(activity.mContext).setMessage("确认要清空浏览历史吗？\n此操作将无法修复哦")
                    .setPositiveButton("确定", new ClearHistoryConfirmListener(this))
                    .setNegativeButton("取消", new ClearHistoryCancelListener(this)).show();
        }
        // Exit and tracking run on both the matching and the non-matching path.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
