/*
 * Handles the end of a feed-list request for the community collect screen and applies the loader's
 * result to the activity's adapter, footer, paging and error views. The refresh flag given at
 * construction picks the mode. When it is false, the list is replaced and the empty or error views
 * may be shown. When it is true, the new items are appended and those views are left alone. The
 * hasMore and page fields are shared with the activity and drive the next load.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.discovery.biz.home.loader.FeedListLoader;
import com.dangdang.business.model.FeedInfo;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.ListSupportAdapter;

public final class CommunityCollectLoadCallback implements ApiRequest.RequestCallback2 {
    CommunityCollectLoadCallback(CommunityCollectActivity activity, FeedListLoader loader, boolean refresh) {
        this.activity = activity;
        this.loader = loader;
        this.refresh = refresh;
    }

    final CommunityCollectActivity activity;
    final FeedListLoader loader;
    public static ChangeQuickRedirect patchRedirect;
    final boolean refresh;

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2798, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // All view work is skipped when the activity has no context or has been destroyed, so a
        // response that arrives late does not touch a finished screen.
        if (activity.mContext != null && !activity.destroyed) {
            activity.dismissErrorLayout();// 隐藏错误layout
            // Both flags are cleared first, so any return below leaves hasMore and loading false.
            activity.hasMore = false;
            activity.loading = false;
            if (loader.checkResponse()) {
                List<FeedInfo> newData = loader.getFeedList();
                // An empty page removes the footer and returns before page++, so the page number
                // does not advance. The empty view appears only in replace mode.
                if (newData == null || newData.isEmpty()) {
                    if (activity.adapter.hasFooter()) {
                        activity.adapter.removeFooter();
                    }
                    if (!refresh) {
                        activity.showEmptyView();
                    }
                    return;
                }
                activity.refreshFrame.setVisibility(View.VISIBLE);
                if (!refresh) {
                    CommunityCollectActivity.access$14100(activity);
                    activity.adapter.resetData(newData);
                } else {
                    activity.adapter.addData(newData);// 追加数据
                }
                // This is computed before the increment. With page 2 and a page count of 3,
                // hasMore is true and page becomes 3. With page 3 of 3, hasMore is false and the
                // footer is removed.
                activity.hasMore = activity.page < loader.getPageCount();
                if (activity.hasMore) {
                    if (!activity.adapter.hasFooter()) {
                        ((ListSupportAdapter) activity.adapter).b(activity.footerView);
                    }
                } else {
                    activity.adapter.removeFooter();
                }
                activity.page++;
                return;
            }
            // This is reached when checkResponse fails. In append mode only the footer is removed.
            // In replace mode the list frame and the no-data layout are hidden and the error
            // layout is shown.
            if (activity.adapter.hasFooter()) {
                activity.adapter.removeFooter();
            }
            if (!refresh) {
                activity.refreshFrame.setVisibility(View.GONE);
                activity.noDataLayout.setVisibility(View.GONE);
                activity.visibleErrorLayout(R.string.server_unable05, R.drawable.loading_error05);
            }
        }
    }
}
