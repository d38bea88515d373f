package com.dangdang.buy2.im.sdk.socket.channel.task;

import android.os.Handler;

import com.dangdang.buy2.im.sdk.socket.client.IClient;
import com.dangdang.buy2.im.sdk.socket.listener.MessageCallback;
import com.dangdang.buy2.im.sdk.socket.message.DDMessage;

/**
 * One message on its way out. Once sent its timer runs on the given handler: with no answer in
 * time the handler gets message 90000 with this task, and its owner retries or fails it.
 */
public class TaskMessage {
    public static final int ACTION_TIMEOUT = 90000;
    private static final int TIMEOUT = 10000;
    private static final int MAX_RETRY = 3;
    private final Handler handler;
    private final DDMessage message;
    private final IClient client;
    private final MessageCallback callback;
    private int retryCount;

    public TaskMessage(Handler handler, DDMessage message, IClient client, MessageCallback callback) {
        this.handler = handler;
        this.message = message;
        this.client = client;
        this.callback = callback;
    }

    public DDMessage getMessage() {
        return this.message;
    }

    public void startTimer() {
        if (this.handler != null) {
            this.handler.sendMessageDelayed(this.handler.obtainMessage(ACTION_TIMEOUT, this), TIMEOUT);
        }
    }

    private void stopTimer() {
        if (this.handler != null) {
            this.handler.removeMessages(ACTION_TIMEOUT, this);
        }
    }

    public boolean canRetry() {
        return this.retryCount < MAX_RETRY;
    }

    public void retry() {
        this.retryCount++;
        if (this.callback != null) {
            this.callback.onRetry(this.retryCount, this.message);
        }
        startTimer();
    }

    public void success() {
        stopTimer();
        if (this.callback != null) {
            this.callback.onSuccess(this.message);
        }
    }

    /** The connect or session reply that answers this task goes to the client that sent it. */
    public void handle(DDMessage reply) {
        success();
        if (this.client != null) {
            this.client.onReceiveMessage(reply);
        }
    }

    public void failure() {
        stopTimer();
        if (this.callback != null) {
            this.callback.onError(this.message);
        }
        if (this.client != null) {
            this.client.onMessageFailure(this.message);
        }
    }
}
