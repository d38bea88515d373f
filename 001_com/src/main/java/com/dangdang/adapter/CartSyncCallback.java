package com.dangdang.adapter;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.RemoveCartItemsRequest;

/**
 * Reply to removing a product from the add-on list: the rows are redrawn, and on success the
 * list listener gets the changed items and the action listener is told so the cart can refresh.
 */
public final class CartSyncCallback implements ApiRequest.RequestCallback2 {
    final AddOnItemInnerAdapter adapter;
    final RemoveCartItemsRequest request;

    CartSyncCallback(AddOnItemInnerAdapter adapter, RemoveCartItemsRequest request) {
        this.adapter = adapter;
        this.request = request;
    }

    @Override
    public final void callBack() {
        adapter.notifyDataSetChanged();
        if (!request.isSuccess()) {
            return;
        }
        if (adapter.listListener != null) {
            adapter.listListener.onListChanged(adapter.items);
        }
        if (adapter.actionListener != null) {
            adapter.actionListener.onAction();
        }
    }
}
