/*
 * Contract that a live playback screen implements so it can be driven: it exposes its context,
 * activity and channel id, and shows the player, the more-live end state, the room id, error views
 * or a status refresh.
 */
package com.dangdang.live.activity;

import android.content.Context;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.live.model.LiveChannelEntity;

public interface LivePlayView {

    Context getContext();

    void refreshStatus();

    void showRoomId(LiveChannelEntity channelEntity);

    void showPlayer(String playUrl);

    void showMoreLive(String moreLiveUrl, String cover);

    void showErrorView();

    void hideErrorView();

    String getChannelId();

    void showErrorLayout();

    NormalActivity getActivity();
}
