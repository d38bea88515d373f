/*
 * ResultLauncher for the order result screen. It starts the given intent from OrderResultActivity
 * with request code 19, the same code OrderListResultLauncher uses, so the outcome comes back
 * through OrderResultActivity's onActivityResult.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderResultResultLauncher
        implements OrderListActivity.ResultLauncher
{
    public static ChangeQuickRedirect patchRedirect;
    final OrderResultActivity activity;

    OrderResultResultLauncher(OrderResultActivity orderResultActivity)
    {
        activity = orderResultActivity;
    }

    @Override
    public final void launchForResult(Intent intent)
    {
        if (PatchProxy.proxy(new Object[]{intent, Integer.valueOf(19)}, this, patchRedirect, false, 5872, new Class[]{Intent.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        activity.startActivityForResult(intent, 19);
    }
}
