/*
 * Operations a live-room viewer presenter offers the room screen: entering the room, fetching
 * counts and coupons, and releasing resources.
 */
package com.dangdang.live.im;

import com.dangdang.live.model.DDLiveViewerEntity;

/**
 * 直播观众表现层抽象类
 */

public interface ViewerContract {

    void requestViewerEnter(String playUrl, DDLiveViewerEntity detailEntity);

    void requestRoomInfo(String channelId);

    void submitJsonParams(String json);

    void requestPraiseList(String channelId);

    void release();
}
