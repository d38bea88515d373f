package com.dangdang.live.chat;

/**
 * Called after a mute request succeeds, with the second argument that was passed to mute.
 */
public interface MuteCallback {
    void onMuteSucceeded(String str);
}
