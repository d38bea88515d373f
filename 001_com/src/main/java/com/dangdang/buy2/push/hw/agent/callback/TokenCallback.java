/*
 * Receives the push token result from the HMS client and hands the outcome to its TokenRequest.
 * For two specific status codes it resends the request while retryCount stays positive, and every
 * other code goes straight to onTokenResult. A null result or status is reported as -1002 or -1003
 * with no result object.
 */
package com.dangdang.buy2.push.hw.agent.callback;

import com.dangdang.buy2.push.hw.agent.common.PushLogger;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.push.TokenResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Push Token 回调
 *
 * @ClassName com.dangdang.buy2.push.hw.agent.callback.TokenCallback
 */
public final class TokenCallback implements ResultCallback<TokenResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared state with the request: this callback decrements its retryCount and calls
     * retryRequest, so that count bounds the number of resends.
     */
    final TokenRequest reporter;

    TokenCallback(TokenRequest reporter) {
        this.reporter = reporter;
    }

    @Override
    public final void onResult(TokenResult result) {
        // When an installed patch supports this method, PatchProxy reports isSupported and the
        // body below is skipped.
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 18501, new Class[]{TokenResult.class}, Void.TYPE).isSupported) {
            return;
        }
        if (result == null) {
            PushLogger.error("result is null");
            reporter.onTokenResult(-1002, null);
            return;
        }
        Status status = result.getStatus();

        if (status == null) {
            PushLogger.error("status is null");
            reporter.onTokenResult(-1003, null);
            return;
        }

        int statusCode = status.getStatusCode();
        PushLogger.debug("status=" + status);

        // 这两种状态码在还有剩余次数时重新请求
        if ((statusCode == 907135006 ||
                statusCode == 907135003)
                && reporter.retryCount > 0) {
            // Decrementing before resending means the next callback sees the reduced count; with
            // retryCount 2, two resends happen and a third such status is reported.
            reporter.retryCount--;
            reporter.retryRequest();
        } else {
            reporter.onTokenResult(statusCode, result);
        }
    }
}
