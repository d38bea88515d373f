package com.dangdang.request;

import android.content.Context;

import com.dangdang.business.praise.FeedResult;
import com.dangdang.core.utils.AppPreferences;

import java.util.Map;

/**
 * 发现-历史列表 (c=faxian, a=history-list), parsed as a feed page. The same call with
 * {@link #TYPE_CLEAR} empties the history; that reply is only checked.
 */
public final class CommunityHistoryRequest extends FeedResult {
    public static final int TYPE_LIST = 1;
    public static final int TYPE_CLEAR = 2;
    private static final int PAGE_SIZE = 15;
    private final int type;

    public CommunityHistoryRequest(Context context, int type) {
        super(context);
        this.type = type;
        setPageSize(PAGE_SIZE);
    }

    public CommunityHistoryRequest(Context context) {
        this(context, TYPE_LIST);
    }

    public final int getTotalPage() {
        return getPageCount();
    }

    @Override
    public final void request(Map<String, String> params) {
        // The feed parameters (page, pageSize) go in first; the history action replaces the feed
        // action.
        super.request(params);
        params.put("a", "history-list");
        params.put("type", String.valueOf(type));
        // customerId is sent only for a logged-in user.
        if (AppPreferences.isUserLoggedIn(mContext)) {
            params.put("customerId", AppPreferences.getCustomId(mContext));
        }
    }
}
