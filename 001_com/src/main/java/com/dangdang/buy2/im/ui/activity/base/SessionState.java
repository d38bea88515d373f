package com.dangdang.buy2.im.ui.activity.base;

import com.dangdang.buy2.im.sdk.socket.message.DDMessage;

/**
 * The chat session's state as last reported by the server: built from a message by
 * IMBaseActivity.transformSessionState, read by the screen to draw its header, queue row and
 * manual-service button. sessionMode is the message's session_type: 1 manual, 2 robot, 0 neither.
 */
public final class SessionState {
    public int status;
    public int sessionMode;
    public int queueCurrent;
    public int queueCount;
    public String queueHint;
    public DDMessage.User agent;
    public DDMessage.User user;
    public boolean canSwitchRobot;
    public boolean showAgent;
    public boolean evaluated;
    public boolean skipRefresh;

    public final boolean isManual() {
        return sessionMode == 1;
    }

    public final boolean isRobot() {
        return sessionMode == 2;
    }

    /** Status 1 of a manual session: waiting in the queue for an agent. */
    public final boolean isQueueing() {
        return isManual() && status == 1;
    }

    public final boolean isQueuing() {
        return isQueueing();
    }
}
