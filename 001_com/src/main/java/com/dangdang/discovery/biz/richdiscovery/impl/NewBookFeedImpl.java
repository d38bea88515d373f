/*
 * Pages through a feed for one category. loadFeedContentList sends an asynchronous request for a
 * page. On success it stores the returned model, whose page number and hasNextPage flag drive
 * later paging, and passes a non-empty item list to the notify callback. checkAndLoadMore requests
 * the page after the last one received, but only when that model said more exist and no request is
 * in flight. After release clears the context and callback, new loads are skipped, and pending
 * responses still update state but notify no one.
 */
package com.dangdang.discovery.biz.richdiscovery.impl;

import android.content.Context;

import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.feed.NewBookFeedItemModel;
import com.dangdang.discovery.biz.richdiscovery.model.newbook.feed.NewBookFeedModel;
import com.dangdang.discovery.biz.richdiscovery.notify.INewBookFeedNotify;
import com.dangdang.discovery.biz.richdiscovery.operate.newbook.RichNewBookFeedOperate;
import com.dangdang.discovery.biz.richdiscovery.presenter.INewBookFeedPresenter;

import java.util.List;

public class NewBookFeedImpl implements INewBookFeedPresenter {
    private Context mContext;
    /**
     * Holds the page number reported by the last successful response, not the number that was
     * requested.
     */
    private int mPageNo = 0;
    private NewBookFeedModel feedModel;
    /**
     * Set before each request and cleared in its callback on both success and failure. It guards
     * only checkAndLoadMore, not direct calls to loadFeedContentList.
     */
    private boolean isLoading;
    private INewBookFeedNotify notify;
    private String mCategory;

    public NewBookFeedImpl(Context mContext, INewBookFeedNotify notify, String category) {
        this.mContext = mContext;
        this.notify = notify;
        mCategory = category;
    }

    @Override
    public void loadFeedContentList(int pageNo) {
        if(check()) return;
        isLoading = true;
        RichNewBookFeedOperate operate = new RichNewBookFeedOperate(mContext, pageNo);
        operate.setCategory(mCategory);
        operate.setShowLoading(false);
        operate.setShowToast(false);
        operate.asyncJsonRequest(() -> {
            isLoading = false;
            if (operate.checkResponse()) {
                feedModel = operate.getFeedModel();
                if (feedModel != null) {
                    mPageNo = feedModel.page;
                    List<NewBookFeedItemModel> feedList = feedModel.feedList;
                    if (!ListUtils.isEmpty(feedList) && notify != null) {
                        notify.buildFeed(feedList, hasNextPage());
                    }
                }
            }else {
                // The error view shows only when no earlier response said more pages exist, for
                // example when the first page fails. A failed later page stays silent, and because
                // feedModel and mPageNo are kept, the next checkAndLoadMore asks for the same page
                // again.
                if(!hasNextPage() && notify != null) {
                    notify.buildErrorView();
                }
            }
        });
    }

    @Override
    public void checkAndLoadMore() {
        try {
            if (hasNextPage() && !isLoading) {
                loadFeedContentList(mPageNo + 1);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void release() {
        mContext = null;
        notify = null;
    }

    /**
     * False until the first successful response stores a model.
     */
    private boolean hasNextPage() {
        return feedModel != null && feedModel.hasNextPage;
    }

    private boolean check() {
        return null == mContext || null == notify;
    }
}
