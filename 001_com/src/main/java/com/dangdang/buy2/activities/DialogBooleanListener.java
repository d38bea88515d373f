/*
 * Connects a dialog button to OrderDetailActivity.submitExpress, which runs only when no installed
 * patch takes over the call.
 */
package com.dangdang.buy2.activities;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Dialog button handler that always calls submitExpress with true; the button index is ignored.
 */
public final class DialogBooleanListener implements android.content.DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor, so every instance carries the same value; no constructor takes
     * false.
     */
    final boolean flag;
    final OrderDetailActivity activity;
    DialogBooleanListener(OrderDetailActivity activity) {
        this.activity = activity;
        this.flag = true;
    }

    @Override
    public final void onClick(DialogInterface dialog, int startpage) {
        if (PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(startpage)}, this, changeQuickRedirect, false, 4437, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.activity.submitExpress(this.flag);
    }
}
