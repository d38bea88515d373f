package com.dangdang.buy2.im.sdk.socket.message.body;

import java.io.Serializable;

/**
 * Who sends a chat message: the sender's id and user type. Travels in fragment arguments as Serializable.
 */
public class MessageSender implements Serializable {
    private long senderId;
    private int senderType;

    public MessageSender(long senderId, int senderType) {
        this.senderId = senderId;
        this.senderType = senderType;
    }

    public long getSenderId() {
        return this.senderId;
    }

    public int getSenderType() {
        return this.senderType;
    }
}
