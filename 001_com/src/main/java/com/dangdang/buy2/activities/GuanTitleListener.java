package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.buy2.widget.CategoryGuanTitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * The title bar shown when the page is opened from a channel ("from" extra): back closes it,
 * search opens the search page, share shares the category's share entry once it arrived.
 */
public final class GuanTitleListener implements CategoryGuanTitleLayout.ActionListener {
    public static ChangeQuickRedirect patchRedirect;
    final ConciseCategoryActivity activity;

    GuanTitleListener(ConciseCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2781, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        activity.finish();
    }

    @Override
    public final void onSearch() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2782, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        activity.showSearch();
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 2783, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (activity.titleInfo != null && activity.titleInfo.shareEntry != null) {
            new SharePopupWindow(activity, activity.titleInfo.shareEntry).showAtView(activity.getWindow().getDecorView());
        }
    }
}
