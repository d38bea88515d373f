/*
 * Keyboard-change listener that jumps the message list to its last item when the keyboard opens.
 * It then stores the new keyboard state on the activity 100 ms later through a ScrollEndRunnable.
 */
package com.dangdang.buy2.im.ui.activity;

import com.dangdang.buy2.im.ui.util.KeyboardWatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ListScrollCallback implements KeyboardWatcher.OnKeyboardChangeListener {
    public static ChangeQuickRedirect patchRedirect;

    final CustomerServiceActivity activity;

    ListScrollCallback(CustomerServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardChanged(boolean isKeyboardShow) {
        if (PatchProxy.proxy(new Object[]{isKeyboardShow ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 12614, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Math.max keeps the position at 0 for an empty list, where size minus one would give -1.
        if (isKeyboardShow && activity.recyclerView != null) {
            /**滚动到最后一条*/
            activity.recyclerView
                    .scrollToPosition(Math.max(activity.messageItems.size() - 1, 0));
        }

        /**延迟100ms记录键盘状态*/
        activity.recyclerView.postDelayed(new ScrollEndRunnable(this, isKeyboardShow), 100);
    }
}
