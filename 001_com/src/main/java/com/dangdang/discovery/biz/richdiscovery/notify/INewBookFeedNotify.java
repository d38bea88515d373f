/*
 * Implementers build the feed view from a list of item models and a boolean flag, or build an
 * error view.
 */
package com.dangdang.discovery.biz.richdiscovery.notify;

import com.dangdang.discovery.biz.richdiscovery.model.newbook.feed.NewBookFeedItemModel;

import java.util.List;

/**
 * Description :新书头条Feed流的构建
 */
public interface INewBookFeedNotify {

    void buildFeed(List<NewBookFeedItemModel> list, boolean isOneFeed);

    void buildErrorView();
}
