/*
 * Gives Gson the generic type BaseResponse<BookCommentInfo> for LongCommentRequest's parsing;
 * owner is the creating request.
 */
package com.dangdang.request;

import com.dangdang.model.BaseResponse;
import com.dangdang.model.BookCommentInfo;
import com.google.gson.reflect.TypeToken;

public final class LongCommentTypeToken extends TypeToken<BaseResponse<BookCommentInfo>> {
	final LongCommentRequest owner;

	LongCommentTypeToken(final LongCommentRequest request) {
		super();
		this.owner = request;
	}
}
