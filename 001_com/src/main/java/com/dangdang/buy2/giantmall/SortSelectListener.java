package com.dangdang.buy2.giantmall;

import com.dangdang.buy2.widget.SortGroup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SortSelectListener implements SortGroup.OnSortClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GiantMallActivity activity;

    SortSelectListener(GiantMallActivity giantMallActivity) {
        this.activity = giantMallActivity;
    }

    @Override
    public final void onSortSelected(int i, SortGroup.SortTag sortTag) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i), sortTag}, this, changeQuickRedirect, false, 11410, new Class[]{Integer.TYPE, SortGroup.SortTag.class}, Void.TYPE).isSupported) {
            this.activity.sortKey = sortTag.getDisplayText();
            this.activity.trackEvent(5116, sortTag.getTitle());
            this.activity.loadProducts(false);
        }
    }
}
