/*
 * Handles a dialog cancel by dismissing the very dialog passed to onCancel, rather than one looked
 * up through the stored WarnGoodsView.
 */
package com.dangdang.buy2.widget;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CancelDismissListener implements DialogInterface.OnCancelListener {
    public static ChangeQuickRedirect patchRedirect;
    final WarnGoodsView warnGoodsView;

    CancelDismissListener(WarnGoodsView warnGoodsView) {
        this.warnGoodsView = warnGoodsView;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // PatchProxy runs first; if it reports the call as supported, a patch has handled it and
        // the dismiss is skipped.
        if (!PatchProxy.proxy(new Object[]{dialog}, this, patchRedirect, false, 26145, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
            dialog.dismiss();
        }
    }
}
