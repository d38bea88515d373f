/*
 * Gson type token whose getType yields BaseResponse<CommunityTaskShareCodeInfo>;
 * ShareCodeRequest.parseResponse creates one per parse and passes itself as owner.
 */
package com.dangdang.discovery.biz.communitytask.request;

import com.dangdang.discovery.biz.communitytask.model.CommunityTaskShareCodeInfo;
import com.dangdang.model.BaseResponse;
import com.google.gson.reflect.TypeToken;

public final class ShareCodeTypeToken extends TypeToken<BaseResponse<CommunityTaskShareCodeInfo>> {

    ShareCodeTypeToken(ShareCodeRequest shareCodeRequest) {
        this.owner = shareCodeRequest;
    }

    final ShareCodeRequest owner;
}
