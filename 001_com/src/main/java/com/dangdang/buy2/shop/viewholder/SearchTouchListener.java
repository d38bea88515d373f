/*
 * Logs event 9000 through AppLogger with the owner's context and pageId when a finger goes down on
 * the search field, without altering touch handling.
 */
package com.dangdang.buy2.shop.viewholder;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * @desc OnTouchListener接口
 * @class SearchTouchListener
 */
public final class SearchTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect patchRedirect;
    final DDPhoneSearchVH owner;

    SearchTouchListener(DDPhoneSearchVH owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view, motionEvent}, this, patchRedirect, false, 23638, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // Only ACTION_DOWN is logged, so one tap produces one event rather than one for each move
        // and up event.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            AppLogger.logEvent(this.owner.context, this.owner.pageId, 9000, "", "", 0, "");
        }
        // Returning false leaves the touch unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
