/*
 * Runnable that calls KeyboardUtils.showKeyboard for the dialog's keywordInput, using the dialog's
 * mContext.
 */
package com.dangdang.buy2.collect;

import com.dangdang.core.utils.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CollectHideKeyboardRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CollectSearchDialogFragment dialog;

    CollectHideKeyboardRunnable(CollectSearchDialogFragment dialogFragment) {
        dialog = dialogFragment;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9355, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The dialog fields are read when the runnable runs, not when it is built, so the values
        // used are whatever they hold at that moment.
        KeyboardUtils.showKeyboard(dialog.keywordInput, dialog.mContext);
    }
}
