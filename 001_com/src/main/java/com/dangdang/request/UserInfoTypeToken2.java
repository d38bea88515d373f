/*
 * Subclassing TypeToken records CommunityUserInfo as the type Gson decodes into in
 * CommunityUserInfoRequest.parseResponse.
 */
package com.dangdang.request;

import com.dangdang.model.CommunityUserInfo;
import com.google.gson.reflect.TypeToken;

public final class UserInfoTypeToken2 extends TypeToken<CommunityUserInfo> {

    final CommunityUserInfoRequest owner;

    UserInfoTypeToken2(CommunityUserInfoRequest request) {
        owner = request;
    }
}
