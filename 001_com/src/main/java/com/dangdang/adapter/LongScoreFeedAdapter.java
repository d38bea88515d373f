/*
 * Supplies per-item view types and layouts to a feed adapter built on BaseFeedAdapter. Each item
 * must be a ScoreInfoWrapper, whose type field is used directly as an index into layoutIds.
 */
package com.dangdang.adapter;

import com.dangdang.buy2.R;
import com.dangdang.business.model.FeedInfo;
import com.dangdang.discovery.biz.home.ui.BaseFeedAdapter;
import com.dangdang.model.ScoreInfoWrapper;

public final class LongScoreFeedAdapter extends BaseFeedAdapter {
    /**
     * Order matters because the index is the view type. Type 2 maps to end_long_score_detail, and
     * valid types run from 0 to 7.
     */
    public static int[] layoutIds = new int[]{R.layout.content_long_score_detail, R.layout.img_long_score_detail, R.layout.end_long_score_detail, R.layout.item_book_comment_reply, R.layout.community_user_info_item_empty, R.layout.book_detail_floor_title, R.layout.other_comment_item, R.layout.empty_none};

    @Override
    public final FeedInfo getFeedInfo(int i, Object item) {
        ScoreInfoWrapper wrapper = (ScoreInfoWrapper) item;
        // Only wrappers that carry a FeedInfo return one; any other showObject yields null.
        if (wrapper.showObject instanceof FeedInfo) {
            return (FeedInfo) wrapper.showObject;
        }
        return null;
    }

    @Override
    public final int getSonItemViewType(int i, Object item) {
        return ((ScoreInfoWrapper) item).type;
    }

    @Override
    public final int getSonTypeCount() {
        return layoutIds.length;
    }

    @Override
    public final int getSonLayoutId(int type) {
        return layoutIds[type];
    }
}
