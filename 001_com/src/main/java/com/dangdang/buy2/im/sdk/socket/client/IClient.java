/*
 * Contract of a chat client driven by socket events: it opens a host with a token, runs the
 * connect and session handshakes, sends messages and exposes its room and connect ids.
 */
package com.dangdang.buy2.im.sdk.socket.client;

import com.dangdang.buy2.im.sdk.socket.channel.SocketListener;
import com.dangdang.buy2.im.sdk.socket.message.DDMessage;

public interface IClient extends SocketListener {

    void start(String host, String token);

    void sendConnect();
    void startSession(DDMessage message);

    void sendMessage(DDMessage message);

    void onMessageFailure(DDMessage message);

    long getRoomId();

    long getConnectId();

    boolean isLeave();

    void close();
}
