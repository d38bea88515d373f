/*
 * Implements the activity's IntentCallback by launching each Intent it receives with the
 * activity's startActivityForResult under request code 19. The result therefore comes back to
 * OrderListActivity tagged with that code.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * OrderListActivity回调方法的应用
 */
public final class IntentStarter implements OrderListActivity.IntentCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderListActivity activity;

    IntentStarter(OrderListActivity orderListActivity) {
        activity = orderListActivity;
    }

    @Override
    public final void onIntentResult(Intent intent) {
        // The request code 19 also goes into the PatchProxy argument array, next to the intent.
        if (!PatchProxy.proxy(new Object[]{intent, Integer.valueOf(19)}, this, changeQuickRedirect, false, 4665,
                new Class[]{Intent.class, Integer.TYPE}, Void.TYPE).isSupported) {
            activity.startActivityForResult(intent, 19);
        }
    }
}
