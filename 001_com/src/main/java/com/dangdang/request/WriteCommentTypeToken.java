/*
 * A Gson type token for BaseResponse, made by WriteCommentRequest.parseResponse to name the target
 * type.
 */
package com.dangdang.request;

import com.dangdang.model.BaseResponse;
import com.google.gson.reflect.TypeToken;

public final class WriteCommentTypeToken extends TypeToken<BaseResponse>
{

	final WriteCommentRequest owner;

	WriteCommentTypeToken(WriteCommentRequest owner)
	{
		super();
		this.owner = owner;
	}
}
