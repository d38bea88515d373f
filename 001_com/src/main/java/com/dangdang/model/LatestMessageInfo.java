package com.dangdang.model;

/**
 * One conversation in the latest-messages list: who it is with, the last message and when it
 * came, and how many messages are unread.
 */
public class LatestMessageInfo {
    /** Whether the conversation comes from the Ntalker customer service rather than a shop */
    private boolean ntalker;
    private String title;
    private String icon;
    private int unread;
    private String message;
    private String jumpLink;
    /** Send time in epoch milliseconds */
    private long time;
    /** Send time as shown in the list */
    private String strDate;

    public boolean isNtalker() {
        return ntalker;
    }

    public void setNtalker(boolean ntalker) {
        this.ntalker = ntalker;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getJumpLink() {
        return jumpLink;
    }

    public void setJumpLink(String jumpLink) {
        this.jumpLink = jumpLink;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getStrDate() {
        return strDate;
    }

    public void setStrDate(String strDate) {
        this.strDate = strDate;
    }
}
