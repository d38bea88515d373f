/*
 * Confirm button on the delivery screen. It has the activity finish with the chosen delivery
 * selection and then closes the screen. The instrumentation calls open and close around the
 * handler on both the patched and the normal path.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DeliveryConfirmClickListener implements View.OnClickListener {
    final DeliveryActivity activity;

    DeliveryConfirmClickListener(final DeliveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
                // Enter is recorded first so that each of the two return paths below can close it.
                NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 3082, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // A patch handles the whole click, so the selection is not returned here
                        // and the activity stays open unless the patch does it.
                        NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // finishWithSelection() runs before finish(), the order in which an activity result can still
        // reach the caller.
        this.activity.finishWithSelection();
        this.activity.finish();
                NBSActionInstrumentation.onClickEventExit();

    }

    public static ChangeQuickRedirect patchRedirect = null;
}
