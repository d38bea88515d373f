// Stand-in for the Tencent IM SDK: the IM entry point; no IM service is reachable here, so login and calls
// report an error to the callback the code passes.
package com.tencent;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class TIMManager {
    /** Error code of this stand-in: the IM service is not available. */
    public static final int ERR_NOT_AVAILABLE = -1;
    private static final TIMManager INSTANCE = new TIMManager();

    private final List<TIMMessageListener> messageListeners = new ArrayList<TIMMessageListener>();
    private TIMUserStatusListener userStatusListener;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    static void notAvailable(TIMCallBack callback) {
        if (callback != null) {
            callback.onError(ERR_NOT_AVAILABLE, "IM not available");
        }
    }

    static void notAvailable(TIMValueCallBack<?> callback) {
        if (callback != null) {
            callback.onError(ERR_NOT_AVAILABLE, "IM not available");
        }
    }

    public void disableAutoReport() {
    }

    public void disableCrashReport() {
    }

    public void init(Context context) {
    }

    public void initGroupSettings(TIMGroupSettings settings) {
    }

    public void setUserStatusListener(TIMUserStatusListener listener) {
        this.userStatusListener = listener;
    }

    public void login(int sdkAppId, TIMUser user, String userSig, TIMCallBack callback) {
        notAvailable(callback);
    }

    public void logout(TIMCallBack callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public String getLoginUser() {
        return "";
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    public boolean deleteConversation(TIMConversationType type, String peer) {
        return true;
    }

    public void addMessageListener(TIMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }
}
