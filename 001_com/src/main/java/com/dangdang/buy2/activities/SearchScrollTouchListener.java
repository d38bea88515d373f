/*
 * Touch listener for SearchActivity that hides the soft keyboard when a finger moves over the
 * view.
 */
package com.dangdang.buy2.activities;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SearchScrollTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SearchActivity activity;

    SearchScrollTouchListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 6389, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only ACTION_MOVE hides the keyboard. Down, up and other actions fall through untouched,
        // so a plain tap leaves it open.
        if (event.getAction() != MotionEvent.ACTION_MOVE) {
            return false;
        }
        this.activity.hideKeyboard();
        // Returning false on every path leaves the event unconsumed, so the view's own touch
        // handling still receives it.
        return false;
    }
}
