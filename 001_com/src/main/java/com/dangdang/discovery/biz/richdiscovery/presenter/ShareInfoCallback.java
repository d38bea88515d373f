/*
 * The callback given to the floor-tag request in click tag 4. Its callBack is empty, so the reply
 * is ignored.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import com.dangdang.request.ApiRequest;

public final class ShareInfoCallback implements ApiRequest.RequestCallback2 {
    final ArticleClickHandler host;

    ShareInfoCallback(ArticleClickHandler host) {
        this.host = host;
    }

    @Override
    public final void callBack() {
    }
}
