package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.controller.RouteLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * The page's back buttons: as a tab they switch to the home tab, else they close the page, as the
 * back key does.
 */
public final class ConciseCategoryListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ConciseCategoryActivity activity;

    ConciseCategoryListener(ConciseCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 2779, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(activity.getIntent().getStringExtra(activity.getString(R.string.flag_start_from_tab)))) {
            RouteLogger.switchTab(activity.mContext, 0);
        } else {
            activity.finish();
        }
    }
}
