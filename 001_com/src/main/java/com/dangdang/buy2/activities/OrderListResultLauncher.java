/*
 * Implements the activity's ResultLauncher by starting the given intent from OrderListActivity
 * with request code 19, so the result returns to that activity's onActivityResult. The Robust
 * redirect receives the same intent and code 19 in its argument array.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderListResultLauncher
        implements OrderListActivity.ResultLauncher
{
    public static ChangeQuickRedirect patchRedirect;
    final OrderListActivity activity;

    OrderListResultLauncher(OrderListActivity orderListActivity)
    {
        activity = orderListActivity;
    }

    @Override
    public final void launchForResult(Intent intent)
    {
        if (PatchProxy.proxy(new Object[]{intent, Integer.valueOf(19)}, this, patchRedirect, false, 5815, new Class[]{Intent.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        activity.startActivityForResult(intent, 19);
    }
}
