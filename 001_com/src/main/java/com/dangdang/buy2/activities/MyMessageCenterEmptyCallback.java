/*
 * A request callback that does nothing, passed to the read-marking request so that its response is
 * not handled.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;

public final class MyMessageCenterEmptyCallback
        implements ApiRequest2.RequestCallback {
    final MyMessageCenterItemClickListener outer;

    MyMessageCenterEmptyCallback(MyMessageCenterItemClickListener outer)
    {
        this.outer = outer;
    }

    @Override
    public final void callBack() {}
}
