package com.dangdang.buy2.im.sdk.socket.channel.exception;

/**
 * The socket did not open within the connect timeout.
 */
public class ConnectTimeOutException extends Exception {

    public ConnectTimeOutException(String message) {
        super(message);
    }
}
