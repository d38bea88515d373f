package com.dangdang.buy2.homepage.mypage;

import android.content.Context;

import java.util.Map;

/**
 * 个人主页 书单列表请求: one page of the user's floors, in the same contentList shape as the moments list.
 */
public class FollowingRequest extends MyPageMomentsRequest {

    public FollowingRequest(Context context, int page, int pageSize, String custId) {
        super(context, page, pageSize, custId);
    }

    @Override
    public String getGatewayUrl(Map<String, String> stringRequestParams) {
        return "/jcomment/faxian/userpage-get-booklists?";
    }
}
