/*
 * Holds the fields a live-stream preview card shows, copied one-to-one from a DDLiveViewerEntity
 * by setData. Every field stays null or zero until setData runs.
 */
package com.dangdang.live.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LiveAdvanceContentModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 主p 昵称
     */
    public String nickName;
    /**
     * 主p 头像
     */
    public String iconUrl;
    /**
     * 直播间 图片
     */
    public String bannerUrl;
    /**
     * 间简介
     */
    public String introduction;
    /**
     * 开播时间
     */

    public String dateToOpen;
    /**
     * 预约状态
     */
    public int remindStatus;
    /**
     * 直播频道id
     */
    public String channelId;

    public void setData(DDLiveViewerEntity entity) {
        // When a hot patch registered in changeQuickRedirect handles this call, it returns here
        // and no field is set. A null entity throws NullPointerException on the first getter.
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 30680, new Class[]{DDLiveViewerEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        bannerUrl = entity.getPic();
        introduction = entity.getIntroduction();
        nickName = entity.getBroadcaster_name();
        iconUrl = entity.getBroadcaster_pic();
        dateToOpen = entity.getPlayTimeFormat();
        remindStatus = entity.getSubscriptionStatus();
        channelId = entity.getChannel_id();
    }
}
