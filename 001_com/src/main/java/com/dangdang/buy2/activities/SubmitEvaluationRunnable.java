/*
 * Main-thread step after a successful evaluation submit. It reaches the activity through the
 * callback's listener and calls the two DeliveryPersonEvaluateActivity statics that confirm the
 * submit.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitEvaluationRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SubmitEvaluationCallback callback;

    SubmitEvaluationRunnable(SubmitEvaluationCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // When a patch handles the call, neither the toast nor the submitted state is applied
        // here.
        if (PatchProxy
                .proxy(new Object[0], this, changeQuickRedirect, false, 3165, new Class[0],
                        Void.TYPE)
                .isSupported) {
            return;
        }
        // The success message is shown before the screen turns read-only.
        DeliveryPersonEvaluateActivity.showSubmitSuccessToast(callback.listener.activity);
        DeliveryPersonEvaluateActivity.showEvaluationSubmitted(callback.listener.activity);
    }
}
