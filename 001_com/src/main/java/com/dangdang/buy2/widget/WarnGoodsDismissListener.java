/*
 * Cancel listener that dismisses the dialog being cancelled, using the DialogInterface passed in
 * rather than the stored view.
 */
package com.dangdang.buy2.widget;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WarnGoodsDismissListener implements DialogInterface.OnCancelListener {

    public static ChangeQuickRedirect patchRedirect;
    final WarnGoodsView warnGoodsView;

    WarnGoodsDismissListener(WarnGoodsView paramWarnGoodsView) {
        this.warnGoodsView = paramWarnGoodsView;
    }

    @Override
    public final void onCancel(DialogInterface paramDialogInterface) {
        if (PatchProxy.proxy(new Object[]{paramDialogInterface}, this, patchRedirect, false, 22173, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
            return;
        }
        // Dismissing after the cancel closes the same dialog this listener was attached to.
        paramDialogInterface.dismiss();
    }
}
