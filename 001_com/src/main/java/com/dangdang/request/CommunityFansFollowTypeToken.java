/*
 * A Gson TypeToken subclass whose generic superclass captures
 * BaseResponse<List<CommunityFansFollow>>, so parsing keeps the list's element type.
 */
package com.dangdang.request;

import com.dangdang.buy2.model.CommunityFansFollow;
import com.dangdang.model.BaseResponse;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class CommunityFansFollowTypeToken extends TypeToken<BaseResponse<List<CommunityFansFollow>>> {
    final CommunityFansFollowRequest outer;

    CommunityFansFollowTypeToken(CommunityFansFollowRequest outer) {
        this.outer = outer;
    }
}
