/*
 * Records how much taller the expandable view is than its inner text view and stores the
 * difference in extraHeight.
 */
package com.dangdang.buy2.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Measures the height of the view beyond its text view
 */
public final class ExpandMeasureRunnable implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ExpandableTextView view;

    ExpandMeasureRunnable(ExpandableTextView etv) {
        view = etv;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25003, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // For example, 200 px overall and 150 px of text give 50. Run before layout, both heights
        // are 0 and so is the result.
        view.extraHeight = (view.getHeight() - view.textView.getHeight());
    }
}
