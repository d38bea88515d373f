/*
 * Contract a live player screen implements so playback logic can start the stream, switch the
 * loading and error views, show a jump entry, and read the channel id and host activity.
 */
package com.dangdang.live.activity;

import android.content.Context;

import com.dangdang.buy2.base.NormalActivity;

public interface LivePlayerView {
    Context getContext();

    void startPlayer(String pullStreamAddress);

    void showJumpEntry(String moreLiveJumpUrl, String liveCover);

    String getChannelId();

    void showErrorLayout();

    void updateStatus();

    void hideLoading();

    void showLoading();

    NormalActivity getHostActivity();
}
