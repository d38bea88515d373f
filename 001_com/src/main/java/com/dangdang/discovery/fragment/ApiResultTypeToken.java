/*
 * Gson type token for deserializing JSON into ApiResult; it also holds the ChildInfoFragment
 * handed to its constructor.
 */
package com.dangdang.discovery.fragment;

import com.dangdang.discovery.model.ApiResult;
import com.google.gson.reflect.TypeToken;

/**
 * Gson 解析 ApiResult 用的类型标记
 */
public final class ApiResultTypeToken extends TypeToken<ApiResult> {

    final ChildInfoFragment fragment;

    ApiResultTypeToken(ChildInfoFragment fragment) {
        this.fragment = fragment;
    }
}
