/*
 * Gson type token for BaseResponse<CommentTips>, which keeps the generic type argument for
 * parsing; owner holds the creating request.
 */
package com.dangdang.request;

import com.dangdang.model.BaseResponse;
import com.dangdang.model.CommentTips;
import com.google.gson.reflect.TypeToken;

public final class CommentTipsResponseType extends TypeToken<BaseResponse<CommentTips>> {
    final CommentTipsRequest owner;

    CommentTipsResponseType(CommentTipsRequest param) {
        owner = param;
    }
}
