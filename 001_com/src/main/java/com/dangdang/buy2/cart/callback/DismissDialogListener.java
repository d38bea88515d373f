/*
 * Dialog button listener that dismisses the dialog it was clicked in, whichever button was
 * pressed. When an installed patch handles the click, the patch does the work instead of the
 * dismiss call.
 */
package com.dangdang.buy2.cart.callback;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    final CartPresenter presenter;

    DismissDialogListener(CartPresenter loggerPresenter) {
        this.presenter = loggerPresenter;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (PatchProxy.proxy(new Object[]{dialog, which}, this, patchRedirect, false, 7648, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;

        }
        dialog.dismiss();
    }

}
