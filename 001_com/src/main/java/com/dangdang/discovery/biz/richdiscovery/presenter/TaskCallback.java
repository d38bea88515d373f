/*
 * The callback passed with the AfterShareRequest from requestAfterShare. Its callBack is empty, so
 * the reply is not acted on.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import com.dangdang.request.ApiRequest;

public final class TaskCallback implements ApiRequest.RequestCallback2 {
    final ArticleClickHandler host;

    TaskCallback(ArticleClickHandler host) {
        this.host = host;
    }

    @Override
    public final void callBack() {
    }
}
