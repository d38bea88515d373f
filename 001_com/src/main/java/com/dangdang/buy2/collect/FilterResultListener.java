/*
 * Handles a filter popup closing on either the category tab or the stock tab, as chosen at
 * construction. On a cancel with no active filter of that kind, the tab label reverts to its
 * default. On a confirm, the presenter applies the chosen filter for the current tab, and the
 * label shows the chosen name, or the default label when the choice is "0". Nothing is done while
 * the activity is loading.
 */
package com.dangdang.buy2.collect;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 筛选操作的监听器
 */
public final class FilterResultListener implements CollectFilterPopup.DismissListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final boolean isCategoryTab;
    final DDProductCollectActivity activity;

    FilterResultListener(DDProductCollectActivity activity, boolean isCategoryTab) {
        this.activity = activity;
        this.isCategoryTab = isCategoryTab;
    }

    @Override
    public final void onDismissed(CollectFilterPopup.FilterItem item, boolean clickConfirm) {
        if (!PatchProxy.proxy(
                new Object[]{item, clickConfirm ? (byte) 1 : (byte) 0}, this, changeQuickRedirect,
                false, 9392, new Class[]{CollectFilterPopup.FilterItem.class, boolean.class}, void.class).isSupported) {
            if (activity.isLoading()) {
                return;
            }
            // This reset runs on every close without confirm, whether or not an item is supplied,
            // and is skipped when a filter of this kind is already active.
            if (isCategoryTab) {
                if (!activity.collectPresenter.hasCategoryFilter() && !clickConfirm) {
                    // 设置为选择前的category
                    activity.setTabText(true, activity.categoryLabel, false);
                }
            } else {
                if (!activity.collectPresenter.hasStockFilter() && !clickConfirm) {
                    // 设置为选择前的stock
                    activity.setTabText(false, activity.stockLabel, false);
                }
            }
            // A null item stops here, so only the label reset above can have happened.
            if (item != null) {
                if (clickConfirm) {
                    activity.collectPresenter.applyFilter(activity.getTabId(), item.categoryId, item.stockStatus);
                    if (isCategoryTab) {
                        // For example, confirming categoryId "0" shows categoryLabel with false as
                        // the last argument, while any other id shows item.categoryName with true.
                        // The stock branch works the same way, using stockStatus and stockName.
                        if (TextUtils.equals(item.categoryId, "0")) {
                            activity.setTabText(true, activity.categoryLabel, false);
                        } else {
                            activity.setTabText(true, item.categoryName, true);
                        }
                    } else {
                        if (TextUtils.equals(item.stockStatus, "0")) {
                            activity.setTabText(false, activity.stockLabel, false);
                        } else {
                            activity.setTabText(false, item.stockName, true);
                        }
                    }
                }
            }
        }
    }
}
