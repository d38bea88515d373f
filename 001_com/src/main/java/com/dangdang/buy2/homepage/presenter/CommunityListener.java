package com.dangdang.buy2.homepage.presenter;

import com.dangdang.business.model.CommunityUserInfo;
import com.dangdang.buy2.homepage.floor.PageQuery;

import java.util.List;

/**
 * The profile page as CommunityPresenter tells it what its requests answered.
 */
public interface CommunityListener {
    void showUserInfo(CommunityUserInfo userInfo);

    void showFansTabs(List<PageQuery> items);

    void showContentTabs(List<PageQuery> items);

    void selectTab(int position);

    void setFollowed(boolean isFollowed);

    void showNetworkError();
}
