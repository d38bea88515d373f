package com.dangdang.buy2.im.sdk.socket.message;

/**
 * 抽象的发送的消息,需要序列化，且一定有两个参数 一个是command 一个是 messageId
 */
public interface IMessage {
    int getCommand();

    long getMessageId();

    /**
     * 将自身序列化后的byte数组
     */
    byte[] toBytes();
}
