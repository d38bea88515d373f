/*
 * When a dropdown popup closes, clears the activity's dropdown flag and resets the tab arrow,
 * passing on the keepSelection value fixed at construction.
 */
package com.dangdang.buy2.collect;

import android.widget.PopupWindow;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 下拉框消失时候触发onDismiss,刷新ui
 */
public final class CollectDismissListener implements PopupWindow.OnDismissListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed unchanged as the first argument of rotateArrow on every dismiss.
     */
    final boolean keepSelection;
    final DDProductCollectActivity activity;

    CollectDismissListener(DDProductCollectActivity activity, boolean keepSelection) {
        this.activity = activity;
        this.keepSelection = keepSelection;
    }

    @Override
    public final void onDismiss() {
        if (!PatchProxy.proxy(
                new Object[0], this, changeQuickRedirect,
                false, 9391, new Class[0], void.class).isSupported) {
            // Clearing the flag lets ActivityClickListener open filter popups again, since it
            // ignores indicator taps while a dropdown is showing.
            DDProductCollectActivity.clearDropdownShowing(activity);
            activity.rotateArrow(keepSelection, false);
        }
    }

}
