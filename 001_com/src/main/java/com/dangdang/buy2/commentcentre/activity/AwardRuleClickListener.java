/*
 * Click handler for the award-rule control of CommitCommentActivity. At click time it reads the
 * activity's commitCommentInfo and, when an award rule string is present, hands it to
 * UrlDispatcher to resolve and run as an action in the activity's context. Both exit paths close
 * the NBS click trace and report the click to Sensors Data.
 */
package com.dangdang.buy2.commentcentre.activity;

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
public final class AwardRuleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CommitCommentActivity activity;

    AwardRuleClickListener(CommitCommentActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the Robust redirect in patchRedirect handles the call, the normal body is skipped,
        // but the instrumentation exit calls still run so the trace stays paired.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 11541, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Nothing happens when the info is not loaded yet or the rule is null or empty.
        if (this.activity.commitCommentInfo != null && !TextUtils.isEmpty(this.activity.commitCommentInfo.awardRule)) {
            UrlDispatcher.getInstance().resolveAction(this.activity.mContext, this.activity.commitCommentInfo.awardRule).execute();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
