/*
 * The actions a screen drives on its chat: start, pause, stop and send a message.
 */
package com.dangdang.live.chat;

public interface ChatListener {
    void pause();

    void sendMessage(String str);

    void start();

    void stop(String str);
}
