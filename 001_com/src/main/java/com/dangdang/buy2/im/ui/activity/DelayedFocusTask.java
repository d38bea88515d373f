/*
 * Runnable that closes the activity's bottom panel and resets the emoji button to its emoji icon.
 * It reaches the activity through the InputFocusListener that posted it.
 */
package com.dangdang.buy2.im.ui.activity;

import com.dangdang.buy2.im.ImResources;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DelayedFocusTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;

    final InputFocusListener focusListener;

    DelayedFocusTask(InputFocusListener focusListener) {
        this.focusListener = focusListener;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12610, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        focusListener.activity.hideBottomPanel();
        focusListener.activity.emojiButton.setImageResource(ImResources.DrawableIds.emojiIcon);
    }
}
