/*
 * Receives incoming message events: added, changed, deleted or failed messages. It also has its
 * own callbacks for transfer, manual, join, evaluation, notice and queue-update messages, and each
 * callback is given the DDMessage.
 */
package com.dangdang.buy2.im.sdk.socket.listener;

import com.dangdang.buy2.im.sdk.socket.message.DDMessage;

public interface ReceiveMessageListener {

    void onMessageAdd(DDMessage msg);

    void onMessageChange(DDMessage msg);

    void onMessageDelete(DDMessage msg);

    void onMessageError(DDMessage msg);

    void onTransfer(DDMessage msg);

    void onManual(DDMessage msg);

    void onJoin(DDMessage msg);

    void onEvaluate(DDMessage msg);

    void onNotice(DDMessage msg);

    void onUpdateQueue(DDMessage msg);

}
