// Stand-in for the Tencent IM SDK: a message made of elements.
package com.tencent;

import java.util.ArrayList;
import java.util.List;

/**
 * Nothing here sets sender or profile, so they stay empty and null, unlike messages the SDK
 * receives.
 */
public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<TIMElem>();
    private TIMConversation conversation;
    private String sender = "";
    private TIMUserProfile senderProfile;
    private final long timestamp = System.currentTimeMillis() / 1000L;

    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elements.size() ? elements.get(i) : null;
    }

    public long getElementCount() {
        return elements.size();
    }

    public long timestamp() {
        return timestamp;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    void setConversation(TIMConversation conversation) {
        this.conversation = conversation;
    }

    public String getSender() {
        return sender;
    }

    public TIMUserProfile getSenderProfile() {
        return senderProfile;
    }
}
