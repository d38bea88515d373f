/*
 * Click handler for the confirm button of the CommonDialog in VerifiedActivity. It dismisses the
 * dialog, opens VerifiedStatusActivity with identify_status in the extras and closes the form
 * screen. Each click is wrapped in network-monitoring enter and exit calls and ends with an
 * analytics click record. These calls also run on the patched path, so enter and exit stay paired.
 */
package com.dangdang.setting.activity;

import android.content.Intent;
import android.view.View;

import com.dangdang.core.utils.CommonDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/** 信息验证页面 - 弹窗确认按钮点击监听器 */
@NBSInstrumented
public final class VerifiedDialogClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final VerifiedActivity activity;
    final CommonDialog dialog;

    VerifiedDialogClickListener(VerifiedActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);

        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 38115, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // With no dialog held, the click does nothing beyond the tracking calls, and the form
        // stays open.
        if (dialog != null) {
            // Dismissing first keeps the dialog from outliving the activity that is about to
            // finish.
            dialog.dismiss();
            // The status screen is started before finish(), so it is on top when this one closes.
            // The form was just sent: its status is 3, under review.
            activity.startActivity(new Intent(activity, VerifiedStatusActivity.class).putExtra("identify_status", 3));
            activity.finish();
        }

        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
