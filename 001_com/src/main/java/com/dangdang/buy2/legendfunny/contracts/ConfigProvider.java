/*
 * Declares an object that builds an ApiRequest from a Context and applies one.
 */
package com.dangdang.buy2.legendfunny.contracts;

import android.content.Context;

import com.dangdang.request.ApiRequest;

public interface ConfigProvider {

    ApiRequest createConfig(Context context);

    void applyConfig(ApiRequest request);
}
