/*
 * Runnable that stores, on the ExpandableTextView, how much taller the whole view is than its
 * content view; run before layout, both heights read zero.
 */
package com.dangdang.buy2.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ExpandableTextHeightUpdater implements Runnable {

    public static ChangeQuickRedirect patchRedirect;
    final ExpandableTextView textView;

    ExpandableTextHeightUpdater(ExpandableTextView expandableTextView) {
        this.textView = expandableTextView;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21056, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A 300-pixel view around a 260-pixel content view gives a contentPadding of 40.
        this.textView.contentPadding = (this.textView.getHeight() - this.textView.contentView.getHeight());
    }

}
