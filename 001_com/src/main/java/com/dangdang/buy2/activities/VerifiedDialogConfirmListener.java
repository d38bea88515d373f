/*
 * Handles the confirm button of a dialog on the verification screen. It dismisses the dialog,
 * opens the status screen with a fixed status extra, and then finishes the current screen so that
 * back does not return to it.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.view.View;

import com.dangdang.core.utils.CommonDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class VerifiedDialogConfirmListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CommonDialog dialog;
    final VerifiedActivity activity;

    VerifiedDialogConfirmListener(VerifiedActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The enter and exit calls of the click instrumentation are paired, so exit runs on each
        // return path, including the early patch return.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 5741, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // With a null dialog the click does nothing beyond the two instrumentation calls.
        if (this.dialog != null) {
            this.dialog.dismiss();
            Intent intent = new Intent(this.activity, VerifiedStatusActivity.class);
            // The form was just sent: its status is 3, under review.
            intent.putExtra("identify_status", 3);
            this.activity.startActivity(intent);
            // Finishing after starting the status screen takes the verification screen off the
            // back stack.
            this.activity.finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
