/*
 * Copies the text shown in the activity's copyPwdView to the system clipboard when clicked. It
 * also logs a click event, shows a confirmation toast and cancels the activity's dialog. The
 * network-monitoring enter and exit hooks and the analytics click tracking run on every click,
 * even when a hot patch takes over the body.
 */
package com.dangdang.buy2.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ActivationCouponCopyListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Supplies the context, page ID, copyPwdView and dialog that each click reads.
     */
    final ActivationCouponActivity activity;

    ActivationCouponCopyListener(ActivationCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy reports the call as supported, a patch held in patchRedirect has already
        // handled it, and the local body is skipped.
        if(!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 2922, new Class[]{View.class}, Void.TYPE).isSupported) {
            AppLogger.logEvent(this.activity.mContext, this.activity.getPageID(), 6860, "", "", 0, "");
            ClipboardManager clipboard = (ClipboardManager)this.activity.mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip label is "action". getText() takes the view's current text, so the clip
            // holds whatever is on screen at the moment of the click.
            ClipData clip = ClipData.newPlainText("action", this.activity.copyPwdView.getText());
            clipboard.setPrimaryClip(clip);

            ToastManager.getInstance(this.activity.mContext).showToast("您已复制成功");
            // Cancelling comes last, so the dialog closes only after the copy and the toast.
            // Dialog.cancel() also fires any cancel listener set on the dialog.
            this.activity.dialog.cancel();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
