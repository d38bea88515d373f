/*
 * Display callbacks implemented by UserHomepageActivity for the homepage presenter: the floor
 * list, the user floor's info and follow counts, two review lists and the booklists with their
 * totals, the follow state, and an error state.
 */
package com.dangdang.buy2.agilemydang.main;

import com.dangdang.buy2.agilemydang.model.AgileCommunityData;
import com.dangdang.discovery.biz.booklist.model.SquareModel;
import com.dangdang.model.CommunityBookReview;
import com.dangdang.model.CommunityFollowFans;
import com.dangdang.model.CommunityUserInfo;

import java.util.List;

public interface UserHomepageView {

    void showError();

    void showFollowFans(CommunityFollowFans communityFollowFans);

    void showUserInfo(CommunityUserInfo communityUserInfo);

    void showItems(List<AgileCommunityData> data);

    void showComments(List<CommunityBookReview> bookReviews, int reviewCount);

    /**
     * The value passed is the state after a successful toggle, not before it.
     */
    void setFollowState(boolean isFollow);

    void showMoreComments(List<CommunityBookReview> bookReviews, int reviewCount);

    void showBooklists(List<SquareModel> list, int totalCount);

}
