/*
 * Declares a single method that returns a DDVideoView.
 */
package com.dangdang.discovery.biz.richdiscovery.logic;

import com.dangdang.buy2.widget.videoview.ddvideoview.DDVideoView;

public interface IRichVideoLogic {

    //获取新的videoView
    DDVideoView getNewVideoView();
}
