package com.dangdang.reader.dread.view;

import android.widget.PopupWindow;

/**
 * Tells the settings window's owner when its popup is dismissed.
 */
final class PopupDismissListener implements PopupWindow.OnDismissListener {
    final ComicsSettingWindow owner;

    PopupDismissListener(ComicsSettingWindow window) {
        owner = window;
    }

    @Override
    public final void onDismiss() {
        if (owner.dismissCallback != null) {
            owner.dismissCallback.onDismissCallBack();
        }
    }
}
