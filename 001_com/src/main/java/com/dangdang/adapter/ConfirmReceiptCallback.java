/*
 * Receives the completion of a confirm-receipt request and passes the result to the Handler of
 * whichever owner created it. The constructor that is used fixes the owner: OrderAdapter,
 * OrderListAdapter2 or OrderListAdapter. callBack checks them in the order list adapter, select
 * adapter, then OrderAdapter. On every path, request.checkResponseAndShowMsg decides success; on
 * success a confirm_success toast appears and the owner's own follow-up runs.
 */
package com.dangdang.adapter;

import android.os.Handler;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ConfirmReceiptRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ConfirmReceiptCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderAdapter adapter;
    final ApiRequest request;
    final View view;
    final OrderListAdapter2 listAdapter;
    final OrderListAdapter selectAdapter;

    /**
     * OrderAdapter path: both list owners stay null, so callBack falls through to
     * ConfirmReceiptRunnable.
     */
    ConfirmReceiptCallback(OrderAdapter adapter, ConfirmReceiptRequest request, View view) {
        this.adapter = adapter;
        this.request = request;
        this.view = view;
        this.listAdapter = null;
        this.selectAdapter = null;
    }

    /**
     * For the order list: on success the list is reloaded through the adapter's order callback.
     */
    ConfirmReceiptCallback(OrderListAdapter2 listAdapter, ConfirmReceiptRequest request, boolean received, String orderId, int position) {
        this.adapter = null;
        this.view = null;
        this.listAdapter = listAdapter;
        this.selectAdapter = null;
        this.request = request;
    }

    /**
     * For the order select list: on success the button is hidden and the grade prompt opens, as
     * ConfirmReceiptRunnable does for OrderAdapter.
     */
    ConfirmReceiptCallback(OrderListAdapter selectAdapter, ApiRequest request, View view) {
        this.adapter = null;
        this.listAdapter = null;
        this.selectAdapter = selectAdapter;
        this.request = request;
        this.view = view;
    }

    @Override
    public final void callBack() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 703, new Class[0], void.class).isSupported) {
            return;
        }
        // The order list owner is checked first. Its follow-up is only orderCallback.onAction,
        // which is skipped when no callback is set.
        if (listAdapter != null) {
            // The result is handled inside a Runnable posted to the owner's Handler, so the toast
            // and view changes run on that Handler's thread, not on the thread that called
            // callBack.
            listAdapter.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (request.checkResponseAndShowMsg(listAdapter.context)) {
                        ToastManager.getInstance(listAdapter.context).show(listAdapter.context.getString(R.string.confirm_success));
                        if (listAdapter.orderCallback != null) {
                            listAdapter.orderCallback.onAction();
                        }
                    }
                }
            });
            return;
        }
        if (selectAdapter != null) {
            selectAdapter.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (request.checkResponseAndShowMsg(selectAdapter.mContext)) {
                        ToastManager.getInstance(selectAdapter.mContext).show(selectAdapter.mContext.getString(R.string.confirm_success));
                        // The view is hidden before showActionDialog is called, so it stays gone
                        // while the prompt is open.
                        view.setVisibility(View.GONE);
                        selectAdapter.showActionDialog(view, 0, "");
                    }
                }
            });
            return;
        }
        // Reaching here means the OrderAdapter constructor was used. adapter must then be
        // non-null, or this line throws NullPointerException.
        Handler handler = adapter.handler;
        ConfirmReceiptRunnable confirmReceiptRunnable = new ConfirmReceiptRunnable(this);
        handler.post(confirmReceiptRunnable);
    }
}
