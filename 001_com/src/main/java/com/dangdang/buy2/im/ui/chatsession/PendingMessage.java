/*
 * One queued send: a null path means a plain message; otherwise it is a file to upload through
 * sendFileMessage.
 */
package com.dangdang.buy2.im.ui.chatsession;

import com.dangdang.buy2.im.sdk.socket.message.DDMessage;

public class PendingMessage {
    public String path;
    public DDMessage message;

    public PendingMessage(DDMessage message, String path) {
        this.message = message;
        this.path = path;
    }


    public PendingMessage(DDMessage message) {
        this.message = message;
        this.path = null;
    }
}
