/*
 * PopupWindow dismiss listener bound to a SelectImageActivity. Its only work is on the layout
 * attributes of the activity's window.
 */
package com.dangdang.buy2.activities;

import android.view.WindowManager;
import android.widget.PopupWindow;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PopupDismissAlphaListener implements PopupWindow.OnDismissListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SelectImageActivity activity;

    PopupDismissAlphaListener(SelectImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6421, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Restore full window opacity once the popup closes
        WindowManager.LayoutParams lp = this.activity.getWindow().getAttributes();
        // Alpha 1.0 is fully opaque, whatever dimmed value was set while the popup was open.
        lp.alpha = 1.0f;
        // The attributes object is changed in place, but the window applies the new alpha only
        // when it is passed back through setAttributes.
        this.activity.getWindow().setAttributes(lp);
    }
}
