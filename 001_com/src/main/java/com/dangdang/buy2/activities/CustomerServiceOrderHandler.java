/*
 * Handler that applies a finished order request to the order-selection screen when it receives
 * message 100. It validates the response, shows the list, and then either resets the footer for a
 * normal load or clears the adapter on refresh. It appends the returned order types, advances the
 * page index and removes the footer once every record is loaded. All state it reads and writes
 * (request, adapter, list, footer views, counters) is owned by the activity.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.dangdang.adapter.CustomerServiceOrderAdapter;
import com.dangdang.buy2.R;
import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class CustomerServiceOrderHandler extends Handler {
    public static ChangeQuickRedirect patchRedirect;
    final CustomerServiceOrderSelectActivity activity;
    CustomerServiceOrderHandler(CustomerServiceOrderSelectActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 4122, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        super.handleMessage(message);
        // Other message codes fall through with no effect; 100 matches the code
        // OrderSelectCallback sends.
        if (message.what == 100) {
            // A null request or a false check result ends handling with the list untouched.
            if ((activity.orderRequest == null) || (!activity.orderRequest.checkResponseAndShowMsg(activity)) ) {
                return;
            }
            List<OrderType> mReturnTypeList = activity.orderRequest.getOrderTypes();
            if (mReturnTypeList != null && mReturnTypeList.size() != 0) {
                activity.orderListView.setVisibility(View.VISIBLE);
            }
            // On a normal load the footer is reset to its see-more text and the list is shown; on
            // refresh the old rows are cleared so the new page replaces them.
            if (!activity.isRefresh) {
                activity.footerTextView.setText(R.string.str_see_more);
                activity.footerProgressBar.setVisibility(View.GONE);
                activity.showOrderList();
            } else {
                activity.orderAdapter.clear();
            }
            // The footer is added only when absent, so later pages do not stack extra footers.
            if (activity.orderListView.getFooterViewsCount() == 0) {
                activity.orderListView.addFooterView(activity.footerView);
            }
            activity.totalCount = activity.orderRequest.getTotalNum("record_count");
            // Append the loaded orders to the adapter
            CustomerServiceOrderAdapter adapter = activity.orderAdapter;
            // When no patch handles the adapter's append, the types are added one by one while
            // holding the list's lock; a null list adds nothing.
            if (!PatchProxy.proxy(new Object[]{mReturnTypeList}, adapter, CustomerServiceOrderAdapter.patchRedirect, false, 695,
                    new Class[]{List.class}, Void.TYPE).isSupported) {
                if (mReturnTypeList != null) synchronized (mReturnTypeList) {
                    for (OrderType type : mReturnTypeList) {
                        adapter.add(type);
                    }
                }
            }
            activity.orderAdapter.notifyDataSetChanged();
            activity.pageIndex = activity.pageIndex + 1;
            Log.i("order_count", activity.totalCount + "");
            // Once the adapter holds at least the record count, the footer is removed; for
            // example, 20 rows with a total of 20 removes it, while 10 of 20 keeps it.
            if (activity.orderAdapter.getCount() >= activity.totalCount) {
                activity.orderListView.removeFooterView(activity.footerView);
            }
        }
    }
}
