/*
 * Subclassing TypeToken keeps BaseResponse<CommentTips> in the class signature, so Gson keeps the
 * CommentTips type argument when parsing.
 */
package com.dangdang.request;

import com.dangdang.model.BaseResponse;
import com.dangdang.model.CommentTips;
import com.google.gson.reflect.TypeToken;

public final class TipsResponseType extends TypeToken<BaseResponse<CommentTips>> {

    final CommentTipsRequest tipsRequest;

    TipsResponseType(CommentTipsRequest tipsRequest) {
        this.tipsRequest = tipsRequest;
    }
}
