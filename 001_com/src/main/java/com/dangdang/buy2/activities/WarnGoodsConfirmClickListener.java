/*
 * Handles the confirm button shown after a delivery reminder is accepted. It returns an OK result
 * with a success flag to the calling screen, dismisses the activity's dialog, and finishes the
 * screen.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class WarnGoodsConfirmClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final WarnGoodsActivity activity;

    WarnGoodsConfirmClickListener(WarnGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 5802, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("warn_goods_success", true);
        // The extra lets the caller tell a completed reminder apart from other
        // results.
        this.activity.setResult(Activity.RESULT_OK, intent);
        // The dialog is dismissed before finish so that it is not left attached to a finishing
        // activity.
        this.activity.dialog.dismiss();
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
