/*
 * Keeps the feedback input in view while the soft keyboard is open and hides the warning view when
 * it closes. The watcher reports visibility and keyboard height. When the keyboard shows, the
 * input's window position and height are compared with the screen height left above the keyboard,
 * and the scroll view is moved by the overlap.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.util.KeyboardVisibilityWatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class KeyboardVisibilityListener implements KeyboardVisibilityWatcher.KeyboardListener {

    public static ChangeQuickRedirect redirectHolder;
    final RichFeedBackActivity activity;

    KeyboardVisibilityListener(RichFeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onKeyboardChanged(boolean visible, int height) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0), new Integer(height)}, this, redirectHolder, false, 27331, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (visible) {
            // Scroll so that the bottom of the input field stays above the keyboard
            int[] location = new int[2];
            this.activity.contentEditText.getLocationInWindow(location);
            int editTextY = location[1];
            int editTextHeight = this.activity.contentEditText.getHeight();
            int screenHeight = CommonUtils.getScreenHeight(this.activity.mContext);
            // Height left above the keyboard, e.g. 1920 - 800 = 1120 px.
            int visibleHeight = screenHeight - height;
            // Bottom edge of the input field in window coordinates, e.g. 900 + 300 = 1200.
            int keyboardTop = editTextY + editTextHeight;
            if (keyboardTop > visibleHeight) {
                // The overlap is added to the current scroll because smoothScrollTo takes an
                // absolute position: an overlap of 1200 - 1120 = 80 with scrollY 40 scrolls to
                // 120.
                int distance = (keyboardTop - visibleHeight) + this.activity.scrollView.getScrollY();
                this.activity.scrollView.smoothScrollTo(0, distance);
                return;
            }
            return;
        }
        // 8 is View.GONE; this runs only when the keyboard is hidden.
        ViewUtils.setVisibility(this.activity.warningView, 8);
    }
}
