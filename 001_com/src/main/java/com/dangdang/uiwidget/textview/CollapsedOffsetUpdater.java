/*
 * Runnable that ExpandableTextView posts to its content text after a collapsed measure. When it
 * runs, it stores how much taller the whole widget is than its text, so each animation frame can
 * size the text as the frame height minus that offset.
 */
package com.dangdang.uiwidget.textview;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CollapsedOffsetUpdater implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final ExpandableTextView owner;

    CollapsedOffsetUpdater(ExpandableTextView expandableTextView) {
        this.owner = expandableTextView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38536, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Example: widget 200 px tall with text 160 px tall gives an offset of 40.
        this.owner.textViewOffset = this.owner.getHeight() - this.owner.contentText.getHeight();
    }
}
