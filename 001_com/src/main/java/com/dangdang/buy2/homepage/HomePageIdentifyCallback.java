/*
 * When certification allows the user to continue, this callback has the home page's presenter
 * build its tabs from the activity's tab list and content pager, using the activity it was given
 * at construction.
 */
package com.dangdang.buy2.homepage;

import com.dangdang.buy2.identify.CertificationCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 首页认证结果回调
 */
public final class HomePageIdentifyCallback implements CertificationCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final HomePageActivity activity;

    HomePageIdentifyCallback(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProceed() {
        // If a loaded patch handles this method, the patch runs instead and the tab setup below is
        // skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12179, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        this.activity.presenter.setupTabs(this.activity.tabList, this.activity.contentPager);
    }
}
