/*
 * Reacts to the soft keyboard showing or hiding on the feedback page. When the keyboard shows, it
 * compares the input box's bottom edge in the window with the screen height minus the keyboard
 * height, and smoothly scrolls the page up by the overlap. When the keyboard hides, it sets back
 * to GONE the blank spacer view that a tap on the input made visible.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import android.view.View;

import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.util.KeyboardVisibilityWatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RichFeedBackActivity$2 implements KeyboardVisibilityWatcher.KeyboardListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichFeedBackActivity activity;

    RichFeedBackActivity$2(RichFeedBackActivity richFeedBackActivity) {
        this.activity = richFeedBackActivity;
    }

    @Override
    public void onKeyboardChanged(boolean visible, int keyboardHeight) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(visible ? (byte) 1 : (byte) 0), Integer.valueOf(keyboardHeight)}, this, changeQuickRedirect, false, 31649, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            if (visible) {
                int[] et_location = new int[2];
                this.activity.etInput.getLocationInWindow(et_location);
                int et_top = et_location[1];
                int height = this.activity.etInput.getHeight();
                // This is the visible bottom. For example, a 1920 screen with an 800 keyboard
                // leaves 1120, and an input whose bottom sits at 1300 overlaps by 180. The target
                // is then the current scroll offset plus 180.
                int screenHeight = StringUtils.getScreenHeight(this.activity.mContext) - keyboardHeight;
                int et_bottom = et_top + height;
                // 输入框被键盘遮挡时向上滚动
                if (et_bottom > screenHeight) {
                    int scrollToEd = (et_bottom - screenHeight) + this.activity.scrollView.getScrollY();
                    this.activity.scrollView.smoothScrollTo(0, scrollToEd);
                    return;
                }
                return;
            }
            ViewUtils.setVisibility(this.activity.viewBlank, View.GONE);
        }
    }
}
