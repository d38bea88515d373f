/*
 * Receives chat lifecycle events from the socket SDK through ChatLifeListener and hands each one
 * to the UI thread as a small Runnable bound to this callback. Every handler first lets a
 * registered patch take the call. It then checks isActivityAlive and, only if that is true, posts
 * the task with runOnUiThread, so events arriving after the activity is gone are dropped. The
 * tasks reach the activity through this object's field, so the callback and all its tasks share
 * one activity.
 */
package com.dangdang.buy2.im.ui.activity.base;

import com.dangdang.buy2.im.sdk.socket.client.Session;
import com.dangdang.buy2.im.sdk.socket.listener.ChatLifeListener;
import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 聊天生命周期回调Impl
 */
public final class ChatLifeCallback implements ChatLifeListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Target of every posted task; set once at construction and read by the tasks when they run.
     */
    final IMBaseActivity activity;
    ChatLifeCallback(IMBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChatConnected(Session.ConnectInfo connectInfo) {
        if (PatchProxy.proxy(new Object[]{connectInfo}, this, changeQuickRedirect, false, 12665, new Class[]{Session.ConnectInfo.class},
                void.class).isSupported) {
            return;
        }
        // Liveness is checked when the event arrives, not when the task later runs on the UI
        // thread.
        if(activity.isActivityAlive()) {
            activity.runOnUiThread(new ChatConnectedTask(this, connectInfo));
        }
    }

    @Override
    public final void onChatReady(DDMessage message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 12666, new Class[]{DDMessage.class}, void.class).isSupported) {
            return;
        }
        if(activity.isActivityAlive()) {
            activity.runOnUiThread(new ChatReadyTask(this, message));
        }
    }

    @Override
    public final void onChatInitError(String errorMsg, int errorCode) {
        // errorCode is boxed into the argument array for the patch hook, and int.class records its
        // primitive type so the signature matches.
        if (PatchProxy.proxy(new Object[]{errorMsg, errorCode}, this, changeQuickRedirect, false, 12667, new Class[]{String.class, int.class},
                void.class).isSupported) {
            return;
        }
        if(activity.isActivityAlive()) {
            activity.runOnUiThread(new ChatInitErrorTask(this, errorMsg, errorCode));
        }
    }

    @Override
    public final void onChatEndSession() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12668, new Class[0], void.class).isSupported) {
            return;
        }
        // Each lifecycle event maps to its own task type. Here an ended session becomes
        // ChatEndSessionTask, which calls suspendChat.
        if(activity.isActivityAlive()) {
            activity.runOnUiThread(new ChatEndSessionTask(this));
        }
    }

    @Override
    public final void onChatDisconnect() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12669, new Class[0], void.class).isSupported) {
            return;
        }
        if(activity.isActivityAlive()) {
            activity.runOnUiThread(new ChatDisconnectTask(this));
        }
    }

    @Override
    public final void onChatClosed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12670, new Class[0], void.class).isSupported) {
            return;
        }
        if(activity.isActivityAlive()) {
            activity.runOnUiThread(new ChatClosedTask(this));
        }
    }
}
