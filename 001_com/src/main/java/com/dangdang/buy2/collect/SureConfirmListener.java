/*
 * When the cancel-collect dialog is confirmed, asks the presenter to delete collected items,
 * passing whether the select-all button is selected. Does nothing while the activity is loading.
 */
package com.dangdang.buy2.collect;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 确认取消收藏的监听器
 */
public final class SureConfirmListener implements SureDialogFragment.OnSureListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DDProductCollectActivity activity;

    SureConfirmListener(DDProductCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSureConfirm() {
        if (!PatchProxy.proxy(
                new Object[0], this, changeQuickRedirect, false,
                9394, new Class[0], void.class).isSupported) {
            if (activity.isLoading()) {
                return;
            }
            // The select-all button's selected state decides the deleteCollect flag: true when
            // select-all is on, false otherwise.
            if (activity.selectAllButton.isSelected()) {
                activity.collectPresenter.deleteCollect(true);
            } else {
                activity.collectPresenter.deleteCollect(false);
            }
        }
    }
}
