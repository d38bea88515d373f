/*
 * Holds one community block's data: user info, follow and fan data, book reviews, hot reviews and
 * square items, with their counts. The loaded flag starts false, and type and title describe the
 * block.
 */
package com.dangdang.buy2.agilemydang.model;

import com.dangdang.discovery.biz.booklist.model.SquareModel;
import com.dangdang.model.CommunityBookReview;
import com.dangdang.model.CommunityFollowFans;
import com.dangdang.model.CommunityUserInfo;

import java.util.List;

public class AgileCommunityData {
    public int bookReviewCount;
    public List<CommunityBookReview> bookReviews;
    public CommunityFollowFans followFans;
    public List<CommunityBookReview> hotReviews;
    public boolean loaded = false;
    public int replyCount;
    public int squareCount;
    public List<SquareModel> squares;
    public String title;
    public int type;
    public CommunityUserInfo userInfo;
}
