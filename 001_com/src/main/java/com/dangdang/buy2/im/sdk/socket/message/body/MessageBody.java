/*
 * Contract for serializable message payloads that carry an int message type and a sender, each
 * settable and readable.
 */
package com.dangdang.buy2.im.sdk.socket.message.body;

import java.io.Serializable;

public interface MessageBody extends Serializable {

    public void setMsgType(int msgType);

    public int getMsgType();

    public void setMsgSender(MessageSender sender);

    public MessageSender getMsgSender();
}
