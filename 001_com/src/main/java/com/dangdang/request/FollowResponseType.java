/*
 * FollowRequest.parseResponse builds one per reply and passes its getType() to Gson, which keeps
 * the nested BaseResponse and List type arguments.
 */
package com.dangdang.request;

import com.dangdang.model.BaseResponse;
import com.dangdang.model.CommunityBookReview;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/* Captures the generic response type for Gson. */
public final class FollowResponseType extends TypeToken<BaseResponse<List<CommunityBookReview>>> {
    final FollowRequest request;

    FollowResponseType(FollowRequest followRequest) {
        this.request = followRequest;
    }
}
