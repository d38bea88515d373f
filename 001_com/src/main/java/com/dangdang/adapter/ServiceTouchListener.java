/*
 * Logs an event when a touch on the view ends, tagging it with the page and extra tags the adapter
 * passed in. It always returns false, so the event is never consumed and the view's own touch and
 * click handling still run.
 */
package com.dangdang.adapter;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ServiceTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect changeRedirect;
    final CommentShopServiceAdapter adapter;
    final String extraTag;
    final String pageTag;

    ServiceTouchListener(CommentShopServiceAdapter commentShopServiceAdapter, String str, String extraTag) {
        this.adapter = commentShopServiceAdapter;
        this.pageTag = str;
        this.extraTag = extraTag;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, motionEvent}, this, changeRedirect, false, 272, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Only ACTION_UP logs, so one tap gives one event. Moves and cancelled gestures log
        // nothing.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            Log.d("Logger-onTouch", "rating service onTouchListener");
            // The last argument joins the two tags with no separator, so "p" and "x" give "px".
            AppLogger.logEvent(this.adapter.getContext(), 1053, 6866, "", "", 0, this.pageTag + this.extraTag);
        }
        return false;
    }
}
