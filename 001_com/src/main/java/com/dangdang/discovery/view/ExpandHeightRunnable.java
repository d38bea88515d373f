/*
 * Runnable that stores in collapsedOffset the part of an ExpandableTextView's height not taken up
 * by its content view.
 */
package com.dangdang.discovery.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 收起前获取文本控件的高度
 *
 */
public final class ExpandHeightRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final ExpandableTextView textView;

    ExpandHeightRunnable(ExpandableTextView textView) {
        this.textView = textView;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28598, new Class[0], Void.TYPE).isSupported)
            return;
        // Example: a view 300 px tall with content 240 px gives 60. Before layout, both heights
        // read 0.
        textView.collapsedOffset = textView.getHeight() - textView.contentView.getHeight();
    }
}
