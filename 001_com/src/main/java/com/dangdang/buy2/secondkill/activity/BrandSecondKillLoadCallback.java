/*
 * Runs when the list request finishes and turns its response into BrandSecondKillActivity state.
 * After a valid response it may start the next page and makes sure a load-more footer exists, then
 * hides it. It then passes timing values to the adapter. Next it replaces, re-renders or appends
 * the products, depending on whether the session is time-limited and whether a pull-to-refresh is
 * running. While pageIndex is still -1, it also computes the adapter's bottom position from the
 * session id and the optional header and title items. A response that fails checkResponse leaves
 * the activity's state unchanged.
 */
package com.dangdang.buy2.secondkill.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.utils.StringUtils;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * BrandSecondKillActivity 列表请求回调
 */

public final class BrandSecondKillLoadCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    final BrandSecondKillActivity activity;

    BrandSecondKillLoadCallback(BrandSecondKillActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22403, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (activity.listRequest.checkResponse()) {
            // 还有下一页未加载完成
            if (!StringUtils.isEmpty("" + activity.listRequest.nextSessionTime)
                    && activity.listRequest.serverTime < activity.listRequest.nextSessionTime) {
                // The next page loads only while server time is before the next session time; for
                // example, serverTime 100 with nextSessionTime 160 loads it, and 160 with 160 does
                // not.
                BrandSecondKillActivity.loadNextPage(activity);
                activity.listAdapter.markTomorrow();
            }

            // The footer is created only once; later responses reuse the same view.
            if (!activity.listAdapter.hasFooterView()) {
                // Inflated without a parent, then set up as a loading row: the progress bar and
                // the more text are shown and the no-more text is hidden.
                activity.footerView = LayoutInflater.from(activity.mContext).inflate(R.layout.footer_load_more, null);
                activity.footerView.findViewById(R.id.tv_no_more).setVisibility(View.GONE);
                activity.footerView.findViewById(R.id.pb_indicator).setVisibility(View.VISIBLE);
                activity.footerView.findViewById(R.id.tv_more).setVisibility(View.VISIBLE);
                activity.listAdapter.addFooterView(activity.footerView);
            }

            // Hidden after each valid response, whether the footer was just created or reused.
            if (activity.footerView != null) {
                activity.footerView.setVisibility(View.GONE);
            }

            activity.listAdapter.setCurrentTime(activity.listRequest.nextSessionTime);
            // Remaining seconds is startTime minus serverTime; for example, 1000 − 940 gives 60.
            activity.listAdapter.setRemainingSeconds(activity.listRequest.startTime - activity.listRequest.serverTime);
            activity.listAdapter.setUserKey(activity.listRequest.startTime);

            // products holds only this response's items; the refresh callback reads the same field
            // when it renders.
            activity.products = activity.listRequest.getProducts();
            if (activity.products != null && activity.products.size() != 0) {
                // Time-limited sessions re-render the whole list, clearing it first when a refresh
                // is running; other sessions append to the existing rows.
                if (activity.timeLimited) {
                    if (activity.refreshing) {
                        // 设置状态为刷新完成
                        activity.refreshLayout.refreshComplete();
                        activity.listAdapter.clear();
                    }
                    activity.refreshing = false;
                    BrandSecondKillActivity.finishLoading(activity);
                    BrandSecondKillActivity.renderProducts(activity, activity.products);
                    // Pending products are dropped because this render uses only the list
                    // response.
                    activity.pendingProducts = null;
                } else {
                    BrandSecondKillActivity.appendProducts(activity, activity.products);
                }
            } else if (activity.timeLimited && activity.refreshing) {
                // 设置状态为刷新完成
                activity.refreshLayout.refreshComplete();
                // An empty time-limited refresh still ends the refresh indicator and empties the
                // list, but renders nothing.
                activity.listAdapter.clear();
                activity.refreshing = false;
            }

            activity.sessionId = activity.listRequest.sessionId;
            // pageIndex is -1 until the bottom position has been computed. The position is the
            // session id plus one, plus one each for a header item and a title item; for example,
            // session 3 with both items gives 3+1+1+1 = 6.
            if (activity.pageIndex == -1) {
                activity.pageIndex = activity.listRequest.sessionId + 1;
                if (activity.listRequest.hasHeaderItem) {
                    activity.pageIndex = activity.pageIndex + 1;
                }
                if (activity.listRequest.hasTitleItem) {
                    activity.pageIndex = activity.pageIndex + 1;
                }
                activity.listAdapter.setBottomPosition(activity.pageIndex);
            }
        }
    }
}
