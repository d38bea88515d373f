/*
 * Countdown listener that closes the attenuation coupon dialog when its timer runs out.
 */
package com.dangdang.buy2.checkout.widget;

import com.dangdang.buy2.widget.CountDownTimerView;
import com.dangdang.utils.dialog.PopupDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DismissOnFinishListener extends CountDownTimerView.CountDownListenerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final PopupDialog dialog;

    DismissOnFinishListener(PopupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFinish() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10645, new Class[0], Void.TYPE).isSupported)
            return;
        // The adapter's own onFinish runs first. The null check means a listener built without a
        // dialog ends quietly.
        super.onFinish();
        if (this.dialog != null) {
            this.dialog.dismiss();
        }

    }
}
