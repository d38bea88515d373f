/*
 * Does nothing on callBack; fetchDomains passes it so that completion is ignored.
 */
package com.dangdang.core.request;

import com.dangdang.request.ApiRequest;

public final class EmptyCallback
        implements ApiRequest.RequestCallback2 {
    EmptyCallback() {
    }

    @Override
    public final void callBack() {
    }
}
