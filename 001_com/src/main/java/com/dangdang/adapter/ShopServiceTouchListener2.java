/*
 * Logs an analytics event for the rating service when a touch on a CommentShopServiceAdapter view
 * ends. The event is labelled with two strings fixed at construction.
 */
package com.dangdang.adapter;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ShopServiceTouchListener2 implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentShopServiceAdapter adapter;
    final String eventPrefix;
    final String eventSuffix;

    ShopServiceTouchListener2(CommentShopServiceAdapter adapter, String str, String str2) {
        this.adapter = adapter;
        this.eventPrefix = str;
        this.eventSuffix = str2;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // A patch that claims the method supplies the boolean instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 248, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // 1 is MotionEvent.ACTION_UP
        if (event.getAction() == 1) {
            Log.d("Logger-onTouch", "rating service onTouchListener");
            // The label is the two parts joined, so prefix "a" and suffix "b" log "ab".
            DebugLog.logEventDetailed(this.adapter.getContext(), 1053, 6866, "", "", 0, this.eventPrefix + this.eventSuffix);
        }
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs.
        return false;
    }
}
