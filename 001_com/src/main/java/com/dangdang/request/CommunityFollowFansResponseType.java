/*
 * Gson TypeToken that captures BaseResponse<CommunityFollowFans> for CommunityFollowFansRequest,
 * which it keeps as owner.
 */
package com.dangdang.request;

import com.dangdang.model.BaseResponse;
import com.dangdang.model.CommunityFollowFans;
import com.google.gson.reflect.TypeToken;

public final class CommunityFollowFansResponseType extends TypeToken<BaseResponse<CommunityFollowFans>> {
    final CommunityFollowFansRequest owner;

    CommunityFollowFansResponseType(CommunityFollowFansRequest communityfollowfansrequest) {
        owner = communityfollowfansrequest;
    }
}
