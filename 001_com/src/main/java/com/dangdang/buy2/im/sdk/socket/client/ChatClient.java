/*
 * Drives one customer-service chat over a socket channel. It opens the socket, then performs a
 * connect handshake or reuses connect info cached per token in Session. It then starts a session
 * that yields a room id, and routes incoming frames by command number to the lifecycle and message
 * listeners. Every public entry point and every socket callback posts a Runnable to a private
 * background HandlerThread, so roomId, connectId, the status and the message cache change on that
 * one thread, in posting order. The usual order is start, then sendConnect (automatic on open
 * unless auto start is off), then startSession, and finally close.
 */
package com.dangdang.buy2.im.sdk.socket.client;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.dangdang.buy2.im.sdk.socket.channel.ChannelRegister;
import com.dangdang.buy2.im.sdk.socket.channel.SocketChannel;
import com.dangdang.buy2.im.sdk.socket.channel.SocketListener;
import com.dangdang.buy2.im.sdk.socket.listener.ChatLifeListener;
import com.dangdang.buy2.im.sdk.socket.listener.MessageCallback;
import com.dangdang.buy2.im.sdk.socket.listener.ReceiveMessageListener;
import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.sdk.socket.message.MessageFactory;
import com.dangdang.buy2.im.sdk.socket.message.MessageHelper;
import com.dangdang.buy2.im.sdk.socket.util.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ChatClient implements SocketListener, IClient {

    /**
     * Hot-patch hook read by every PatchProxy.proxy guard below; when a patch handles the call,
     * the guard returns early (or returns the patched result) and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Process-wide session store; connect info and the user id are kept per token, and sendConnect
     * consults it before sending a connect request.
     */
    private Session mSession = Session.getInstance();
    /**
     * Outgoing normal (command 6) messages keyed by DDMessage.key(); it tells a first send from a
     * resend and finds the original message a feedback or failure refers to.
     */
    private MessageCache mMessageCache = new MessageCache();
    /**
     * Current lifecycle stage; in this class only isLeave reads it.
     */
    private volatile ChatStatus mChatStatus = ChatStatus.NONE;
    /**
     * Stays -1 until a session response arrives. sendMessage stamps it onto outgoing messages only
     * when positive, and checkRoomId drops incoming frames whose room differs from it.
     */
    private volatile long roomId = -1;
    /**
     * Stays -1 until a connect response arrives or Session supplies cached connect info; it is
     * stamped onto outgoing messages only when positive.
     */
    private volatile long connectId = -1;
    private String token = "";
    private String host = "";
    private long userId = -1;
    /**
     * When true, onOpen immediately calls sendConnect; set it to false to start the handshake by
     * hand.
     */
    private volatile boolean isAutoStart = true;

    private volatile SocketChannel mSocketChannel;
    private volatile ChatLifeListener mChatLifeListener;
    private volatile ReceiveMessageListener mReceiveMessageListener;

    private final HandlerThread mHandlerThread;
    private final Handler mHandler;

    /**
     * Message ids of the pending connect and session requests; a command 2 or 4 response counts
     * only when its message id matches.
     */
    private volatile long connectMsgId;
    private volatile long startSessionMsgId;

    /**
     * Registers this client as the listener of a channel obtained from ChannelRegister, and starts
     * a dedicated background thread that runs until close quits it.
     */
    public ChatClient(final Context context, final ChatLifeListener chatLifeListener,
                      ReceiveMessageListener receiveMessageListener) {
        mChatLifeListener = chatLifeListener;
        mReceiveMessageListener = receiveMessageListener;
        mSocketChannel = ChannelRegister.getInstance().getSocketChannel(context, this);
        LogUtil.printLog("ChatClient channel = " + mSocketChannel);
        mHandlerThread = new HandlerThread("chat-client", Process.THREAD_PRIORITY_BACKGROUND);
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
    }

    /**
     * Sends with no delivery callback; the work is queued on the client thread.
     */
    @Override
    public void sendMessage(final DDMessage ddMessage) {
        if (PatchProxy.proxy(new Object[]{ddMessage}, this, changeQuickRedirect, false, 12418, new Class[]{DDMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        sendMessage(ddMessage, null);
    }

    /**
     * Queues the send on the client thread. Callers such as sendConnect already run on that
     * thread, so this posts a further task, and the message leaves only after the current task
     * ends. connectId and roomId are stamped only when positive, so a request sent before the
     * connect or the session exists (both still -1) goes out without them. notifyMessage runs even
     * when there is no channel.
     */
    private void sendMessage(final DDMessage ddMessage, final MessageCallback callback) {
        if (PatchProxy.proxy(new Object[]{ddMessage, callback}, this, changeQuickRedirect, false, 12419, new Class[]{DDMessage.class, MessageCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[]{ddMessage, callback}, ChatClient.this, changeQuickRedirect, false, 12457, new Class[]{DDMessage.class, MessageCallback.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    LogUtil.printLog("sendMessage ChatClient");
                    if (mSocketChannel != null) {
                        if (connectId > 0) {
                            ddMessage.setConnectId(connectId);
                        }
                        if (roomId > 0) {
                            ddMessage.setRoomId(roomId);
                        }
                        mSocketChannel.sendMessage(ddMessage, ChatClient.this, callback);
                    }
                    notifyMessage(ddMessage);
                }
            });
        }
    }

    /**
     * Reports an initialization failure with code -1; the status is left unchanged.
     */
    @Override
    public void onConnectError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12420, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], ChatClient.this, changeQuickRedirect, false, 12456, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    LogUtil.printLog("onConnectError");
                    if (mChatLifeListener != null) {
                        mChatLifeListener.onChatInitError("初始化失败", -1);
                    }
                }
            });
        }
    }

    /**
     * Marks the socket open and, when auto start is on, begins the connect handshake on the client
     * thread.
     */
    @Override
    public void onOpen(final SocketChannel socketChannel) {
        if (PatchProxy.proxy(new Object[]{socketChannel}, this, changeQuickRedirect, false, 12421, new Class[]{SocketChannel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[]{socketChannel}, ChatClient.this, changeQuickRedirect, false, 12455, new Class[]{SocketChannel.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    LogUtil.printLog("onOpen mSocketChannel = " + mSocketChannel +
                            "channel = " + socketChannel + "; " + ChatClient.this);
                    setStatus(ChatStatus.OPEN);
                    if (isAutoStart) {
                        sendConnect();
                    }
                }
            });
        }
    }

    /**
     * Handles every incoming frame on the client thread in two stages: handshake responses are
     * matched first by message id, then frames for other rooms are dropped before dispatch by
     * command number.
     */
    @Override
    public void onReceiveMessage(final DDMessage receiveMessage) {
        if (PatchProxy.proxy(new Object[]{receiveMessage}, this, changeQuickRedirect, false, 12422, new Class[]{DDMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[]{receiveMessage}, ChatClient.this, changeQuickRedirect, false, 12454, new Class[]{DDMessage.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    LogUtil.printLog("ChatClient receiveMessage message = " + receiveMessage);
                    DDMessage message = receiveMessage;
                    if (message == null) {
                        return;
                    }
                    // Connect (2) and session (4) responses are accepted only for the request this
                    // client sent; a response with any other message id is ignored.
                    if (message.getCommand() == 2) {//连接响应
                        if (message.getMessageId() == connectMsgId) {
                            onConnected(message);
                        }
                    } else if (message.getCommand() == 4) {//会话响应
                        if (message.getMessageId() == startSessionMsgId) {
                            onSession(message);
                        }
                    }
                    // This check runs after onSession has updated roomId, so it uses the new room.
                    // Commands 2 and 4 have no case in the switch below and stop here either way.
                    if (!checkRoomId(message)) {
                        return;
                    }
                    switch (message.getCommand()) {
                        case 10://加入客服成功
                            onJoin(message);
                            break;
                        case 7://收到反馈消息
                            // A feedback frame confirms an outgoing message: the cached original
                            // found under the feedback's key takes the server seqId and is
                            // reported again as changed. Feedback for a message that is not cached
                            // is ignored.
                            DDMessage current = mMessageCache.get(message.key());
                            LogUtil.printLog("FEEDBACK current = " + current);
                            if (current != null && mReceiveMessageListener != null) {
                                current.setSeqId(message.getSeqId());
                                mReceiveMessageListener.onMessageChange(current);
                            }
                            break;
                        case 6://普通消息
                            // Acknowledges the incoming message by its message id. The feedback is
                            // only queued here, so the listener sees the message before the
                            // acknowledgement is sent.
                            sendMessage(MessageFactory.feedback(token, roomId, message.getMessageId()));
                            if (mReceiveMessageListener != null) {
                                mReceiveMessageListener.onMessageAdd(message);
                            }
                            break;
                        case 23://更新排队队列
                            onUpdateQueue(message);
                            break;
                        case 5://会话结束
                            onEndSession(message);
                            break;
                        case 12://转接对话
                            onTransfer(message);
                            break;
                        case 16://分配到客服通知
                            onManual(message);
                            break;
                        case 17://评价反馈
                            if (mReceiveMessageListener != null) {
                                mReceiveMessageListener.onEvaluate(message);
                            }
                            break;
                        case 25://系统消息
                            if (mReceiveMessageListener != null) {
                                mReceiveMessageListener.onNotice(message);
                            }
                            break;
                        case 9://删除消息
                            if (mReceiveMessageListener != null) {
                                mReceiveMessageListener.onMessageDelete(message);
                            }
                            break;
                        case 99://消息错误
                            if (mReceiveMessageListener != null) {
                                mReceiveMessageListener.onMessageError(message);
                            }
                            break;
                    }
                }
            });
        }
    }

    /**
     * Only logs the close code; listeners are told in onClosed.
     */
    @Override
    public void onClosing(int code) {
        if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 12423, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        LogUtil.printLog("onClosing:" + code + "; " + this);
    }

    /**
     * Tells the lifecycle listener the socket closed; status, ids and the cache are kept as they
     * are.
     */
    @Override
    public void onClosed(final int code) {
        if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 12424, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[]{code}, ChatClient.this, changeQuickRedirect, false, 12453, new Class[]{int.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    LogUtil.printLog("onClosed:" + code + "; " + ChatClient.this);
                    if (mChatLifeListener != null) {
                        mChatLifeListener.onChatClosed();
                    }
                }
            });
        }
    }

    /**
     * Reports a socket failure as a disconnect on the client thread; the client is not closed and
     * its ids and cache stay as they are.
     */
    @Override
    public void onFailure(final Throwable t) {
        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 12425, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[]{t}, ChatClient.this, changeQuickRedirect, false, 12452, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    t.printStackTrace();
                    LogUtil.printLog("onFailure:" + t + "; " + ChatClient.this);
                    if (mChatLifeListener != null) {
                        mChatLifeListener.onChatDisconnect();
                    }
                    // Drops every task still queued on the client thread, including sends and
                    // callbacks posted before this failure was handled.
                    mHandler.removeCallbacksAndMessages(null);
                }
            });
        }
    }

    /**
     * A failed connect (1) or session (3) request is reported as an init error that carries the
     * command as its code. If the failed message is in the cache, the cached instance is also
     * reported as changed.
     */
    @Override
    public void onMessageFailure(final DDMessage message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 12426, new Class[]{DDMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[]{message}, ChatClient.this, changeQuickRedirect, false, 12451, new Class[]{DDMessage.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // 连接或会话请求失败
                    if ((message.getCommand() == 1 || message.getCommand() == 3) &&
                            mChatLifeListener != null) {
                        mChatLifeListener.onChatInitError("初始化失败", message.getCommand());
                    }
                    DDMessage current = mMessageCache.get(message.key());
                    if (current != null && mReceiveMessageListener != null) {
                        mReceiveMessageListener.onMessageChange(current);
                    }
                }
            });
        }
    }

    /**
     * Only normal messages (command 6) reach the listener here. The first send of a key adds it to
     * the cache and reports onMessageAdd. A later send with the same key, such as a retry, reports
     * the new instance through onMessageChange while the cache keeps the first one.
     */
    private void notifyMessage(DDMessage sendMessage) {
        if (PatchProxy.proxy(new Object[]{sendMessage}, this, changeQuickRedirect, false, 12427, new Class[]{DDMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        if (sendMessage.getCommand() == 6) {//普通消息
            if (mMessageCache.get(sendMessage.key()) == null) {
                mMessageCache.add(sendMessage);
                if (mReceiveMessageListener != null) {
                    mReceiveMessageListener.onMessageAdd(sendMessage);
                }
            } else if (mReceiveMessageListener != null) {
                mReceiveMessageListener.onMessageChange(sendMessage);
            }
        }
    }

    /**
     * Stores host and token on the client thread, then asks the channel to open the host with this
     * client as listener. The token is reused by every request built later: connect, feedback,
     * leave and resume.
     */
    @Override
    public void start(final String host, final String token) {
        if (PatchProxy.proxy(new Object[]{host, token}, this, changeQuickRedirect, false, 12428, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[]{token, host}, ChatClient.this, changeQuickRedirect, false, 12450, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    LogUtil.printLog("ChatClient start");
                    ChatClient.this.token = token;
                    ChatClient.this.host = host;
                    if (mSocketChannel != null) {
                        mSocketChannel.start(host, ChatClient.this);
                    }
                }
            });
        }
    }

    /**
     * If Session already holds connect info for this token, it is reused: connectId is restored
     * and onChatConnected fires with no network request, and the status stays CONNECTING.
     * Otherwise a connect message is built and its id is stored before the message is queued, so
     * onReceiveMessage can recognize the response.
     */
    @Override
    public void sendConnect() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12429, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], ChatClient.this, changeQuickRedirect, false, 12449, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    LogUtil.printLog("ChatClient sendConnect");
                    setStatus(ChatStatus.CONNECTING);
                    Session.ConnectInfo connectInfo = mSession.getConnectInfo(token);
                    LogUtil.printLog("ChatClient connectInfo = " + connectInfo);
                    if (connectInfo != null) {
                        connectId = connectInfo.connectId;
                        if (mChatLifeListener != null) {
                            mChatLifeListener.onChatConnected(connectInfo);
                        }
                    } else {
                        DDMessage message = MessageFactory.connect(token);
                        connectMsgId = message.getMessageId();
                        sendMessage(message);
                    }
                }
            });
        }
    }

    /**
     * Stores the user id and the request's message id before queuing it, so onSession can match
     * the response and save the user id under the token.
     */
    @Override
    public void startSession(final DDMessage sessionMessage) {
        if (PatchProxy.proxy(new Object[]{sessionMessage}, this, changeQuickRedirect, false, 12430, new Class[]{DDMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[]{sessionMessage}, ChatClient.this, changeQuickRedirect, false, 12448, new Class[]{DDMessage.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    LogUtil.printLog("ChatClient startSession");
                    setStatus(ChatStatus.SESSION_LOADING);
                    userId = sessionMessage.getUserId();
                    startSessionMsgId = sessionMessage.getMessageId();
                    sendMessage(sessionMessage);
                }
            });
        }
    }

    /**
     * Takes connectId from the response and stores it in Session under the token, together with
     * the response code and text; sendConnect reads that store before sending a new request.
     */
    private void onConnected(DDMessage message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 12431, new Class[]{DDMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        setStatus(ChatStatus.CONNECTED);
        long newConnectId = connectId = message.getConnectId();
        int code = MessageHelper.getResponseCode(message);
        String msg = MessageHelper.getResponseMsg(message);
        Session.ConnectInfo connectInfo = mSession.setConnectInfo(token, newConnectId, code, msg);
        if (mChatLifeListener != null) {
            mChatLifeListener.onChatConnected(connectInfo);
        }
    }

    /**
     * Adopts the room id from the session response and registers this client with the channel
     * under it; from then on checkRoomId accepts only frames for this room.
     */
    private void onSession(DDMessage message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 12432, new Class[]{DDMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        this.roomId = message.getRoomId();
        mSession.setUserId(token, userId);
        mSocketChannel.registerChatClient(roomId, this);
        setStatus(ChatStatus.SESSION_READY);
        if (mChatLifeListener != null) {
            mChatLifeListener.onChatReady(message);
        }
    }

    private void onTransfer(DDMessage message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 12433, new Class[]{DDMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mReceiveMessageListener != null) {
            mReceiveMessageListener.onTransfer(message);
        }
    }

    private void onManual(DDMessage message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 12434, new Class[]{DDMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mReceiveMessageListener != null) {
            mReceiveMessageListener.onManual(message);
        }
    }

    private void onJoin(DDMessage message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 12435, new Class[]{DDMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mReceiveMessageListener != null) {
            mReceiveMessageListener.onJoin(message);
        }
    }

    private void onUpdateQueue(DDMessage message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 12436, new Class[]{DDMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mReceiveMessageListener != null) {
            mReceiveMessageListener.onUpdateQueue(message);
        }
    }

    /**
     * Marks the session ended; roomId is kept, so leave or resume still address the same room.
     */
    private void onEndSession(DDMessage message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 12437, new Class[]{DDMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        setStatus(ChatStatus.END_SESSION);
        if (mChatLifeListener != null) {
            mChatLifeListener.onChatEndSession();
        }
    }

    @Override
    public long getRoomId() {
        return roomId;
    }

    @Override
    public long getConnectId() {
        return connectId;
    }

    /**
     * Sends a leave request for the current room; isLeave turns true as soon as this task runs,
     * before any server reply.
     */
    public void leave() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12438, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], ChatClient.this, changeQuickRedirect, false, 12447, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    LogUtil.printLog("ChatClient leave");
                    setStatus(ChatStatus.LEAVE);
                    sendMessage(MessageFactory.leave(token, roomId));
                }
            });
        }
    }

    /**
     * Sends a resume request for the current room and sets the status to RESUME.
     */
    public void resume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12439, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], ChatClient.this, changeQuickRedirect, false, 12446, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    LogUtil.printLog("ChatClient resume");
                    setStatus(ChatStatus.RESUME);
                    sendMessage(MessageFactory.resume(token, roomId));
                }
            });
        }
    }

    /**
     * Tears the client down on its own thread. Listeners are cleared first so later callbacks find
     * none, the thread is told to quit and pending tasks are removed. The cache is then emptied
     * and the client is unregistered from the channel under its current room id.
     */
    @Override
    public void close() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12440, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], ChatClient.this, changeQuickRedirect, false, 12445, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    LogUtil.printLog("ChatClient close");
                    mChatLifeListener = null;
                    mReceiveMessageListener = null;
                    setStatus(ChatStatus.CLOSE);
                    if (mHandlerThread != null) {
                        mHandlerThread.quit();
                    }
                    if (mHandler != null) {
                        mHandler.removeCallbacksAndMessages(null);
                    }
                    mMessageCache.clear();
                    mSocketChannel.removeChatClient(roomId, ChatClient.this);
                }
            });
        }
    }

    /**
     * Exact match against the current roomId; for example, with roomId 1001 a frame for room 1002
     * returns false and is dropped.
     */
    private boolean checkRoomId(DDMessage message) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 12441, new Class[]{DDMessage.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        LogUtil.printLog("ChatClient checkRoomId = " + message.getRoomId());
        return message.getRoomId() == roomId;
    }

    /**
     * Takes effect at the next onOpen; it does not start or stop a handshake already in progress.
     */
    public void setIsAutoStart(boolean isAutoStart) {
        if (PatchProxy.proxy(new Object[]{new Byte(isAutoStart ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12442, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        LogUtil.printLog("ChatClient isAutoStart = " + isAutoStart);
        this.isAutoStart = isAutoStart;
    }

    /**
     * Records the stage and logs it; no callback in this class is triggered by the change.
     */
    private void setStatus(ChatStatus status) {
        if (PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 12443, new Class[]{ChatStatus.class}, Void.TYPE).isSupported) {
            return;
        }
        LogUtil.printLog("ChatClient status = " + status);
        this.mChatStatus = status;
    }

    /**
     * True once the status is LEAVE or CLOSE.
     */
    @Override
    public boolean isLeave() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12444, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return mChatStatus.isLeave();
    }
}
