/*
 * Captures BaseResponse<CommunityFollowFans> as a full parameterized type by subclassing
 * TypeToken, for FollowAndFansRequest.parseResponse.
 */
package com.dangdang.request;

import com.dangdang.model.BaseResponse;
import com.dangdang.model.CommunityFollowFans;
import com.google.gson.reflect.TypeToken;

public final class FollowAndFansTypeToken extends TypeToken<BaseResponse<CommunityFollowFans>> {
    final FollowAndFansRequest owner;

    FollowAndFansTypeToken(FollowAndFansRequest followandfansrequest) {
        super();
        owner = followandfansrequest;
    }
}
