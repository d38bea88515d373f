/*
 * Contract for a chat screen view. It takes the connection state and wrapped messages to show,
 * lifecycle notifications, and hooks for user actions.
 */
package com.dangdang.buy2.im.ui.activity.base;

import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.dangdang.buy2.im.ui.model.MessageItem;

public interface ChatView {

    void setConnectState(int state);

    void handleMessage(MessageItem<DDMessage> messageItem);

    void onChatStart();

    void onChatStop();

    void onChatResume();

    void onChatPause();

    void onChatDestroy();

    void onGiveUp();

    void onBackRobot();

    void onImageClick();

    void onMessageResent();

    void onRobotFeedback();
}
