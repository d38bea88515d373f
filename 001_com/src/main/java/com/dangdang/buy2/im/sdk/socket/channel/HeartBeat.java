/*
 * Keeps a socket channel alive from its own handler thread. A pong that matches the last ping's
 * message id resets the retry count and schedules the next ping. Each retry resends a ping until
 * the count is used up, and then the channel is told of the timeout and the heartbeat closes. The
 * volatile run flag, shared by callers and the handler thread, stops new pings as soon as close is
 * called, while teardown runs later on the handler thread.
 */
package com.dangdang.buy2.im.sdk.socket.channel;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.dangdang.buy2.im.sdk.socket.channel.task.ITaskListener;
import com.dangdang.buy2.im.sdk.socket.channel.task.TaskMessage;
import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.sdk.socket.message.MessageFactory;
import com.dangdang.buy2.im.sdk.socket.util.ChatUtil;
import com.dangdang.buy2.im.sdk.socket.util.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HeartBeat implements ITaskListener {
    private static final int ACTION_CLOSE = 1010;
    private static final int ACTION_SEND_HEART_BEAT = 1000;
    private static final int HEART_BEAT_RATE = 20000;
    private static final int MAX_RETRY = 3;
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context mContext;
    private final Handler mHandler;
    private final HandlerThread mHandlerThread;
    /**
     * Last ping sent; pong compares message ids against it.
     */
    private volatile DDMessage lastPing = null;
    private final SocketChannel mSocketChannel;
    /**
     * Retries since the last matching pong; only pong resets it.
     */
    private int retry = 0;
    private volatile boolean run = false;

    public HeartBeat(Context context, SocketChannel socketChannel) {
        this.mContext = context;
        this.mSocketChannel = socketChannel;
        this.mHandlerThread = new HandlerThread("heart_beat", 10);
        this.mHandlerThread.start();
        this.mHandler = new Handler(this.mHandlerThread.getLooper(), new HeartBeatCallback(this));
        this.run = true;
        // Uses the literal values of ACTION_SEND_HEART_BEAT and HEART_BEAT_RATE, so the first ping
        // goes out 20 seconds after construction through HeartBeatCallback.
        this.mHandler.sendEmptyMessageDelayed(1000, 20000L);
    }

    final void ping() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12345, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // No ping is sent once run is cleared or when there is no channel.
        if (this.run && this.mSocketChannel != null) {
            DDMessage ping = MessageFactory.ping();
            LogUtil.printLog(" HeartBeat Ping ".concat(String.valueOf(ping)));
            this.mSocketChannel.sendMessage(new TaskMessage(this.mHandler, ping, null, null));
            this.lastPing = ping;
            this.lastPing.newTimeStamp(ChatUtil.newTimeStamp(this.mContext));
        }
    }

    public void pong(DDMessage message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 12346, new Class[]{DDMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.run && this.mHandler != null) {
            HeartBeat heartBeat = this;
            // Posting the check to the handler thread runs it in order with pings, retries and
            // close messages.
            this.mHandler.post(() -> {
                if (PatchProxy.proxy(new Object[]{message}, heartBeat, changeQuickRedirect, false, 12350, new Class[]{DDMessage.class}, Void.TYPE).isSupported) {
                    return;
                }
                LogUtil.printLog(" HeartBeat Pong ".concat(String.valueOf(message)));
                // A pong answering the last ping resets the retry count and schedules the next ping.
                if (heartBeat.lastPing != null && message != null && heartBeat.lastPing.getMessageId() == message.getMessageId()) {
                    // Clearing the queue also drops any pending close message, so when run is
                    // already false realClose is called directly here.
                    heartBeat.mHandler.removeCallbacksAndMessages(null);
                    if (!heartBeat.run) {
                        heartBeat.realClose();
                        return;
                    }
                    heartBeat.retry = 0;
                    heartBeat.mHandler.sendEmptyMessageDelayed(1000, 20000L);
                }
            });
        }
    }

    final void realClose() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12347, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.run = false;
        if (this.mHandler != null) {
            this.mHandler.removeCallbacksAndMessages(null);
        }
        if (this.mHandlerThread != null) {
            // Quitting ends the thread's looper, and run is set true only in the constructor, so a
            // closed heartbeat cannot restart; a new HeartBeat is needed.
            this.mHandlerThread.quit();
        }
    }

    public void close() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12348, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.run = false;
        if (this.mHandler != null) {
            // Teardown is queued to the handler thread as message 1010 rather than run on the
            // caller's thread.
            this.mHandler.sendEmptyMessage(1010);
        }
    }

    @Override // com.dangdang.buy2.im.sdk.socket.channel.task.ITaskListener
    public void retry(TaskMessage taskMessage) {
        if (PatchProxy.proxy(new Object[]{taskMessage}, this, changeQuickRedirect, false, 12349, new Class[]{TaskMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.run) {
            int i = this.retry;
            this.retry = i + 1;
            // Post-increment: calls with retry at 0, 1 and 2 resend a ping, and the fourth call
            // without a matching pong reports heartTimeout and closes.
            if (i < 3) {
                ping();
                return;
            }
            if (this.mSocketChannel != null) {
                this.mSocketChannel.heartTimeout();
            }
            close();
        }
    }
}
