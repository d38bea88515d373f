/*
 * Carries out a confirmed delete on the collect activity. While the page is still open, it asks
 * the presenter to delete collects and passes whether the select-all view is selected.
 */
package com.dangdang.buy2.collect;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CollectActivitySureListener implements SureDialogFragment.SureDialogListener {
    final DDProductCollectActivity activity;

    CollectActivitySureListener(DDProductCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSure() {
        if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10816, new Class[0], Void.TYPE)) {
            if (!this.activity.isPageClosed()) {
                // The select-all view's selected state decides the argument: selected passes true,
                // otherwise false. Nothing is deleted once isPageClosed() is true.
                if (activity.selectAllView.isSelected()) {
                    this.activity.presenter.deleteCollects(true);
                } else {
                    this.activity.presenter.deleteCollects(false);
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 10816, new Class[0], Void.TYPE);
        }
    }public static ChangeQuickRedirect patchRedirect;

}
