/*
 * Connects a live-room screen (ChatHost) to group chat. start() sets up the IM layer, refreshes
 * credentials, registers a ChatLoginCallback and logs in as a guest when not logged in. That
 * callback then calls enterRoom, which sets up the shared GroupChatManager, registers this
 * presenter as its listener, joins the group and fetches history. Chat events come back through
 * the listener methods and go to the host, and stop() quits and releases the group and logs out.
 * Every method except the constructor first lets a PatchProxy redirect replace its body.
 */
package com.dangdang.live.chat;

import android.content.Context;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.live.im.GroupChatManager;
import com.dangdang.live.im.ImManager;
import com.dangdang.live.im.LoginManager;
import com.dangdang.live.model.TCIMMsgEntity;
import com.dangdang.live.model.TCSimpleUserInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.tencent.TIMMessage;

@NBSInstrumented
public class ChatPresenter implements ChatListener, GroupChatManager.MessageListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The constructor sets this to 2; ChatLoginCallback passes it to enterRoom as the user type.
     */
    int chatType;
    Context context;
    private GroupChatManager liveClient;
    /**
     * Package-visible so ChatLoginCallback can read it; null before start() and again after
     * stop().
     */
    LoginManager loginManager;
    private ChatHost mHost;
    /**
     * Group id that ChatLoginCallback hands to enterRoom once login succeeds.
     */
    String mRoomId;

    /**
     * The only way to build a presenter, since the constructor is private; a patch may return its
     * own instance instead.
     */
    public static ChatPresenter create(ChatHost chatHost, String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{chatHost, str, new Integer(2)}, null, patchRedirect, true, 30518, new Class[]{ChatHost.class, String.class, Integer.TYPE}, ChatPresenter.class);
        if (result.isSupported) {
            return (ChatPresenter) result.result;
        }
        return new ChatPresenter(chatHost, str);
    }

    private ChatPresenter(ChatHost chatHost, String str) {
        this.mHost = chatHost;
        this.mRoomId = str;
        this.chatType = 2;
        // The context is read from the host once, and start() dereferences it, so the host must
        // return a usable context here.
        this.context = chatHost.getContext3();
    }

    public final void start() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30519, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ImManager.init(this.context.getApplicationContext());
        this.loginManager = LoginManager.getInstance();
        this.loginManager.exchangeTicket();
        this.loginManager.refreshUserSig();
        // The callback is set before guestLogin so the login result can reach ChatLoginCallback;
        // when already logged in, this method itself starts no login.
        this.loginManager.setCallback(new ChatLoginCallback(this));
        this.liveClient = GroupChatManager.getInstance();
        if (!this.loginManager.isLoggedIn()) {
            this.loginManager.guestLogin();
        }
    }

    public final void enterRoom(String groupId, int userType, String nickName) {
        if (PatchProxy.proxy(new Object[]{groupId, Integer.valueOf(userType), nickName}, this, patchRedirect, false, 30520, new Class[]{String.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fetched again when null, as after stop() cleared it or when enterRoom runs before
        // start().
        if (this.liveClient == null) {
            this.liveClient = GroupChatManager.getInstance();
        }
        this.liveClient.setUserType(userType);
        this.liveClient.setNickName(nickName);
        this.liveClient.setListener(this);
        this.liveClient.joinGroup(groupId, this.context);
        this.liveClient.fetchHistoryMessages();
    }

    public final void onError(int i, String str) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), str}, this, patchRedirect, false, 30523, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        } else if (i == 0 && !this.mHost.isActive() && this.liveClient != null) {
            this.liveClient.sendLeaveNotice();
        }
    }

    public final void onMessage(int i, TIMMessage tIMMessage) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), tIMMessage}, this, patchRedirect, false, 30524, new Class[]{Integer.TYPE, TIMMessage.class}, Void.TYPE).isSupported) {
            return;
        } else if (i != 0) {
            ToastManager.getInstance(this.context).showText("消息发送失败,请稍后再试");
        }
    }

    public final void onUserEvent(int i, TCSimpleUserInfo tCSimpleUserInfo, String str) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), tCSimpleUserInfo, str}, this, patchRedirect, false, 30525, new Class[]{Integer.TYPE, TCSimpleUserInfo.class, String.class}, Void.TYPE).isSupported) {
            return;
        } else if (this.mHost != null) {
            this.mHost.onUserInfo(i, tCSimpleUserInfo, str);
        }
    }

    public final void onGroupDismissed() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30526, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            // Logs out but keeps liveClient, so stop() is still needed to quit and release the
            // group.
            logout();
        }
    }

    public final void sendMessage(String str) {
        if (PatchProxy.proxy(new Object[]{str, new Integer(2)}, this, patchRedirect, false, 30527, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        } else if (AppPreferences.isUserLoggedIn(this.context)) {
            if (this.liveClient != null) {
                this.liveClient.sendJoinNotice(str);
            }
            if (this.mHost != null) {
                // The host gets a local chat entity of type 2 at once, without waiting for any
                // send result.
                this.mHost.onMessage(new TCIMMsgEntity().createChatEntity(this.context, str, 2, null));
            }
        } else {
            UrlDispatcher.getInstance().route(this.context, "login://").setRequestCode(4132).open();
        }
    }

    public final void pause() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30529, new Class[0], Void.TYPE).isSupported) {
            return;
        } else if (this.liveClient != null) {
            this.liveClient.sendEnterNotice();
        }
    }

    private void logout() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30530, new Class[0], Void.TYPE).isSupported) {
            return;
        } else if (this.loginManager != null) {
            this.loginManager.logout();
        }
    }

    public final void stop(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 30531, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Leave and release the group chat unless a patch handles it
        if (!PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 30521, new Class[]{String.class}, Void.TYPE).isSupported && this.liveClient != null) {
            this.liveClient.quitGroup(str);
            this.liveClient.release();
            this.liveClient = null;
        }
        // Logout runs whether or not liveClient existed; loginManager is then nulled, so the
        // presenter needs start() again before it can rejoin.
        logout();
        if (this.loginManager != null) {
            this.loginManager = null;
        }
    }
}
