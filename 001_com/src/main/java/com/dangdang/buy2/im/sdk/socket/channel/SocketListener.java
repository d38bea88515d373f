package com.dangdang.buy2.im.sdk.socket.channel;

import com.dangdang.buy2.im.sdk.socket.message.DDMessage;

/**
 * Callbacks for a socket channel's life: opening with the channel, received messages, closing and
 * closed codes, connect errors and failures.
 */
public interface SocketListener {
    void onClosed(int code);

    void onClosing(int code);

    void onConnectError();

    void onFailure(Throwable throwable);

    void onOpen(SocketChannel socketChannel);

    void onReceiveMessage(DDMessage message);
}
