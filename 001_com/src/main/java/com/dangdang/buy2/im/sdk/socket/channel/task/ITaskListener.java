package com.dangdang.buy2.im.sdk.socket.channel.task;

/**
 * Told when a sent task got no answer in time.
 */
public interface ITaskListener {

    void retry(TaskMessage taskMessage);
}
