package com.dangdang.buy2.magicproduct.player;

import com.dangdang.live.view.DDLiveVideoView;

/**
 * ProductDetailView extends this, so any detail view also drives video playback.
 */
public interface VideoPlayerView {
    void pause();

    void release();

    void setVideoSource(String str, String str2, String str3);

    void setVideoStateListener(DDLiveVideoView.PlayState playState);

    /** The floating live view was tapped: open the live room. */
    void openLiveRoom();

    /** The floating live view was closed by the user. */
    void closeLiveVideo();
}
