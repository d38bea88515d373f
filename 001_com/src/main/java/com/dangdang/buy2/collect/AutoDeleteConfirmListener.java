/*
 * When the auto-delete dialog reports completion, shows the activity's loading state and reloads
 * the collect list, unless a load is already running.
 */
package com.dangdang.buy2.collect;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 点击了清除操作后需要刷新界面的监听器
 */
public final class AutoDeleteConfirmListener implements AutoDeleteCollectDialogFragment.DeleteCompleteListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DDProductCollectActivity activity;

    AutoDeleteConfirmListener(DDProductCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDeleteComplete() {
        if (!PatchProxy.proxy(
                new Object[0], this, changeQuickRedirect,
                false, 9393, new Class[0], void.class).isSupported) {
            // Returning while a load is in progress keeps a second reload from starting on top of
            // it.
            if (activity.isLoading()) {
                return;
            }
            activity.showLoading();
            activity.reloadCollectList();
        }
    }
}
