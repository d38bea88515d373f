/*
 * Handler that advances a WheelView's scroller one step per message and feeds the change in
 * position to the wheel as a scroll delta. It reposts the same message what to itself until the
 * scroller finishes; then what 0 reports an item selection and any other value reports that
 * scrolling stopped.
 */
package com.dangdang.business.view;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WheelScrollHandler extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;


    WheelScrollHandler(WheelView wheelView) {
        super();
        this.wheelView = wheelView;
    }

    final WheelView wheelView;

    @Override
    public final void handleMessage(Message message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 2739, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }


        wheelView.scroller.computeScrollOffset();

        int currentY = wheelView.scroller.getCurrY();

        // The delta is last minus current, e.g. 130 then 100 gives 30; lastScrollY is updated at
        // once so the next step measures from here.
        int delta = wheelView.lastScrollY - currentY;
        wheelView.lastScrollY = currentY;
        if (delta != 0) {
            WheelView.access$10600(wheelView, delta);
        }

        // Reaching the final position forces the scroller to finish, so the loop ends on this
        // message.
        if (Math.abs(currentY - wheelView.scroller.getFinalY()) <= 0) {
            wheelView.scroller.getFinalY();
            wheelView.scroller.forceFinished(true);
        }
        if (!wheelView.scroller.isFinished()) {
            wheelView.scrollHandler.sendEmptyMessage(message.what);

            return;
        } else {
            if (message.what == 0) {
                wheelView.notifyItemSelected();

                return;
            } else {
                wheelView.notifyScrollStopped();

                return;
            }
        }
    }
}
