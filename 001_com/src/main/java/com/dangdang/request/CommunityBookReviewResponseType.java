/*
 * Gson TypeToken that captures BaseResponse<List<CommunityBookReview>>, so
 * CommunityBookReviewListRequest can deserialize its generic response; it keeps that request as
 * owner.
 */
package com.dangdang.request;

import com.dangdang.model.BaseResponse;
import com.dangdang.model.CommunityBookReview;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class CommunityBookReviewResponseType extends TypeToken<BaseResponse<List<CommunityBookReview>>> {
    final CommunityBookReviewListRequest owner;

    CommunityBookReviewResponseType(CommunityBookReviewListRequest communitybookreviewlistrequest) {
        owner = communitybookreviewlistrequest;
    }
}
