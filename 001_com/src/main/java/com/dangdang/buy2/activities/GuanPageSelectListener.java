/*
 * Forwards scroll offsets from GuanFragment to GuanActivity, storing each offset on the activity
 * and then asking the activity to update its search layout.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.fragment.GuanFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 滚动偏移监听
 */
public final class GuanPageSelectListener implements GuanFragment.OffsetListener {
    public static ChangeQuickRedirect quickRedirect;
    final GuanActivity activity;

    GuanPageSelectListener(GuanActivity guanActivity) {
        this.activity = guanActivity;
    }

    @Override // com.dangdang.buy2.fragment.GuanFragment.OffsetListener
    public final void onScrollOffsetChanged(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, quickRedirect, false, 3458, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The offset is stored before updateSearchLayout runs, because that method receives only
        // the activity.
        this.activity.scrollOffset = i;
        // This runs on every offset change, so the layout update sees each value in turn rather
        // than only the final one.
        GuanActivity.updateSearchLayout(this.activity);
    }
}
