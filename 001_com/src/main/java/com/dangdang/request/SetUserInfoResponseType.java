/*
 * SetUserInfoRequest.parseResponse creates one per reply and gives its getType() to Gson, so the
 * CommunityUserInfo type argument is kept despite erasure.
 */
package com.dangdang.request;

import com.dangdang.model.BaseResponse;
import com.dangdang.model.CommunityUserInfo;
import com.google.gson.reflect.TypeToken;

/* Captures the generic response type for Gson. */
public final class SetUserInfoResponseType extends TypeToken<BaseResponse<CommunityUserInfo>> {
    final SetUserInfoRequest request;

    SetUserInfoResponseType(SetUserInfoRequest setUserInfoRequest) {
        this.request = setUserInfoRequest;
    }
}
