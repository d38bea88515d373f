/*
 * Reports the outcome of sending one message: success, error, or a retry together with an integer
 * retry value.
 */
package com.dangdang.buy2.im.sdk.socket.listener;

import com.dangdang.buy2.im.sdk.socket.message.DDMessage;

public interface MessageCallback {

    void onSuccess(DDMessage msg);

    void onError(DDMessage msg);

    void onRetry(int retry, DDMessage msg);

}
