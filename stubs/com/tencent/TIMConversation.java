// Stand-in for the Tencent IM SDK: a conversation; no IM service is reachable here, so sending and fetching fail.
package com.tencent;

import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        msg.setConversation(this);
        TIMManager.notAvailable(callback);
    }

    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callback) {
        TIMManager.notAvailable(callback);
    }

    public void setReadMessage(TIMMessage msg) {
    }
}
