/*
 * Gives access to a DDVideoView; PageModelImpl returns its inherited video view.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoView;

public interface VideoViewProvider {
  DDVideoView getPlayerView();
}
