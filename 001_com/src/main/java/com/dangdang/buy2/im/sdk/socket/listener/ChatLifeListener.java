/*
 * Callbacks for a chat connection's lifecycle: connected with its connection details, ready with a
 * message, disconnected, init failed, closed, and session ended.
 */
package com.dangdang.buy2.im.sdk.socket.listener;

import com.dangdang.buy2.im.sdk.socket.client.Session;
import com.dangdang.buy2.im.sdk.socket.message.DDMessage;

public interface ChatLifeListener {

    void onChatConnected(Session.ConnectInfo connectInfo);

    void onChatReady(DDMessage msg);

    void onChatDisconnect();

    /**
     * The message text comes before the numeric code.
     */
    void onChatInitError(String errorMsg, int errorcode);

    void onChatClosed();

    void onChatEndSession();

}
