/*
 * Captures the full generic type ResponseWrapper<TemplateInfo> through a subclass, so Gson can
 * build the nested TemplateInfo rather than a plain map.
 */
package com.dangdang.buy2.submituserinfo.request;

import com.dangdang.buy2.submituserinfo.model.ResponseWrapper;
import com.dangdang.buy2.submituserinfo.model.TemplateInfo;
import com.google.gson.reflect.TypeToken;

public final class ShopTemplateTypeToken extends TypeToken<ResponseWrapper<TemplateInfo>> {
    final ShopTemplateRequest request;

    ShopTemplateTypeToken(ShopTemplateRequest request) {
        this.request = request;
    }
}
