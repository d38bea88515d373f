package com.dangdang.adapter;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.UpdateCartItemCountRequest;

/**
 * Reply to a quantity change in the add-on list: the rows are redrawn, and on success the
 * list listener gets the changed items and the action listener is told so the cart can refresh.
 */
public final class CartUpdateCallback implements ApiRequest.RequestCallback2 {
    final AddOnItemInnerAdapter adapter;
    final UpdateCartItemCountRequest request;

    CartUpdateCallback(AddOnItemInnerAdapter adapter, UpdateCartItemCountRequest request) {
        this.adapter = adapter;
        this.request = request;
    }

    @Override
    public final void callBack() {
        adapter.notifyDataSetChanged();
        if (request.isSuccess() && adapter.listListener != null) {
            adapter.listListener.onListChanged(adapter.items);
        }
        if (request.isSuccess() && adapter.actionListener != null) {
            adapter.actionListener.onAction();
        }
    }
}
