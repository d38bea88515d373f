/*
 * Watches vertical finger movement on a view in the size and color dialog. On the first upward
 * move while the fragment's snapEnabled is false, it posts message 1000 to the fragment's handler
 * and removes itself from the view. Between events it keeps the last raw Y.
 */
package com.dangdang.buy2.magicproduct.dialog;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ScrollTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MagicSizeColorDialogFragment fragment;
    /**
     * Raw screen Y from the previous event, compared with the current one to find the direction of
     * movement.
     */
    private int lastY;
    final View view;

    ScrollTouchListener(MagicSizeColorDialogFragment magicSizeColorDialogFragment, View view) {
        this.fragment = magicSizeColorDialogFragment;
        this.view = view;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, motionEvent}, this, this.changeQuickRedirect, false, 18305, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        int rawY = (int) motionEvent.getRawY();
        switch (motionEvent.getAction()) {
            // Resetting lastY here makes the down event's delta zero.
            case MotionEvent.ACTION_DOWN:
                this.lastY = rawY;
                break;
        }
        // Raw Y shrinks as the finger moves up: lastY 800 and rawY 790 give -10 and trigger, while
        // moving down or holding still does not.
        if (rawY - this.lastY < 0 && !this.fragment.snapEnabled) {
            // SizeColorHandler answers message 1000 by calling toggleTopLayout.
            this.fragment.handler.sendEmptyMessage(1000);
            // After this, later moves on the view no longer reach this listener, so it fires at
            // most once while attached.
            this.view.setOnTouchListener(null);
        }
        this.lastY = rawY;
        // Returning true consumes every event, so the view's own touch handling does not receive
        // them.
        return true;
    }
}
