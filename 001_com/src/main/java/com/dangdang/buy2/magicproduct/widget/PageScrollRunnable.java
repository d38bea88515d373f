/*
 * When run, tells the ViewPageLastView's drag listener which state the page is in:
 * onThresholdCrossed if expanded is set, onReset otherwise. Nothing happens while no listener is
 * attached.
 */
package com.dangdang.buy2.magicproduct.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PageScrollRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    final ViewPageLastView pageView;

    PageScrollRunnable(ViewPageLastView viewPageLastView) {
        this.pageView = viewPageLastView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19981, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // expanded is read when the runnable executes, not when it is created, so a posted
        // instance reports the latest state.
        if (this.pageView.dragListener != null) {
            if (this.pageView.expanded) {
                this.pageView.dragListener.onThresholdCrossed();
            } else {
                this.pageView.dragListener.onReset();
            }
        }
    }
}
