/*
 * Handles the title bar actions of the CategoryGuanTitleLayout that CategoriesActivity builds when
 * a "from" value is present. Back closes the activity, share shows a popup built from the
 * activity's stored title info, and a click on the bar opens search the same way the search box
 * does.
 */
package com.dangdang.buy2.categories;

import android.view.View;

import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.buy2.categories.widget.CategoryGuanTitleLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class TitleBarListener implements CategoryGuanTitleLayout.OnTitleActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CategoriesActivity activity;

    TitleBarListener(CategoriesActivity categoriesActivity) {
        this.activity = categoriesActivity;
    }

    @Override
    public final void onBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7867, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.activity.finish();
    }

    @Override
    public final void onShare() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7868, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The popup is built once and only after showTitle has stored title info with a share
        // entry; before that, share does nothing.
        if (this.activity.shareHelper == null && this.activity.titleInfo != null && this.activity.titleInfo.shareEntry != null) {
            this.activity.shareHelper = new SharePopupWindow(this.activity, this.activity.titleInfo.shareEntry);
        }
        if (this.activity.shareHelper != null) {
            // Anchored to the window's decor view so the popup is positioned against the whole
            // screen.
            this.activity.shareHelper.showAtView(this.activity.getWindow().getDecorView());
        }
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7869, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Reuses the activity's search path, so the flipper's current hint and searchData travel
        // with it.
        this.activity.openSearch();
        NBSActionInstrumentation.onClickEventExit();
    }
}
