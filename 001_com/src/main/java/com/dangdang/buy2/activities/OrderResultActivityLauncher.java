/*
 * Receives an intent from the order list's intent callback and starts it from the result activity
 * with request code 19, so the answer arrives in that activity's onActivityResult.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderResultActivityLauncher implements OrderListActivity.IntentCallback {

    final OrderResultActivity resultActivity;

    OrderResultActivityLauncher(OrderResultActivity activity) {
        super();
        this.resultActivity = activity;
    }

    public static ChangeQuickRedirect patchRedirect;
    @Override
    public final void onIntentResult(Intent intent) {
        // PatchProxy gets the same 19 alongside the intent.
        if (PatchProxy.proxy(new Object[]{intent, 19}, this, patchRedirect, false, 4722, new Class[]{Intent.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        resultActivity.startActivityForResult(intent, 19);
    }
}
