/*
 * Gives Gson the full generic type BaseResponse<TopSearchTabModel> through getType(), for
 * TopSearchTabLoader.parseResponse to decode with.
 */
package com.dangdang.discovery.biz.home.loader;

import com.dangdang.discovery.biz.home.model2.TopSearchTabModel;
import com.dangdang.model.BaseResponse;
import com.google.gson.reflect.TypeToken;

public final class TopSearchTabTypeToken extends TypeToken<BaseResponse<TopSearchTabModel>> {
	final TopSearchTabLoader tabLoader;
	
	TopSearchTabTypeToken(TopSearchTabLoader tabLoader) {
		this.tabLoader = tabLoader;
	}
}
