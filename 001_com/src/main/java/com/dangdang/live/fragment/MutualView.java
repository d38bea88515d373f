/*
 * Contract for a live-room view that shows viewer and like counts passed as strings, adds hearts,
 * shows one or many danmu messages, and sets an avatar with a link.
 */
package com.dangdang.live.fragment;

import com.dangdang.live.model.TCIMMsgEntity;

import java.util.List;

public interface MutualView
{
    public void setViewerCount(String viewer);

    public void setLikeCount(String likeCount);

    public void updateCounts(String viewer, String like);

    public void addHeart();

    public void addDanmuMessages(List<TCIMMsgEntity> messageInfos);

    public void addDanmuMessage(TCIMMsgEntity messageInfo);

    public void setAvatar(String avatarUrl, String linkUrl);
}
