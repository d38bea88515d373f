/*
 * Gson type token that keeps the full generic type BaseResponse<TopSearchTopicEntity> for
 * deserialization, holding the request that created it.
 */
package com.dangdang.discovery.biz.home.loader;

import com.dangdang.discovery.biz.home.model2.TopSearchTopicEntity;
import com.dangdang.model.BaseResponse;
import com.google.gson.reflect.TypeToken;

public final class TopSearchTopicTypeToken extends TypeToken<BaseResponse<TopSearchTopicEntity>> { 
	final TopSearchTopicRequest request;

	TopSearchTopicTypeToken(TopSearchTopicRequest topsearchrequest) { 
		super();
		request = topsearchrequest;
	}

}
