/*
 * Touch listener that logs an event when a touch ends on its view. The event carries the two text
 * parts given at construction, joined together. It never consumes the touch, so the view handles
 * it as usual.
 */
package com.dangdang.adapter;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ShopServiceTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookCommentShopServiceAdapter adapter;
    final String firstPart;
    final String secondPart;

    ShopServiceTouchListener(BookCommentShopServiceAdapter bookCommentShopServiceAdapter, String firstPart, String secondPart) {
        this.adapter = bookCommentShopServiceAdapter;
        this.firstPart = firstPart;
        this.secondPart = secondPart;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view, event}, this, changeQuickRedirect, false, 160,
                new Class[]{View.class, MotionEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only ACTION_UP logs, so one tap records one event rather than one for each down or move
        // event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Log.d("Logger-onTouch", "rating service onTouchListener");
            // The two parts are joined with no separator: "ab" and "cd" give "abcd". The numeric
            // codes are passed through unchanged.
            AppLogger.logEvent(this.adapter.getContext(), 1053, 6866, "", "", 0, this.firstPart + this.secondPart);
        }
        // Returning false leaves the event to the view, so its normal click handling still runs
        // after the log.
        return false;
    }
}
