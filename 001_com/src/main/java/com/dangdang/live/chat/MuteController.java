package com.dangdang.live.chat;

/**
 * Holds a chat's mute and ban lists. release ends use of the instance.
 */
public interface MuteController {
    void addToBanList(String str);

    boolean isBanned(String str);

    boolean isMuted(String str);

    void mute(String str, String str2);

    void refreshBanList(String str);

    void release();
}
