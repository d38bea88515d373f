package com.dangdang.buy2.legend.contract;

import android.content.Context;

import com.dangdang.request.ApiRequest;

/**
 * Pairs building an ApiRequest from a Context with saving an ApiRequest.
 */
public interface SettingStore {

    /**
     * 创建设置参数
     *
     * @param context context
     * @return ApiRequest{@link ApiRequest}
     */
    ApiRequest createSettings(Context context);

    /**
     * 存储设置参数
     *
     * @param request request
     */
    void saveSettings(ApiRequest request);
}
