/*
 * Touch listener for the list that hands each event to the activity's static trackMotion and
 * refreshes hasFilterState from hasActiveFilter on every event.
 */
package com.dangdang.buy2.activities;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Passes touch events to the activity without consuming them.
 */
public final class ListTouchListener implements View.OnTouchListener {

    public static ChangeQuickRedirect patchRedirect;
    final NewProductListActivity activity;

    ListTouchListener(NewProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, event}, this, patchRedirect, false, 4205, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        // A patched handler's Boolean result is returned as it is.
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        NewProductListActivity.trackMotion(activity, event);
        activity.hasFilterState = activity.hasActiveFilter();
        // Returning false leaves the event unconsumed, so the list's own touch handling still
        // runs.
        return false;
    }
}
