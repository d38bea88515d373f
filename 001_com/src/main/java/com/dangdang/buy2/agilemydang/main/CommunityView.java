/*
 * Callbacks a community presenter uses to push data into its screen: user info, the follow/fans
 * model, tabs, book reviews and square items, plus loading and refresh-done signals. The
 * implementing view interprets the status int passed with each review or square list.
 */
package com.dangdang.buy2.agilemydang.main;

import com.dangdang.business.model.CommunityUserInfo;
import com.dangdang.business.model.SquareModel;
import com.dangdang.buy2.agilemydang.model.AgileListItem;
import com.dangdang.model.CommunityBookReview;
import com.dangdang.model.CommunityFollowFans;

import java.util.List;

public interface CommunityView {
    void showUserInfo(CommunityUserInfo model);

    void showFollowFans(CommunityFollowFans model);

    void showTabs(List<AgileListItem> data);

    void showBookReviews(List<CommunityBookReview> model, int status);

    void showSquareItems(List<SquareModel> pages, int status);

    void setLoading(boolean loading);

    void onRefreshDone();

    void appendBookReviews(List<CommunityBookReview> model, int status);
}
