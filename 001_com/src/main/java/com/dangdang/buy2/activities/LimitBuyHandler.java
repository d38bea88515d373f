package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Message;

import com.dangdang.model.LimitInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Binds freshly loaded limit-buy sessions when message 101 arrives.
 */
public final class LimitBuyHandler extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NewLimitBuyActivity activity;

    LimitBuyHandler(NewLimitBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {

        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5192, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }

        // 101 is sent once the limit buy request has returned a valid response
        if (msg.what == 101) {
            // Ends a pull-to-refresh in progress and re-enables the refresh button.
            if (activity.refreshing) {
                activity.listView.startRefresh();
                activity.refreshing = false;
                activity.switchButton.setClickable(true);
            }
            activity.pageIndex++;
            activity.updateLoadMore();
            activity.hideMask();
            List<LimitInfo> list = activity.loader.getLimitInfoList();
            // If the sessions changed since the last load, offer a refresh rather than bind.
            if (!activity.limitInfos.isEmpty() && !activity.isSameData(list)) {
                activity.showRefreshDialog();
                return;
            }

            // Only the first load adopts the new list; later pages are appended to it by updateTabs.
            if (activity.firstLoad) {
                activity.limitInfos = list;
            }

            if (activity.limitInfos.size() == 0) {
                // Empty result shows the empty view only on first load.
                if (activity.firstLoad) {
                    activity.showLoadResult(activity.contentView, true);
                }
                return;
            }

            activity.setPageName(list.get(0));
            activity.updateTabs(list);
            // selectedTab is 1-based: 1 selects limitInfos.get(0), which holds the tab's pages so far.
            activity.new CheckedListener().showTabInfo(activity.limitInfos.get(activity.selectedTab - 1));
            activity.showLoadResult(activity.contentView, false);
        }
    }
}
