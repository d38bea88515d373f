/*
 * Subclasses Gson's TypeToken so that getType yields the full generic type
 * DataWrapper<ArticleResponse> that VideoDetailRequest deserializes into.
 */
package com.dangdang.discovery.biz.richdiscovery.request;

import com.dangdang.discovery.biz.richdiscovery.model.ArticleResponse;
import com.google.gson.reflect.TypeToken;

public final class VideoDetailTypeToken extends TypeToken<VideoDetailRequest.DataWrapper<ArticleResponse>> {

	final VideoDetailRequest request;

	VideoDetailTypeToken(VideoDetailRequest request) {
		super();
		this.request = request;
	}
}
