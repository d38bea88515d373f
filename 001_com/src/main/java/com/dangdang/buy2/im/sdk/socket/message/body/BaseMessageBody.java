package com.dangdang.buy2.im.sdk.socket.message.body;

/**
 * What every message body shares: its type code (1 text, 2 image, 7 card, 8 robot) and its sender.
 */
public abstract class BaseMessageBody implements MessageBody {
    protected int msgType;
    protected MessageSender sender;

    protected BaseMessageBody(MessageSender sender) {
        this.sender = sender;
    }

    @Override
    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    @Override
    public int getMsgType() {
        return this.msgType;
    }

    @Override
    public void setMsgSender(MessageSender sender) {
        this.sender = sender;
    }

    @Override
    public MessageSender getMsgSender() {
        return this.sender;
    }
}
