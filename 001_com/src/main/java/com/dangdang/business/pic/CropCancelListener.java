/*
 * Cancels the crop screen: on click it reports RESULT_CANCELED to the activity that started
 * CropActivity and closes it, unless a Robust patch handles the click.
 */
package com.dangdang.business.pic;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CropCancelListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CropActivity activity;

    CropCancelListener(CropActivity cropActivity) {
        this.activity = cropActivity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a patched handler reports the call as supported, the cancel result and finish are
        // skipped entirely.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1332, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        Intent intent = new Intent();
        // The empty Intent carries no "fileResult".
        this.activity.setResult(Activity.RESULT_CANCELED, intent);
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
