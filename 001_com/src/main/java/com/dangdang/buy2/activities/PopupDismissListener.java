/*
 * When the popup is dismissed, restores the image-selection activity's window alpha to fully
 * opaque.
 */
package com.dangdang.buy2.activities;

import android.view.WindowManager;
import android.widget.PopupWindow;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SelectImageActivity activity;
    PopupDismissListener(SelectImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5289, new Class[0], Void.TYPE).isSupported)
            return;

        // The attributes are read, changed and written back, because editing the returned params
        // has no effect until setAttributes is called.
        WindowManager.LayoutParams params = this.activity.getWindow().getAttributes();
        params.alpha = 1.0F;
        this.activity.getWindow().setAttributes(params);
    }
}
