/*
 * Runs one WebSocket connection for the chat SDK and routes all of its work onto a single
 * "socket-channel" HandlerThread, so state changes happen in order. OkHttp listener callbacks run
 * on other threads, so they only post handler messages that call onOpen, onMessage, onClosing,
 * onClosed or onError. Outgoing messages are queued as TaskMessage objects, sent one per
 * ACTION_SEND_MESSAGE, and matched to replies by key. A connect timeout, a heartbeat timeout or a
 * failure closes the socket with code 3000 and schedules a reconnect that is capped by
 * reconnectCount. A delayed close with code 4000 disables the channel for good and tears down its
 * thread, handler and registrations.
 */
package com.dangdang.buy2.im.sdk.socket.channel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import okio.ByteString;

import com.dangdang.buy2.im.sdk.socket.channel.dispatch.MessageDispatcher;
import com.dangdang.buy2.im.sdk.socket.channel.exception.ConnectTimeOutException;
import com.dangdang.buy2.im.sdk.socket.channel.task.TaskMessage;
import com.dangdang.buy2.im.sdk.socket.channel.task.TaskQueueChannel;
import com.dangdang.buy2.im.sdk.socket.client.IClient;
import com.dangdang.buy2.im.sdk.socket.client.Session;
import com.dangdang.buy2.im.sdk.socket.constant.Constant;
import com.dangdang.buy2.im.sdk.socket.listener.MessageCallback;
import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.sdk.socket.message.DataTranslator;
import com.dangdang.buy2.im.sdk.socket.util.ChatUtil;
import com.dangdang.buy2.im.sdk.socket.util.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

@NBSInstrumented
public class SocketChannel {
    /**
     * Handler message codes. Each one is handled in the switch in initHandler, which spells out
     * the same numbers as literals.
     */
    private static final int ACTION_SEND_MESSAGE = 4000;
    private static final int ACTION_RECONNECT = 4100;
    private static final int ACTION_CLOSE = 4200;
    private static final int ACTION_CONNECT_TIMEOUT = 4300;
    private static final int ACTION_ON_OPEN = 4500;
    private static final int ACTION_ON_MESSAGE = 4510;
    private static final int ACTION_ON_CLOSING = 4520;
    private static final int ACTION_ON_CLOSED = 4530;
    private static final int ACTION_ON_ERROR = 4540;
    /**
     * reconnect() only connects while the incremented count stays below this, so a run of failures
     * gets two attempts before it gives up.
     */
    private static final int MAX_RECONNECT = 3;
    /**
     * Delay in milliseconds before ACTION_RECONNECT runs after an error or a heartbeat timeout.
     */
    private static final int RECONNECT_TIME_RATE = 2000;
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ChannelRegister mChannelRegister = ChannelRegister.getInstance();
    private OkHttpClient mOkHttpClient;
    private Request mRequest;
    private String mHostUrl;
    //连接队列
    private TaskQueueChannel mTaskQueueChannel = new TaskQueueChannel();
    /**
     * Receives the channel-level events (open, closing, closed, failure, received messages,
     * connect error) that this class does not consume itself.
     */
    private MessageDispatcher mDispatcher;
    //心跳
    private volatile HeartBeat mHeartBeat;
    //数据解析
    final DataTranslator mDataHandler = new DataTranslator();
    //状态
    private volatile SocketStatus mStatus = SocketStatus.NONE;
    private Context mContext;
    /**
     * Tracks whether networkReceiver is currently registered, so that tryConnect and the 4000
     * close unregister it only when needed.
     */
    private volatile boolean isRegisterNetworkReceiver = false;
    //重连次数
    private volatile int reconnectCount = 0;
    /**
     * Together with a non-null mHandler, this flag gates every entry point through isEnable(). The
     * 4000 close clears it, and nothing here sets it back to true.
     */
    private volatile boolean isEnable = false;

    /**
     * A single looper thread serialises all socket state changes. It is quit and nulled only by
     * the 4000 close.
     */
    private HandlerThread mHandlerThread;
    volatile Handler mHandler;

    /**
     * The application context is kept, not the caller's context, because the channel outlives the
     * caller and registers a broadcast receiver with it.
     */
    SocketChannel(Context context) {
        mContext = context.getApplicationContext();
        mDispatcher = new MessageDispatcher(mContext);
        isEnable = true;
        initHandler();
    }

    private void initHandler() {
        // When PatchProxy reports the call as supported, the method returns at once without
        // running its body. Every method below opens with the same guard.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12352, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mHandlerThread == null) {
            // Both creations are null-guarded, so calling this more than once reuses the existing
            // thread and handler.
            mHandlerThread = new HandlerThread("socket-channel", Thread.MAX_PRIORITY);
            mHandlerThread.start();
        }
        if (mHandler == null) {
            // The callback only translates message.what into a method call. Every branch runs on
            // the socket-channel thread, so the methods it calls need no extra locking.
            mHandler = new Handler(mHandlerThread.getLooper(), new Handler.Callback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public boolean handleMessage(Message message) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 12386, new Class[]{Message.class}, Boolean.TYPE);
                    if (proxy.isSupported) {
                        return ((Boolean) proxy.result).booleanValue();
                    }
                    // Any Throwable from a branch is caught and logged, so one bad event cannot
                    // kill the looper thread.
                    try {
                        switch (message.what) {
                            case 4000:
                                SocketChannel.this.sendMessage();
                                break;
                            case 4100:
                                SocketChannel.this.tryConnect();
                                break;
                            case 4200:
                                SocketChannel.this.realClose();
                                break;
                            case 4300:
                                // On connect timeout, the socket still being opened is remembered
                                // as cancelled before cancel(). The listener then ignores that
                                // socket's later onOpen or onFailure, so the error is reported
                                // once, by the onError call below.
                                SocketChannel.this.mCancelledWebSocket = SocketChannel.this.mPendingWebSocket;
                                if (SocketChannel.this.mCancelledWebSocket != null) {
                                    SocketChannel.this.mCancelledWebSocket.cancel();
                                }
                                SocketChannel.this.onError(new ConnectTimeOutException("ws连接超时"));
                                break;
                            case 4500:
                                SocketChannel.this.onOpen((WebSocket) message.obj);
                                break;
                            case 4510:
                                SocketChannel.this.onMessage((DDMessage) message.obj);
                                break;
                            case 4520:
                                SocketChannel.this.onClosing((WebSocket) message.obj, message.arg1);
                                break;
                            case 4530:
                                SocketChannel.this.onClosed((WebSocket) message.obj, message.arg1);
                                break;
                            case 4540:
                                SocketChannel.this.onError((Throwable) message.obj);
                                break;
                            // Code 90000 has no constant in this class. It carries a TaskMessage
                            // in obj and re-enters retry. TaskMessage is given mHandler when it is
                            // built.
                            case 90000:
                                SocketChannel.this.retry((TaskMessage) message.obj);
                                break;
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                        LogUtil.printLog("channel error = " + throwable);
                    }
                    // Returning false lets the Handler fall through to its own handleMessage,
                    // which the plain Handler leaves empty.
                    return false;
                }
            });
        }
    }

    /**
     * Binds the client to this channel on the handler thread. If the socket is already alive, the
     * client gets onOpen straight away. If a connect is not already in progress, a new connect
     * starts. While a connect is loading, only the bind is done.
     */
    public void start(final String host, IClient chatClient) {
        if (PatchProxy.proxy(new Object[]{host, chatClient}, this, changeQuickRedirect, false, 12353, new Class[]{String.class, IClient.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isEnable()) {
            mHandler.post(() -> {
                if (PatchProxy.proxy(new Object[]{host, chatClient}, this, changeQuickRedirect, false, 12384, new Class[]{String.class, IClient.class}, Void.TYPE).isSupported) {
                    return;
                }
                LogUtil.printLog("Channel start host " + host);
                mChannelRegister.bind(chatClient, SocketChannel.this);
                if (mStatus.isAlive()) {
                    chatClient.onOpen(SocketChannel.this);
                } else if (!mStatus.isLoading()) {
                    connect(host);
                }
            });
        }
    }

    /**
     * Posts the real connect to the handler thread, so that it runs after whatever is already
     * queued there, even when it is called from that thread.
     */
    private void connect(final String host) {
        if (PatchProxy.proxy(new Object[]{host}, this, changeQuickRedirect, false, 12354, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isEnable()) {
            mHandler.post(() -> {
                if (PatchProxy.proxy(new Object[]{host}, this, changeQuickRedirect, false, 12383, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                LogUtil.printLog("Channel connect host " + host);
                // A fresh client is built for each attempt. OkHttp's own retry is off, so failures
                // come back to onError. The TCP connect times out after 2 seconds, and a read
                // timeout of 0 means reads never time out, since the socket may stay idle between
                // messages.
                OkHttpClient.Builder builder = new OkHttpClient.Builder()
                        .retryOnConnectionFailure(false)
                        .connectTimeout(2, TimeUnit.SECONDS)
                        .readTimeout(0, TimeUnit.MILLISECONDS);
                mOkHttpClient = !(builder instanceof OkHttpClient.Builder) ? builder.build() : NBSOkHttp3Instrumentation.builderInit(builder);
                // Clears any calls queued on the new client's dispatcher before the socket request
                // is made.
                mOkHttpClient.dispatcher().cancelAll();
                mHostUrl = host;
                mRequest = new Request.Builder().url(mHostUrl).build();
                // The status is set to CONNECTING before newWebSocket, so a start() arriving
                // meanwhile sees it as loading and does not open a second socket.
                mStatus = SocketStatus.CONNECTING;
                //连接超时处理
                mHandler.sendEmptyMessageDelayed(ACTION_CONNECT_TIMEOUT, 3000L);
                // The returned socket is stored only as pending. mWebSocket is set in onOpen,
                // after the handshake succeeds.
                mPendingWebSocket = mOkHttpClient.newWebSocket(mRequest, new WebSocketListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onOpen(WebSocket webSocket, Response response) {
                        if (PatchProxy.proxy(new Object[]{webSocket, response}, this, changeQuickRedirect, false, 12387, new Class[]{WebSocket.class, Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onOpen(webSocket, response);
                        // Events from a socket that the connect timeout already cancelled are
                        // dropped, and so are all events after the channel is disabled.
                        if (SocketChannel.this.isEnable() && webSocket != SocketChannel.this.mCancelledWebSocket) {
                            Message message = SocketChannel.this.mHandler.obtainMessage(4500);
                            message.obj = webSocket;
                            message.sendToTarget();
                        }
                    }

                    public void onMessage(WebSocket webSocket, ByteString bytePayload) {
                        if (PatchProxy.proxy(new Object[]{webSocket, bytePayload}, this, changeQuickRedirect, false, 12388, new Class[]{WebSocket.class, ByteString.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onMessage(webSocket, bytePayload);
                        // The payload is decoded here on the OkHttp reader thread. Only the
                        // decoded DDMessage, which may be null, is passed to the handler thread.
                        if (SocketChannel.this.isEnable() && SocketChannel.this.mDataHandler != null) {
                            DDMessage message = SocketChannel.this.mDataHandler.decode(bytePayload.toByteArray());
                            Message message2 = SocketChannel.this.mHandler.obtainMessage(4510);
                            message2.obj = message;
                            message2.sendToTarget();
                        }
                    }

                    public void onClosing(WebSocket webSocket, int code, String reason) {
                        if (PatchProxy.proxy(new Object[]{webSocket, new Integer(code), reason}, this, changeQuickRedirect, false, 12389, new Class[]{WebSocket.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onClosing(webSocket, code, reason);
                        if (SocketChannel.this.isEnable()) {
                            Message message = SocketChannel.this.mHandler.obtainMessage(4520);
                            message.obj = webSocket;
                            message.arg1 = code;
                            message.sendToTarget();
                        }
                    }

                    public void onClosed(WebSocket webSocket, int code, String reason) {
                        if (PatchProxy.proxy(new Object[]{webSocket, new Integer(code), reason}, this, changeQuickRedirect, false, 12390, new Class[]{WebSocket.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onClosed(webSocket, code, reason);
                        if (SocketChannel.this.isEnable()) {
                            Message message = SocketChannel.this.mHandler.obtainMessage(4530);
                            message.obj = webSocket;
                            message.arg1 = code;
                            message.sendToTarget();
                        }
                    }

                    public void onFailure(WebSocket webSocket, Throwable throwable, Response response) {
                        if (PatchProxy.proxy(new Object[]{webSocket, throwable, response}, this, changeQuickRedirect, false, 12391, new Class[]{WebSocket.class, Throwable.class, Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onFailure(webSocket, throwable, response);
                        if (SocketChannel.this.isEnable() && webSocket != SocketChannel.this.mCancelledWebSocket) {
                            Message message = SocketChannel.this.mHandler.obtainMessage(4540);
                            message.obj = throwable;
                            message.sendToTarget();
                        }
                    }
                });
                // Shutting the executor down lets the handshake task already submitted by
                // newWebSocket finish but refuses new work. This is harmless here because each
                // connect builds a new client.
                mOkHttpClient.dispatcher().executorService().shutdown();
            });
        }
    }

    /**
     * 连接成功
     */
    final void onOpen(WebSocket webSocket) {
        if (PatchProxy.proxy(new Object[]{webSocket}, this, changeQuickRedirect, false, 12355, new Class[]{WebSocket.class}, Void.TYPE).isSupported) {
            return;
        }
        // Marks the socket as open. It resets the reconnect budget, starts a new HeartBeat bound
        // to this channel, and publishes the socket as mWebSocket before the status becomes
        // CONNECTED, so sends that check both see a usable socket.
        LogUtil.printLog("Channel new onOpen WebSocket = " + webSocket);
        //取消连接超时操作
        cancelConnectTimeOut();
        reconnectCount = 0;
        mHeartBeat = new HeartBeat(mContext, this);
        mWebSocket = webSocket;
        mStatus = SocketStatus.CONNECTED;
        mDispatcher.dispatchOpen(this);
    }


    //收到消息
    final void onMessage(DDMessage ddMessage) {
        if (PatchProxy.proxy(new Object[]{ddMessage}, this, changeQuickRedirect, false, 12356, new Class[]{DDMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any inbound frame counts as proof the link works, so it also clears the connect timeout
        // and the reconnect budget. A null message, meaning a decode result with nothing in it, is
        // dropped.
        LogUtil.printLog("Channel new onMessage DDMessage = " + ddMessage);
        //取消连接超时操作
        cancelConnectTimeOut();
        reconnectCount = 0;
        if (ddMessage != null) {
            //1、如果key匹配，成功消息
            TaskMessage sendTaskMessage = mTaskQueueChannel.remove(ddMessage.key());
            if (sendTaskMessage != null) {
                if (ddMessage.getCommand() == 2) {
                    sendTaskMessage.handle(ddMessage);
                    return;
                } else if (ddMessage.getCommand() == 4) {
                    sendTaskMessage.handle(ddMessage);
                    return;
                } else {
                    sendTaskMessage.success();
                    if (ddMessage.getCommand() == 14) {
                        if (isEnable() && mHeartBeat != null) {
                            mHeartBeat.pong(ddMessage);
                        }
                        return;
                    }
                }
            }
            // Messages that match no pending task, and acknowledged replies other than commands 2,
            // 4 and 14, reach the dispatcher.
            mDispatcher.dispatchReceiveMessage(ddMessage);
        }
    }

    /**
     * On a close request from the peer, the socket is cancelled at once rather than finishing the
     * close handshake. The status is not changed here and is left to onClosed or onError.
     */
    final void onClosing(WebSocket webSocket, int code) {
        if (PatchProxy.proxy(new Object[]{webSocket, new Integer(code)}, this, changeQuickRedirect, false, 12357, new Class[]{WebSocket.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        LogUtil.printLog("Channel new onClosing");
        //取消连接超时操作
        cancelConnectTimeOut();
        webSocket.cancel();
        mDispatcher.dispatchClosing(code);
    }

    /**
     * Code 3000 is the code this class uses for closes that expect a reconnect (onError and
     * heartTimeout). Such a close gives RECONNECT, and any other code gives CLOSED, which
     * tryConnect may treat differently through cannotReconnect().
     */
    final void onClosed(WebSocket webSocket, int code) {
        if (PatchProxy.proxy(new Object[]{webSocket, new Integer(code)}, this, changeQuickRedirect, false, 12358, new Class[]{WebSocket.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        LogUtil.printLog("Channel new onClosed " + code + "; webSocket = " + webSocket);
        //取消连接超时操作
        cancelConnectTimeOut();
        if (code == 3000) {
            mStatus = SocketStatus.RECONNECT;
        } else {
            mStatus = SocketStatus.CLOSED;
        }
        mDispatcher.dispatchClosed(code);
    }

    /**
     * Failure path, shared by OkHttp failures and the connect timeout. It sets ERROR, notifies the
     * dispatcher, closes the socket with 3000 while keeping the channel enabled, and schedules
     * tryConnect after 2000 ms.
     */
    final void onError(Throwable t) {
        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 12359, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
            return;
        }
        LogUtil.printLog("Channel new onFailure: " + t);
        //取消连接超时操作
        cancelConnectTimeOut();
        setStatus(SocketStatus.ERROR);
        mDispatcher.dispatchFailure(t);
        realClose(3000);
        if (isEnable()) {
            //重连
            mHandler.sendEmptyMessageDelayed(ACTION_RECONNECT, RECONNECT_TIME_RATE);
        }
    }

    /**
     * Removes the pending ACTION_CONNECT_TIMEOUT. It is skipped once the channel is disabled, when
     * mHandler may already be null.
     */
    private void cancelConnectTimeOut() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12360, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isEnable()) {
            mHandler.removeMessages(ACTION_CONNECT_TIMEOUT);
        }
    }

    /**
     * Public send. It wraps the message, client and callback in a TaskMessage on the handler
     * thread, queues it, and asks for one send pass.
     */
    public void sendMessage(final DDMessage ddMessage, IClient chatClient,
                            final MessageCallback callback) {
        if (PatchProxy.proxy(new Object[]{ddMessage, chatClient, callback}, this, changeQuickRedirect, false, 12361, new Class[]{DDMessage.class, IClient.class, MessageCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isEnable()) {
            mHandler.post(() -> {
                if (PatchProxy.proxy(new Object[]{ddMessage, chatClient, callback}, this, changeQuickRedirect, false, 12382, new Class[]{DDMessage.class, IClient.class, MessageCallback.class}, Void.TYPE).isSupported) {
                    return;
                }
                TaskMessage task = new TaskMessage(mHandler, ddMessage, chatClient, callback);
                mTaskQueueChannel.addTask(task);
                mHandler.sendEmptyMessage(ACTION_SEND_MESSAGE);
            });
        }
    }

    /**
     * Requeues an existing task and triggers a send pass. TaskMessage holds mHandler, so it can
     * reach the channel through it.
     */
    void sendMessage(TaskMessage task) {
        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 12362, new Class[]{TaskMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isEnable()) {
            mHandler.post(() -> {
                if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 12381, new Class[]{TaskMessage.class}, Void.TYPE).isSupported) {
                    return;
                }
                mTaskQueueChannel.addTask(task);
                mHandler.sendEmptyMessage(ACTION_SEND_MESSAGE);
            });
        }
    }

    //发送下一条消息
    final void sendMessage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12363, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each ACTION_SEND_MESSAGE sends at most one queued task. A fresh timestamp is applied on
        // every send attempt. A successful write starts the task's timer, and a failed one goes to
        // retry.
        TaskMessage task = this.mTaskQueueChannel.poll();
        if (task != null) {
            DDMessage message = task.getMessage();
            message.newTimeStamp(ChatUtil.newTimeStamp(mContext));
            if (sendMessage(message)) {
                task.startTimer();
            } else {
                retry(task);
            }
        }
    }

    /**
     * Posted to the handler. While the task still allows retries, it resends and calls
     * task.retry() on success, or posts itself again if the write fails. Once retries are used up,
     * the task is taken out of the queue by key and failure() is called.
     */
    final void retry(TaskMessage task) {
        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 12364, new Class[]{TaskMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isEnable()) {
            mHandler.post(() -> {
                if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 12380, new Class[]{TaskMessage.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (task.canRetry()) {
                    if (sendMessage(task.getMessage())) {
                        task.retry();
                    } else {
                        retry(task);
                    }
                } else {
                    mTaskQueueChannel.remove(task.getMessage().key());
                    task.failure();
                }
            });
        }
    }

    /**
     * mWebSocket is the open socket used for sending, set in onOpen. mPendingWebSocket is the most
     * recent socket returned by newWebSocket. mCancelledWebSocket is the pending socket abandoned
     * by the connect timeout.
     */
    private volatile WebSocket mWebSocket;
    private volatile WebSocket mPendingWebSocket;
    private volatile WebSocket mCancelledWebSocket;

    /**
     * Returns true only when the socket is set, the status is alive and OkHttp accepts the frame.
     * WebSocket.send returns false when the socket is closing or its outgoing buffer is full. An
     * encode error also yields false, because the catch swallows it.
     */
    private boolean sendMessage(DDMessage ddMessage) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ddMessage}, this, changeQuickRedirect, false, 12365, new Class[]{DDMessage.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        boolean ret = false;
        try {
            if (mWebSocket != null && mStatus.isAlive()) {
                byte[] bytes = mDataHandler.encode(ddMessage);
                ByteString bytePayload = ByteString.of(bytes, 0, bytes.length);
                ret = mWebSocket.send(bytePayload);
            }
        } catch (Throwable t) {
        }
        return ret;
    }

    /**
     * Runs for ACTION_RECONNECT. Unless the status rules out reconnecting, it clears the session.
     * With a network connection it reconnects at once and drops the connectivity receiver. Without
     * one it sets WAITING_TO_RECONNECT and registers networkReceiver, so the next connectivity
     * change posts ACTION_RECONNECT again.
     */
    final void tryConnect() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12366, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!mStatus.cannotReconnect()) {
            Session.getInstance().clear();
            boolean hasNet = ChatUtil.isNetworkConnected(mContext);
            LogUtil.printLog("Channel try start isNetworkConnected = " + hasNet);
            if (hasNet) {
                setStatus(SocketStatus.READY_TO_RECONNECT);
                if (isRegisterNetworkReceiver) {
                    mContext.unregisterReceiver(networkReceiver);
                }
                this.isRegisterNetworkReceiver = false;
                reconnect();
                return;
            }
            setStatus(SocketStatus.WAITING_TO_RECONNECT);
            isRegisterNetworkReceiver = true;
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            mContext.registerReceiver(networkReceiver, filter);
        }
    }

    //网络改变
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        public static ChangeQuickRedirect changeQuickRedirect;

        // Only a connectivity change that leaves the device connected, while the channel is still
        // enabled, re-triggers tryConnect on the handler thread.
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 12385, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
                return;
            }
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())
                    && ChatUtil.isNetworkConnected(context)
                    && SocketChannel.this.isEnable()) {
                SocketChannel.this.mHandler.sendEmptyMessage(ACTION_RECONNECT);
            }
        }
    };

    /**
     * Called when the heartbeat times out. It follows onError's path without dispatching a
     * failure: it sets ERROR, closes with 3000 (so onClosed sets RECONNECT), and retries after
     * 2000 ms.
     */
    void heartTimeout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12367, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isEnable()) {
            mHandler.post(() -> {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12379, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                mHandler.removeMessages(ACTION_CONNECT_TIMEOUT);
                setStatus(SocketStatus.ERROR);
                realClose(3000);
                mHandler.sendEmptyMessageDelayed(ACTION_RECONNECT, RECONNECT_TIME_RATE);
            });
        }
    }

    /**
     * The counter is incremented before the check. With a limit of 3, counts 1 and 2 connect
     * again, and count 3 sets ERROR and reports a connect error through the dispatcher. onOpen,
     * onMessage and cancelClose reset the counter to 0.
     */
    private void reconnect() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12368, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        reconnectCount++;
        boolean can = reconnectCount < MAX_RECONNECT;
        LogUtil.printLog("Channel receiveMessage reconnect = " + reconnectCount + "; can = " + can);
        if (can) {
            connect(mHostUrl);
        } else {
            setStatus(SocketStatus.ERROR);
            mDispatcher.dispatchConnectError();
        }
    }

    /**
     * Schedules the final close after Constant.SOCKET_CHANNEL_CLOSE_DELAY instead of closing at
     * once, so that cancelClose can still call it off.
     */
    public void close() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12369, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LogUtil.printLog("Channel close in delay " + Constant.SOCKET_CHANNEL_CLOSE_DELAY);
        if (isEnable()) {
            mHandler.sendEmptyMessageDelayed(ACTION_CLOSE, Constant.SOCKET_CHANNEL_CLOSE_DELAY);
        }
    }

    /**
     * Removes a pending delayed close and resets the reconnect budget. The reset happens even when
     * the channel is already disabled.
     */
    public void cancelClose() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12370, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LogUtil.printLog("Channel close cancelClose");
        if (isEnable()) {
            mHandler.removeMessages(ACTION_CLOSE);
        }
        reconnectCount = 0;
    }

    /**
     * Runs for ACTION_CLOSE. The READY_TO_CLOSE status is set first, and then the 4000 close
     * disables the channel.
     */
    final void realClose() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12371, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LogUtil.printLog("Channel close realClose");
        setStatus(SocketStatus.READY_TO_CLOSE);
        realClose(4000);
    }

    /**
     * Every status change through here is logged together with this channel's identity. Some paths
     * assign mStatus directly and skip the log.
     */
    private void setStatus(SocketStatus status) {
        if (PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 12372, new Class[]{SocketStatus.class}, Void.TYPE).isSupported) {
            return;
        }
        LogUtil.printLog("Channel channel socketStatus = " + status.name() + " ;" + this);
        mStatus = status;
    }

    /**
     * Code 3000 is a recoverable close: it clears the task queue, stops the heartbeat and closes
     * the socket, and the channel stays enabled. Code 4000 additionally clears isEnable before
     * posting, so no new work is accepted, then tears down the registry, session, thread, handler
     * and receiver on the handler thread.
     */
    private void realClose(final int code) {
        if (PatchProxy.proxy(new Object[]{new Integer(code)}, this, changeQuickRedirect, false, 12373, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isEnable()) {
            if (code == 4000) {
                isEnable = false;
            }
            mHandler.post(() -> {
                if (PatchProxy.proxy(new Object[]{new Integer(code)}, this, changeQuickRedirect, false, 12378, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                LogUtil.printLog("Channel realClose " + code);
                if (mTaskQueueChannel != null) {
                    mTaskQueueChannel.clear();
                }
                if (mHeartBeat != null) {
                    mHeartBeat.close();
                }
                if (mWebSocket != null) {
                    mWebSocket.close(code, "close");
                }
                if (code == 4000) {
                    isEnable = false;
                    mChannelRegister.clear();
                    Session.getInstance().release();
                    // The status becomes NONE only when no socket was ever opened. Otherwise it
                    // keeps READY_TO_CLOSE, because OkHttp's close callbacks are dropped once the
                    // channel is disabled.
                    if (mWebSocket == null) {
                        mStatus = SocketStatus.NONE;
                    }
                    // Quitting the looper happens inside a runnable on that same looper, so this
                    // runnable finishes and any queued messages are dropped by
                    // removeCallbacksAndMessages below.
                    if (mHandlerThread != null) {
                        mHandlerThread.quit();
                        mHandlerThread = null;
                    }
                    if (mHandler != null) {
                        mHandler.removeCallbacksAndMessages(null);
                        mHandler = null;
                    }
                    if (isRegisterNetworkReceiver) {
                        mContext.unregisterReceiver(networkReceiver);
                    }
                    isRegisterNetworkReceiver = false;
                }
            });
        }
    }

    /**
     * Registers a client for a room id, on the handler thread and in order with the other channel
     * events.
     */
    public void registerChatClient(final long roomId, IClient client) {
        if (PatchProxy.proxy(new Object[]{new Long(roomId), client}, this, changeQuickRedirect, false, 12374, new Class[]{Long.TYPE, IClient.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isEnable()) {
            mHandler.post(() -> {
                if (PatchProxy.proxy(new Object[]{new Long(roomId), client}, this, changeQuickRedirect, false, 12377, new Class[]{Long.TYPE, IClient.class}, Void.TYPE).isSupported) {
                    return;
                }
                mChannelRegister.registerClientByRoomId(roomId, client);
            });
        }
    }

    /**
     * Removes a room's client on the handler thread. It is a no-op once the channel is disabled.
     */
    public void removeChatClient(final long roomId, final IClient client) {
        if (PatchProxy.proxy(new Object[]{new Long(roomId), client}, this, changeQuickRedirect, false, 12375, new Class[]{Long.TYPE, IClient.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isEnable()) {
            mHandler.post(() -> {
                if (PatchProxy.proxy(new Object[]{new Long(roomId), client}, this, changeQuickRedirect, false, 12376, new Class[]{Long.TYPE, IClient.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (mChannelRegister != null) {
                    mChannelRegister.removeClient(roomId, client);
                }
            });
        }
    }

    /**
     * Both conditions are required: the flag clears before the 4000 teardown runs, and mHandler
     * clears during it. Every caller that posts to mHandler checks this first.
     */
    final boolean isEnable() {
        return mHandler != null && isEnable;
    }
}
