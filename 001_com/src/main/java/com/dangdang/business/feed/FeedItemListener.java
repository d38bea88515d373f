/*
 * Callbacks a feed list raises for like, comment, share, click and long-press actions; each gets
 * the row's view holder and its FeedInfo, and only item clicks also get the view type.
 */
package com.dangdang.business.feed;

import com.dangdang.business.model.FeedInfo;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 关注流列表点击事件监听器
 */
public interface FeedItemListener {

    void onLikeClick(SuperViewHolder holder, FeedInfo item);

    void onCommentClick(SuperViewHolder holder, FeedInfo item);

    void onShareClick(SuperViewHolder holder, FeedInfo item);

    void onItemClick(int viewType, SuperViewHolder holder, FeedInfo item);

    void onItemLongClick(SuperViewHolder holder, FeedInfo item);

}
