/*
 * Applies a finished order list response to the result activity on its handler thread. Once the
 * response passes checkResponseAndShowMsg, it stores the orders and then, depending on hasMore,
 * resets either the load-more controls or the adapter and status maps. It then reads the total
 * order count, appends the new orders and advances the page counter. Finally it decides whether
 * the footer and the empty layout show. Error code 2 forces the empty layout, and the loading bar
 * is hidden on every path past the PatchProxy guard.
 */
package com.dangdang.buy2.activities;

import android.util.Log;
import android.view.View;

import com.dangdang.adapter.OrderListAdapter2;
import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.OrderType;
import com.dangdang.request.OrderListRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Iterator;
import java.util.List;

public final class OrderResultUpdater implements Runnable {

    final OrderResultCallback callback;

    OrderResultUpdater(OrderResultCallback callback) {
        super();
        this.callback = callback;
    }

    public static ChangeQuickRedirect patchRedirect;
    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4725, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // A null request or a failed check skips all list updates and goes straight to the
        // error-code and loading-bar steps below.
        if (callback.resultActivity.orderRequest != null && callback.resultActivity.orderRequest.checkResponseAndShowMsg(callback.resultActivity)) {
            List<OrderType> orderList = callback.resultActivity.orderRequest.getOrderList();

            // orderTypes gets the result of a second getOrderList call, separate from the local
            // orderList used below.
            callback.resultActivity.orderTypes = callback.resultActivity.orderRequest.getOrderList();

            // After a next-page load (loadMore clears hasMore), the button text and spinner are
            // reset. Otherwise the adapter and every status map are cleared before the new orders
            // are added.
            if (!callback.resultActivity.hasMore) {
                callback.resultActivity.moreButton.setText(R.string.str_see_more);
                callback.resultActivity.moreProgress.setVisibility(View.GONE);
                callback.resultActivity.resetLoadMoreState();
            }
            else {
                callback.resultActivity.adapter.clear();
                callback.resultActivity.odReasonMap.clear();
                callback.resultActivity.orderStatusMap.clear();
                callback.resultActivity.cancelStatusMap.clear();
                callback.resultActivity.rxStatusMap.clear();
                callback.resultActivity.rxStatusByPosition.clear();
            }

            // The footer holding the more button is added only when the list has no footer, so
            // repeated loads do not stack copies of it.
            if (callback.resultActivity.listView.getFooterViewsCount() == 0) {
                callback.resultActivity.listView.addFooterView(callback.resultActivity.moreView);
            }

            OrderResultActivity activity = callback.resultActivity;
            OrderListRequest2 listRequest = callback.resultActivity.orderRequest;
            // The total comes from PatchProxy if it handles the count on the request. Otherwise it
            // is parsed from the response's pageinfo total string.
            PatchProxyResult orderCountProxy = PatchProxy.proxy(new Object[0], listRequest, OrderListRequest2.patchRedirect, false, 32745, new Class[0], Integer.TYPE);
            // If pageinfo.total is "45", the count is 45. A missing response, missing pageinfo or
            // empty total gives 0. The XOR with true negates isEmptyString. Non-empty text that is
            // not a number makes Integer.valueOf throw NumberFormatException.
            int orderCount = orderCountProxy.isSupported ? (int)orderCountProxy.result:
                    listRequest.getResponse() != null && listRequest.getResponse().optJSONObject("pageinfo") != null ?
                            (listRequest.getResponse().optJSONObject("pageinfo") != null
                                    ? CommonUtils.isEmptyString(listRequest.getResponse().optJSONObject("pageinfo").optString("total")) ^ true
                                    ? Integer.valueOf(listRequest.getResponse().optJSONObject("pageinfo").optString("total")):
                            0:
                            0): 0;
            activity.totalCount = orderCount;

            OrderListAdapter2 listAdapter = callback.resultActivity.adapter;
            // Unless PatchProxy handles the add for the adapter, each order is added in list order
            // while the list's monitor is held.
            if (!PatchProxy.proxy(new Object[]{orderList}, listAdapter, OrderListAdapter2.patchRedirect, false, 785, new Class[]{
                    List.class}, Void.TYPE).isSupported) {
                synchronized(orderList) {
                    Iterator<OrderType> iterator = orderList.iterator();
                    while(true) {
                        if(!iterator.hasNext()) {
                            break;
                        }

                        listAdapter.add(iterator.next());
                    }
                }
            }

            callback.resultActivity.adapter.notifyDataSetChanged();
            // page advances after every response that passed the check, whichever branch ran
            // above.
            ++callback.resultActivity.page;
            Log.i("order_count", "" + callback.resultActivity.totalCount);
            // The footer is removed once the adapter holds at least totalCount rows. For example,
            // 20 rows against a total of 20 removes it, and against 45 keeps it. With a total of
            // 0, any row count passes, so the footer always goes.
            if (callback.resultActivity.adapter.getCount() >= callback.resultActivity.totalCount) {
                callback.resultActivity.listView.removeFooterView(callback.resultActivity.moreView);
            }

            // Visibility depends on the size of this response's list, not on the adapter's row
            // count.
            if (orderList.size() > 0) {
                callback.resultActivity.listView.setVisibility(View.VISIBLE);
                callback.resultActivity.emptyLayout.setVisibility(View.GONE);
            } else {
                callback.resultActivity.listView.setVisibility(View.GONE);
                callback.resultActivity.emptyLayout.setVisibility(View.VISIBLE);
            }
        }

        // Error code 2 shows the empty layout whether or not the check above passed.
        if (callback.resultActivity.orderRequest != null && callback.resultActivity.orderRequest.getErrorCode() == 2) {
            callback.resultActivity.listView.setVisibility(View.GONE);
            callback.resultActivity.emptyLayout.setVisibility(View.VISIBLE);
        }

        // Reached on every path past the PatchProxy guard, including a null request, so the
        // loading bar never stays visible after run.
        callback.resultActivity.loadingBar.setVisibility(View.GONE);
    }
}
