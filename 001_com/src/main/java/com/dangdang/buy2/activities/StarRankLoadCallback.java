/*
 * Applies one page of star rank data to StarRankActivity, either as a refresh or as a load-more.
 * On success it stores the rank model and, on refresh, rebinds product info and replaces the list;
 * on load-more it appends to the list. It then compares the total with the adapter count to decide
 * whether another page exists. On failure it shows the error layout only for a refresh and removes
 * any footer.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.StarRankRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.ListSupportAdapter;

public final class StarRankLoadCallback implements ApiRequest.RequestCallback2 {
    /**
     * patch class
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    StarRankLoadCallback(StarRankActivity activity, StarRankRequest starRankRequest, boolean refresh) {
        this.activity = activity;
        this.response = starRankRequest;
        this.refresh = refresh;
    }

    final StarRankActivity activity;
    final StarRankRequest response;
    final boolean refresh;

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5538, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The reply can arrive after the activity has closed; in that case nothing is touched.
        if (activity.mContext == null || activity.isFinishing()) {
            return;
        }

        // The refresh spinner stops whatever the outcome.
        activity.refreshLayout.setRefreshing(false);

        if (response.checkResponse()) {
            activity.dismissErrorLayout();
            activity.rankModel = response.getRankModel();
            if (activity.rankModel == null) {
                return;
            }

            if (refresh) {
                StarRankActivity.bindProductInfo(activity);
            }

            if (refresh) {
                activity.rankAdapter.replaceAll(activity.rankModel.rankList);
            } else {
                activity.rankAdapter.addAll(activity.rankModel.rankList);
            }

            // More pages remain while the total exceeds the rows shown. For example, with total
            // "45" and 20 rows, pageIndex advances and a loading footer is attached once; its view
            // is inflated only the first time.
            if (NumberParser.toInt(activity.rankModel.total) > activity.rankAdapter.getCount()) {
                activity.pageIndex++;
                activity.hasMore = true;
                if (!activity.rankAdapter.hasFooterView()) {
                    if (activity.headerView == null) {
                        activity.headerView = View.inflate(activity.mContext, R.layout.footer_normal_more, null);
                    }
                    ((ListSupportAdapter) activity.rankAdapter).addFooterView(activity.headerView);
                }
            } else {
                // All rows are shown, so hasMore is cleared and appendEndItem is called.
                activity.hasMore = false;
                StarRankActivity.appendEndItem(activity);
            }
            // Reset only on success; a failed load leaves loadingMore unchanged.
            activity.loadingMore = false;
        } else {
            if (refresh) {
                activity.visibleErrorLayout();
            }
            if (activity.rankAdapter.hasFooterView()) {
                activity.rankAdapter.removeFooterView();
            }
        }
    }
}
