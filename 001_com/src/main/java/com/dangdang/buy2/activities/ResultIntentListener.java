/*
 * IntentCallback for RXListActivity that starts the given intent for a result with request code
 * 19.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ResultIntentListener implements OrderListActivity.IntentCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RXListActivity activity;

    ResultIntentListener(RXListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIntentResult(Intent intent) {
        // When PatchProxy reports the call as supported, startActivityForResult is skipped and
        // nothing is started.
        if (PatchProxy.proxy(new Object[]{intent, Integer.valueOf(19)}, this, changeQuickRedirect, false, 5053, new Class[]{Intent.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.activity.startActivityForResult(intent, 19);
    }
}
