/*
 * Wraps one ChatClient connection for a chat session and builds the session's control messages
 * through MessageFactory before sending them. Every send goes through sendMessage or
 * sendFileMessage, which check the ready flag. While it is false, the message is queued as a
 * PendingMessage, the activity shows its loading indicator and connect is called. Once syncState
 * marks the session ready, flushPending stamps each queued message with the client's current room
 * and connect ids and sends it again. File messages are shown on the activity and then uploaded by
 * an ImageUploadTask on the background executor, whose UploadCallback posts the result to the
 * handler.
 */
package com.dangdang.buy2.im.ui.chatsession;

import android.os.Handler;

import com.dangdang.buy2.im.sdk.socket.client.ChatClient;
import com.dangdang.buy2.im.sdk.socket.listener.ChatLifeListener;
import com.dangdang.buy2.im.sdk.socket.listener.ReceiveMessageListener;
import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.sdk.socket.message.MessageFactory;
import com.dangdang.buy2.im.ui.activity.base.IMBaseActivity;
import com.dangdang.buy2.im.ui.usercache.UserCache;
import com.dangdang.core.event.BackgroundExecutor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ChatSession {
    /**
     * Package-private: ImageUploadTask reads it directly, as it does client and activityRef. A
     * queued send also passes it to connect as the accountPass argument.
     */
    String sessionKey;
    private String accountName;
    ChatClient client;
    /**
     * False until setReady(true) or syncState. While it is false, both send methods queue instead
     * of sending.
     */
    private boolean ready = false;
    /**
     * Sent as 1 for true or 0 for false in the start-session message. Each queued send resets it
     * to false.
     */
    private boolean sessionType = false;
    /**
     * Receives the upload result from UploadCallback. When it is null, that result is dropped.
     */
    Handler handler;
    /**
     * Held weakly, so each UI call first checks that the activity still exists and is not
     * finishing.
     */
    WeakReference<IMBaseActivity> activityRef;
    /**
     * Holds messages sent while not ready, in send order. flushPending replays them in that order
     * and then empties the list.
     */
    private ArrayList<PendingMessage> pendingMessages = new ArrayList<>();

    public ChatSession(String accountName, String sessionKey, IMBaseActivity activity, Handler handler, ChatLifeListener clientLifeListener, ReceiveMessageListener receiverHandler) {
        this.sessionKey = sessionKey;
        this.accountName = accountName;

        // The client gets the application context; only the weak reference points at the activity.
        client = new ChatClient(activity.getApplicationContext(), clientLifeListener, receiverHandler);
        activityRef = new WeakReference<>(activity);
        this.handler = handler;
    }


    /**
     * Starts the client with the credentials and then turns auto start on; stopAutoStart turns it
     * off again.
     */
    public final void connect(String accountName, String accountPass) {
        if (PatchProxy.proxy(new Object[]{accountName, accountPass}, this, changeQuickRedirect, false, 12917, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        client.start(accountName, accountPass);
        client.setIsAutoStart(true);
    }

    public final void startSession(long userId, String nick, String headerUrl, String productId, String productName, String productImg, int source) {
        if (PatchProxy.proxy(new Object[]{new Long(userId), nick, headerUrl, productId, productName, productImg, new Integer(source)}, this, changeQuickRedirect, false, 12918, new Class[]{Long.TYPE, String.class, String.class, String.class, String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The last argument is always 1, and the one before it is sessionType mapped to 1 or 0.
        DDMessage start = MessageFactory.startSession(sessionKey, userId, nick, headerUrl, productId, productName, productImg, source, sessionType ? 1 : 0, 1);
        client.startSession(start);
    }

    public final void sendMessage(DDMessage message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 12919, new Class[]{DDMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        // Example: with ready false, three sends add three entries, and each of them calls connect
        // again.
        if (!ready) {
            // Not connected yet: queue the message and reconnect
            sessionType = false;
            showLoading();
            pendingMessages.add(new PendingMessage(message));
            connect(accountName, sessionKey);
        } else {
            client.sendMessage(message);
        }
    }

    public final void close() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12920, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        client.close();
    }

    /**
     * Builds a give-up message for the current room, sends it or queues it through sendMessage,
     * and returns it to the caller.
     */
    public final DDMessage giveUp() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12921, new Class[]{}, DDMessage.class);
        if (proxyResult.isSupported) {
            return (DDMessage) proxyResult.result;
        }
        // The room id is read now, so a message queued before connecting carries this value until
        // flushPending overwrites it.
        DDMessage give = MessageFactory.giveUp(sessionKey, client.getRoomId());
        sendMessage(give);
        return give;
    }

    /**
     * Same flow as giveUp, with a back-to-robot message for the current room.
     */
    public final DDMessage backRobot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12922, new Class[]{}, DDMessage.class);
        if (proxyResult.isSupported) {
            return (DDMessage) proxyResult.result;
        }
        DDMessage give = MessageFactory.backRobot(sessionKey, client.getRoomId());
        sendMessage(give);
        return give;
    }

    public final void leave() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12923, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        client.leave();
    }

    public final void resume() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12924, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        client.resume();
    }

    /**
     * Same flow as giveUp, with a manual request for the current room.
     */
    public final DDMessage requestManual() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12925, new Class[]{}, DDMessage.class);
        if (proxyResult.isSupported) {
            return (DDMessage) proxyResult.result;
        }
        DDMessage manual = MessageFactory.manual(sessionKey, client.getRoomId());
        sendMessage(manual);
        return manual;
    }

    /**
     * Builds a withdraw message naming msgId in the current room and sends it like any other
     * message.
     */
    public final DDMessage withdraw(long msgId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(msgId)}, this, changeQuickRedirect, false, 12926, new Class[]{Long.TYPE}, DDMessage.class);
        if (proxyResult.isSupported) {
            return (DDMessage) proxyResult.result;
        }
        DDMessage out = MessageFactory.withdraw(sessionKey, client.getRoomId(), msgId);
        sendMessage(out);
        return out;
    }

    public final long getRoomId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12927, new Class[]{}, Long.TYPE);
        if (proxyResult.isSupported) {
            return ((Long) proxyResult.result).longValue();
        }
        return client.getRoomId();
    }

    public final DDMessage sendRobotFeedback(String feedbackId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{feedbackId}, this, changeQuickRedirect, false, 12929, new Class[]{String.class}, DDMessage.class);
        if (proxyResult.isSupported) {
            return (DDMessage) proxyResult.result;
        }
        // The sender is whatever UserCache.setSender last stored, and it is null if none was set.
        DDMessage in = MessageFactory.robotReplyFeedback(sessionKey, feedbackId, client.getRoomId(), UserCache.getInstance().getSender());
        sendMessage(in);
        return in;
    }

    /**
     * Sends a copy, so the caller's object is neither queued nor stamped by flushPending. If
     * cloning is not supported, the error is printed and nothing is sent.
     */
    public final void sendClone(DDMessage message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 12930, new Class[]{DDMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            sendMessage(message.clone());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    public final void sendFileMessage(DDMessage message, String path) {
        if (PatchProxy.proxy(new Object[]{message, path}, this, changeQuickRedirect, false, 12932, new Class[]{DDMessage.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same queuing as sendMessage, but the path is kept so that flushPending routes the entry
        // back here.
        if (!ready) {
            sessionType = false;
            showLoading();
            pendingMessages.add(new PendingMessage(message, path));
            connect(accountName, sessionKey);
        } else {
            File file = new File(path);
            IMBaseActivity activity = null;
            // When ready, a path that does not exist is skipped with no message shown and no
            // upload.
            if (file.exists()) {
                if (activityRef != null) {
                    activity = activityRef.get();
                    // If the activity is gone or finishing, the message is not shown and no upload
                    // starts.
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                }
                // The message is shown before the upload begins. The uploaded URL arrives later on
                // the handler.
                activity.onMessageAdded(message);
                // Compress and upload the image off the main thread
                BackgroundExecutor.getInstance().submit(new ImageUploadTask(this, path, message));
            }
        }
    }

    public final void stopAutoStart() {
        if (PatchProxy.proxy(new Object[]{(byte) 0}, this, changeQuickRedirect, false, 12933, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        client.setIsAutoStart(false);
    }

    public final String getSessionKey() {
        return sessionKey;
    }

    private void showLoading() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12934, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // With no activity reference, nothing is shown and no error is raised.
        if (activityRef != null) {
            IMBaseActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            activity.showLoadingProgress();
        }
    }

    /**
     * Each entry gets the client's current room id and connect id, then goes back through the send
     * method for its kind: entries with a path go to sendFileMessage, all others go to
     * sendMessage. The inner PatchProxy check lets a patch take over a single entry, which is then
     * skipped here.
     */
    public final void flushPending() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12935, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        for (PendingMessage pending : pendingMessages) {
            if (!PatchProxy.proxy(new Object[]{pending}, this, changeQuickRedirect, false, 12931, new Class[]{PendingMessage.class}, Void.TYPE).isSupported) {
                if (pending.path != null) {
                    pending.message.setRoomId(client.getRoomId());
                    pending.message.setConnectId(client.getConnectId());
                    sendFileMessage(pending.message, pending.path);
                } else {
                    pending.message.setRoomId(client.getRoomId());
                    pending.message.setConnectId(client.getConnectId());
                    sendMessage(pending.message);
                }
            }
        }
        // Cleared only after the loop, so entries a patch took over are dropped too.
        pendingMessages.clear();
    }

    /** True once the server has accepted this client's connect request. */
    public final boolean isConnected() {
        // Any connect id above zero counts as connected; zero or a negative value does not.
        return client.getConnectId() > 0;
    }

    /** The session is ready: sends go out directly, and the ones queued meanwhile are replayed. */
    public final void syncState() {
        // Order matters: ready must be true before flushPending, or each replayed send would be
        // queued again into the list being iterated.
        setReady(true);
        flushPending();
    }

    public final boolean isReady() {
        return ready;
    }

    /**
     * Only sets the flag. Setting it true does not send queued messages; syncState does that.
     */
    public final void setReady(boolean ready) {
        this.ready = ready;
    }

    public final void setSessionType(boolean b) {
        this.sessionType = b;
    }

    /**
     * Drops queued messages without sending them.
     */
    public final void clearPending() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12936, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        if (pendingMessages != null) {
            pendingMessages.clear();
        }
    }

    /**
     * Shared by every PatchProxy guard in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
