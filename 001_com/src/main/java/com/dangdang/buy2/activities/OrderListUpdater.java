/*
 * Applies a finished order-list request to OrderResultActivity; OrderResultLoadCallback posts it
 * to the activity's handler. On a good response it either restores the paging footer or, on a
 * refresh, clears the adapter and every cached list. It then reads the total count, appends the
 * new order types and advances pageNo. Finally it picks between the list and the empty view.
 */
package com.dangdang.buy2.activities;

import android.util.Log;
import android.view.View;

import com.dangdang.adapter.OrderListAdapter;
import com.dangdang.buy2.R;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.OrderType;
import com.dangdang.request.OrderListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public final class OrderListUpdater implements Runnable {
    public static ChangeQuickRedirect changeRedirect;

    OrderListUpdater(OrderResultLoadCallback owner) {
        this.owner = owner;
    }

    final OrderResultLoadCallback owner;

    @Override
    public final void run() {
       if (PatchProxy.proxy(new Object[]{},
                 this, changeRedirect, false, 5875, new Class[]{},
                 void.class).isSupported) {
             return;
        }
        // The whole update needs a request that passes checkResponseAndShowMsg. The error-code
        // check and the loading-view hide after this block still run when it fails.
        if (owner.activity.orderRequest != null && owner.activity.orderRequest.checkResponseAndShowMsg(owner.activity)) {
            List<OrderType> orderTypes = owner.activity.orderRequest
                    .getOrderTypes();
            owner.activity.orderTypes = owner.activity.orderRequest.getOrderTypes();
            // A paged load keeps the existing rows and resets the footer to its "see more" state.
            // A refresh empties the adapter and all cached order lists, so the new page replaces
            // the old rows instead of being appended after them.
            if (!owner.activity.isRefresh) {
                owner.activity.loadMoreText.setText(R.string.str_see_more);
                owner.activity.loadMoreProgress.setVisibility(View.GONE);
                OrderResultActivity.updateFooterState(owner.activity);
            } else {
                owner.activity.adapter.clear();
                owner.activity.cachedOrders.clear();
                owner.activity.cachedTypes.clear();
                owner.activity.allOrders.clear();
                owner.activity.pendingOrders.clear();
                owner.activity.pendingTypes.clear();
            }
            // Puts the loading footer back if an earlier pass removed it, so the list can page
            // again after a refresh.
            if (owner.activity.listView.getFooterViewsCount() == 0) {
                owner.activity.listView.addFooterView(owner.activity.loadingFooter);
            }
            OrderResultActivity activity = owner.activity;
            OrderListRequest request = owner.activity.orderRequest;
            // The total comes from a patched getter when one is supported. Otherwise it is
            // pageinfo.total parsed as an int, or 0 when the response, pageinfo or total is
            // missing or empty. For example, {"pageinfo":{"total":"35"}} gives 35.
            PatchProxyResult totalResult = PatchProxy.proxy(new Object[]{}, request,
                    OrderListRequest.changeRedirect, false, 37588, new Class[]{}, int.class);
            int totalCount;
            if (totalResult.isSupported) {
                totalCount = (Integer) totalResult.result;
            } else if (request.getResponse() != null && request.getResponse().optJSONObject("pageinfo") != null
                    && request.getResponse().optJSONObject("pageinfo") != null) {
                // total order count comes from the response's pageinfo
                String total = request.getResponse().optJSONObject("pageinfo").optString("total");
                if (!StringUtils.isEmpty(total)) {
                    totalCount = Integer.valueOf(total);
                } else {
                    totalCount = 0;
                }
            } else {
                totalCount = 0;
            }
            activity.totalCount = totalCount;
            OrderListAdapter adapter = owner.activity.adapter;
            // Adds each new order type unless a patched bulk add ran instead. The list's lock is
            // held while iterating over it.
            if (!PatchProxy.proxy(new Object[]{orderTypes}, adapter, OrderListAdapter.changeRedirect, false, 817,
                    new Class[]{List.class}, void.class).isSupported) {
                synchronized (orderTypes) {
                    for (OrderType orderType : orderTypes) {
                        adapter.add(orderType);
                    }
                }
            }
            owner.activity.adapter.notifyDataSetChanged();
            owner.activity.pageNo++;
            Log.i("order_count", owner.activity.totalCount + "");
            // The footer stays only while there are fewer rows than the total. With a total of 35,
            // 20 rows keep it and 35 rows remove it. A total of 0 removes it at once.
            if (owner.activity.adapter.getCount() >= owner.activity.totalCount){
                owner.activity.listView.removeFooterView(owner.activity.loadingFooter);
            }
            if (owner.activity.adapter.getCount() > 0) {
                owner.activity.listView.setVisibility(View.VISIBLE);
                owner.activity.emptyView.setVisibility(View.GONE);
            } else {
                owner.activity.listView.setVisibility(View.GONE);
                owner.activity.emptyView.setVisibility(View.VISIBLE);
            }
        }
        // Error code 2 forces the empty view even when no valid response was applied.
        if (owner.activity.orderRequest != null && owner.activity.orderRequest.getErrorCode() == 2) {
            owner.activity.listView.setVisibility(View.GONE);
            owner.activity.emptyView.setVisibility(View.VISIBLE);
        }
        owner.activity.loadingView.setVisibility(View.GONE);
    }

}
