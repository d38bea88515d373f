/*
 * Receives load events from the auto-delete dialog's tabs and keeps the dialog's shared loading
 * indicator and delete-all button in step with the tab on screen. onTabLoaded shows the loading
 * indicator for the current tab. onDataLoaded hides that indicator and shows or hides the
 * delete-all button once data arrives. Events for any other tab index, or arriving after the page
 * is invalid, are ignored.
 */
package com.dangdang.buy2.collect;

import com.dangdang.buy2.base.NormalLoadingFragment;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class AutoDeleteTabListener implements AutoDeleteCollectDialogFragment.AutoDeleteTabFragment.TabDataListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final AutoDeleteCollectDialogFragment autoDeleteFragment;

    AutoDeleteTabListener(AutoDeleteCollectDialogFragment autoDeleteFragment) {
        this.autoDeleteFragment = autoDeleteFragment;
    }

    @Override
    public final void onDataLoaded(List<CollectProduct> products, CollectButtonInfo buttonInfo, int tabIndex) {
        if (PatchProxy.proxy(new Object[]{products, buttonInfo, tabIndex}, this, changeQuickRedirect, false, 10712, new Class[]{List.class, CollectButtonInfo.class, Integer.TYPE}, Void.TYPE).isSupported || autoDeleteFragment.isPageInvalid()) {
            return;
        }
        // Only the visible tab drives the shared controls, so a background tab that finishes later
        // cannot overwrite them.
        if (tabIndex == autoDeleteFragment.currentTab) {
            // The button stays hidden when there is no button info or no products, for example
            // when a tab returns zero items; otherwise its text comes from btnText.
            if (buttonInfo == null || products == null || products.size() == 0) {
                ViewUtils.hideView(autoDeleteFragment.deleteAllView);
            } else {
                ViewUtils.showView(autoDeleteFragment.deleteAllView);
                ViewUtils.setText(autoDeleteFragment.deleteAllView, buttonInfo.btnText);
            }
            NormalLoadingFragment.dismissLoading(autoDeleteFragment);
        }
    }

    @Override
    public final void onTabLoaded(int tabIndex) {
        if (PatchProxy.proxy(new Object[]{tabIndex}, this, changeQuickRedirect, false, 10713, new Class[]{Integer.TYPE}, Void.TYPE).isSupported || autoDeleteFragment.isPageInvalid()) {
            return;
        }
        if (tabIndex == autoDeleteFragment.currentTab) {
            NormalLoadingFragment.showLoading(autoDeleteFragment);
        }
    }
}
