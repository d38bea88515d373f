/*
 * Callback contract for the binding steps of a feed list: one hook each for banner, divider,
 * header, footer and generic items, each given the view holder and its FeedInfo.
 */
package com.dangdang.discovery.biz.home.feed;

import com.dangdang.business.model.FeedInfo;

import org.byteam.superadapter.SuperViewHolder;

public interface FeedItemEventListener {

    public void onBannerBound(SuperViewHolder holder, FeedInfo feedInfo);

    public void onDividerBound(SuperViewHolder holder, FeedInfo feedInfo);

    public void onItemBound(int type, SuperViewHolder holder, FeedInfo feedInfo);

    public void onHeaderBound(SuperViewHolder holder, FeedInfo feedInfo);

    public void onFooterBound(SuperViewHolder holder, FeedInfo feedInfo);
}
