package com.dangdang.buy2.widget.videoview.ijkplayer;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The options each player of the play service starts with. The service starts playback itself once
 * the player is prepared and a start was asked for, so the player must not start on its own.
 */
public final class IjkPlayerConfigurator {
    private final IjkMediaPlayer player;

    private IjkPlayerConfigurator(IjkMediaPlayer player) {
        this.player = player;
    }

    public static IjkPlayerConfigurator of(IjkMediaPlayer player) {
        return new IjkPlayerConfigurator(player);
    }

    public void configure() {
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);
    }
}
