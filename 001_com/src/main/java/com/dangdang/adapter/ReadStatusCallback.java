/*
 * A request callback that holds a reference to an OrderDetailClickListener and does nothing when
 * called back.
 */
package com.dangdang.adapter;

import com.dangdang.request.ApiRequest;

public final class ReadStatusCallback implements ApiRequest.RequestCallback2 {
    final OrderDetailClickListener owner;

    ReadStatusCallback(OrderDetailClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void callBack() {
    
    }

}
