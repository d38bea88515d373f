/*
 * Watches raw vertical movement on a view of the size-color fragment. On the first upward move
 * while the fragment's snapEnabled is false, it sends message 1000 to the fragment's handler and
 * removes itself from the stored view. Every touch event is consumed.
 */
package com.dangdang.buy2.magicproduct.dialog;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SizeColorTouchListener implements View.OnTouchListener {

    public static ChangeQuickRedirect patchRedirect;
    final MagicSizeColorDialogFragment fragment;
    final View view;

    private int lastY;

    SizeColorTouchListener(MagicSizeColorDialogFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, event}, this, patchRedirect, false, 15324, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        // Raw screen coordinates keep the delta independent of the view moving under the finger.
        int currentY = (int) event.getRawY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = currentY;
        }

        // Example: a down at 800 sets lastY to 800, then a move to 780 gives -20, an upward drag,
        // which triggers the message. A move to 820 gives +20 and does nothing.
        float diffY = currentY - lastY;
        if (diffY < 0 && !fragment.snapEnabled) {
            fragment.handler.sendEmptyMessage(1000);
            // Clearing the listener on the stored view stops further events from it, so one
            // registration sends at most one message.
            view.setOnTouchListener(null);
        }

        lastY = currentY;
        return true;
    }
}
