package com.dangdang.live.fragment;

import com.dangdang.live.model.LiveChannelEntity;
import com.dangdang.live.model.TCIMMsgEntity;

import java.util.List;

/**
 * 直播互动视图
 */
public interface LiveMutualView {

    /**
     * 设置点赞、分享量
     */
    void setCounts(String praiseCount, String shareCount);

    /**
     * 展示消息
     */
    void showMessage(TCIMMsgEntity msgEntity);

    /**
     * 显示弹幕消息列表
     */
    void showDanmuList(List<TCIMMsgEntity> msgEntities);

    /**
     * 添加心动画
     */
    void addHeart();

    /**
     * 展示商品图片和链接
     */
    void showProductIcon(String iconImageUrl, String imageLink);

    /**
     * 设置赞数量
     */
    void setPraiseCount(String praiseCount);

    /**
     * 设置分享数量
     */
    void setShareCount(String shareCount);

    /**
     * 显示频道信息，如主播、频道信息。
     */
    void showChannelInfo(LiveChannelEntity channel);

    /**
     * 设置关注的图标
     */
    void setAttentionIcon(int isFollow);
}
