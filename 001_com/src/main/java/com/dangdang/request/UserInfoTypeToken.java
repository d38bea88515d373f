/*
 * Captures BaseResponse<CommunityUserInfo> as a full parameterized type through TypeToken
 * subclassing, for UserInfoRequest.parseResponse.
 */
package com.dangdang.request;

import com.dangdang.model.BaseResponse;
import com.dangdang.model.CommunityUserInfo;
import com.google.gson.reflect.TypeToken;

public final class UserInfoTypeToken extends TypeToken<BaseResponse<CommunityUserInfo>> {
    final UserInfoRequest owner;

    UserInfoTypeToken(UserInfoRequest userinforequest) {
        super();
        owner = userinforequest;
    }
}
