/*
 * Applies one page of the pre-activity calendar response to ActivityPreActivity's list. It first
 * removes the loading indicator and the load-more row. Then it shows a view-type-3 item for an
 * empty first page, or it replaces or appends the page's activities and updates hasMore and
 * pageNum. When no page follows, it appends an end-of-list footer. A failure on page 1 switches to
 * the error layout, while a failure on a later page leaves the list as it is.
 */
package com.dangdang.buy2.activities;

import android.graphics.Color;
import android.view.ViewGroup;

import com.dangdang.business.vh.EndVH2;
import com.dangdang.utils.DensityUtils;
import com.dangdang.model.PreActivityModel;
import com.dangdang.request.ActivityCalendarRequest;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PreActivityLoadCallback implements RequestCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The request that was sent; its parsed result is read here once the callback fires.
     */
    final ActivityCalendarRequest response;
    final ActivityPreActivity activity;

    /**
     * Instantiates a new pre activity load callback.
     *
     * @param activity1 the activity
     * @param response1 the response
     */
    PreActivityLoadCallback(ActivityPreActivity activity1, ActivityCalendarRequest response1) {
        activity = activity1;
        response = response1;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3134,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Skips every update when the activity has no context or is finishing, since the reply can
        // arrive after the screen has closed.
        if (activity.mContext == null || activity.isFinishing()) {
            return;
        }

        ActivityPreActivity.hideLoading(activity);
        // The load-more row is removed before any new items are added, so it never ends up between
        // the old and the new page.
        activity.adapter.removeLoadMore();

        if (response.checkResponse()) {
            // An empty or null first page shows a single view-type-3 item and leaves pageNum and
            // hasMore untouched. An empty later page goes to the else branch.
            if (activity.pageNum == 1 && (response.getActivities() == null || response.getActivities().size() == 0)) {
                activity.adapter.add(new PreActivityModel().setViewType(3));
            } else {
                // Page 1 replaces whatever the adapter held; later pages append after it.
                if (activity.pageNum == 1 && response.getActivities() != null) {
                    activity.adapter.setData(response.getActivities());
                } else {
                    activity.adapter.addAll(response.getActivities());
                }
                activity.hasMore = response.hasNextPage();
                // Example: page 2 with a next page sets pageNum to 3 for the following request.
                // Without a next page, pageNum stays at 2 and the footer is added.
                if (activity.hasMore) {
                    activity.pageNum++;
                } else {
                    // The footer is an ordinary list item carrying an EndVH2 text style. It uses
                    // grey #828282 text at 12dp, wrap-content height, and 20dp padding above and
                    // below, each converted to pixels for the current screen.
                    PreActivityModel endParam = new PreActivityModel();
                    endParam.setEndParam(new EndVH2.TextStyle());
                    endParam.getEndParam().text = "\u6ca1\u6709\u66f4\u591a\u5185\u5bb9\u5566\uff01\u7b49\u7b49\u518d\u6765\u901b\u901b\u5427\uff5e";
                    endParam.getEndParam().textColor = Color.parseColor("#828282");
                    endParam.getEndParam().textSize = DensityUtils.dip2px(activity.mContext, 12.0F);
                    endParam.getEndParam().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    endParam.getEndParam().paddingTop = DensityUtils.dip2px(activity.mContext, 20.0F);//20dp
                    endParam.getEndParam().paddingBottom = DensityUtils.dip2px(activity.mContext, 20.0F);//20dp
                    activity.adapter.add(endParam);
                }
            }

        } else {
            // 第一页加载失败，需要显示出错处理界面
            if (activity.pageNum == 1) {
                activity.visibleErrorLayout();
            }
        }

    }

}
