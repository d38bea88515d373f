/*
 * Takes an intent handed over by the order list and has the self-return activity start it for a
 * result, using request code 19.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SelfReturnIntentListener implements OrderListActivity.IntentCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SelfReturnActivity activity;
    SelfReturnIntentListener(SelfReturnActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onIntentResult(Intent intent) {
        // The request code 19 is also passed to the patch proxy as a boxed argument, matching the
        // Integer.TYPE entry.
        if(PatchProxy.proxy(new Object[]{intent, Integer.valueOf(19)}, this, changeQuickRedirect, false, 5314, new Class[]{Intent.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;

        this.activity.startActivityForResult(intent, 19);
    }
}
