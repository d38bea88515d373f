/*
 * Applies a loaded page of orders to the order selection screen on the main thread. It acts only
 * on message 100 and first checks the activity's pageRequest. It then shows the list when the page
 * has orders, and either ends the loading state or, on a first load, clears the adapter. Finally
 * it appends the page's orders, advances the page counter and drops the footer once the adapter
 * holds totalCount rows.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.dangdang.adapter.OrderListAdapter;
import com.dangdang.buy2.R;
import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/** 加载订单 - handler */
public final class OrderListHandler2 extends Handler {
    public static ChangeQuickRedirect patchRedirect;
    final CustomerServiceOrderSelectActivity activity;

    OrderListHandler2(CustomerServiceOrderSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 2988, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        super.handleMessage(msg);
        switch (msg.what) {
            case 100:
                // A missing request or a reply that fails its check returns before any view
                // change, including page++, so the same page number is used next time.
                if (activity.pageRequest == null || !activity.pageRequest.checkResponseAndShowMsg(activity)) {
                    return;
                }
                List<OrderType> list = activity.pageRequest.getOrderList();
                if (list != null && list.size() != 0) {
                    activity.listView.setVisibility(View.VISIBLE);
                }
                // On a first load the adapter is emptied instead, so the page replaces old rows
                // rather than adding to them; the loading view and loading flag are left as they
                // are.
                if (!activity.firstLoad) {
                    activity.moreButton.setText(R.string.str_see_more);
                    activity.loadingView.setVisibility(View.GONE);
                    // The reply ends the page load, so loadMore may start the next one.
                    activity.loading = false;
                } else {
                    activity.adapter.clear();
                }
                // Adding the footer only when none is present keeps later pages from stacking
                // extra copies.
                if (activity.listView.getFooterViewsCount() == 0) {
                    activity.listView.addFooterView(activity.footerView);
                }
                activity.totalCount = activity.pageRequest.getTotalNum("record_count");
                // 逐条加入订单列表
                OrderListAdapter adapter = activity.adapter;
                // A null list adds nothing, but the page counter below still advances.
                if (list != null && !PatchProxy.proxy(new Object[]{list}, adapter, OrderListAdapter.changeQuickRedirect, false, 663, new Class[]{List.class}, Void.TYPE).isSupported) {
                    // The list's monitor is held while iterating, so code that also synchronizes
                    // on it cannot change it mid-loop.
                    synchronized (list) {
                        for (OrderType type : list) {
                            adapter.add(type);
                        }
                    }
                }
                activity.adapter.notifyDataSetChanged();
                activity.page++;
                Log.i("order_count", activity.totalCount + "");
                // For example, with totalCount 25, 20 rows keep the footer; once the last 5
                // arrive, 25 >= 25 removes it.
                if (activity.adapter.getCount() >= activity.totalCount) {
                    activity.listView.removeFooterView(activity.footerView);
                    return;
                }
                return;
            default:
                return;

        }
    }
}
