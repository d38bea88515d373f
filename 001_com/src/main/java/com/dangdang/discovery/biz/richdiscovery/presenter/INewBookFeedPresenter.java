/*
 * Declares loading the feed by page, loading more on demand, and releasing resources.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

public interface INewBookFeedPresenter {

    void loadFeedContentList(int newPage);

    void checkAndLoadMore();

    void release();
}
