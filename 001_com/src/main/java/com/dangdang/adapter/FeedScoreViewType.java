/*
 * Maps score-detail list wrappers to child view types and layouts for a feed adapter. Each
 * ScoreInfoWrapper's type field is used directly as an index into layoutIds, so it must lie
 * between 0 and 7.
 */
package com.dangdang.adapter;

import com.dangdang.business.model.FeedInfo;
import com.dangdang.business.model.FeedItemViewType;
import com.dangdang.buy2.R;
import com.dangdang.model.ScoreInfoWrapper;

public final class FeedScoreViewType extends FeedItemViewType {
    public static int[] layoutIds = {R.layout.content_long_score_detail, R.layout.img_long_score_detail, R.layout.end_long_score_detail, R.layout.item_book_comment_reply, R.layout.community_user_info_item_empty, R.layout.book_detail_floor_title, R.layout.other_comment_item, R.layout.empty_none};

    @Override
    public final FeedInfo getFeedInfo(int position, Object obj) {
        ScoreInfoWrapper wrapper = (ScoreInfoWrapper) obj;
        // A wrapper whose showObject is null or is not a FeedInfo yields null.
        if (wrapper.showObject instanceof FeedInfo) {
            return (FeedInfo) wrapper.showObject;
        }
        return null;
    }

    @Override
    public final int getSonItemViewType(int position, Object obj) {
        return ((ScoreInfoWrapper) obj).type;
    }

    @Override
    public final int getSonTypeCount() {
        return layoutIds.length;
    }

    @Override
    public final int getSonLayoutId(int viewType) {
        // A viewType outside 0 to 7 throws ArrayIndexOutOfBoundsException.
        return layoutIds[viewType];
    }
}
