/*
 * Gives Gson the full generic type BaseResponse<TopSearchProductEntity> through getType(), for
 * TopSearchProductLoader.parseResponse to decode with.
 */
package com.dangdang.discovery.biz.home.loader;

import com.dangdang.discovery.biz.home.model2.TopSearchProductEntity;
import com.dangdang.model.BaseResponse;
import com.google.gson.reflect.TypeToken;

public final class TopSearchProductTypeToken extends TypeToken<BaseResponse<TopSearchProductEntity>> {
	final TopSearchProductLoader productLoader;
	
	TopSearchProductTypeToken(TopSearchProductLoader productLoader) {
		this.productLoader = productLoader;
	}
}
