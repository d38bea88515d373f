/*
 * Request callback built by the message click handler, whose callBack does nothing, so completion
 * of the click-report request starts no further work.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.request.ApiRequest;

public final class CollectionMessageCallback implements ApiRequest.RequestCallback2 {
    final CollectionMessageClickListener parent;

    CollectionMessageCallback(CollectionMessageClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void callBack() {
    }
}
