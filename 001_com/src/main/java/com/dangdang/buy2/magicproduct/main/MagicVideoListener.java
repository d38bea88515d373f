/*
 * Live-video hooks of the page: opening the live view, a stop notice, event reporting and a
 * DDLiveVideoView play-state listener.
 */
package com.dangdang.buy2.magicproduct.main;

import com.dangdang.live.view.DDLiveVideoView;

public interface MagicVideoListener {
    void openLiveVideo();

    void onVideoStop();

    void reportVideoEvent(String type, String name, String data);

    void setVideoStateListener(DDLiveVideoView.PlayState playerState);
}
