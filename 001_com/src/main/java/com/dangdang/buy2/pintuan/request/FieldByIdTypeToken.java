/*
 * Captures the generic type DataWrapper<ProductPageResponse> by subclassing TypeToken, so
 * FieldByIdRequest can hand Gson a type that erasure would otherwise lose.
 */
package com.dangdang.buy2.pintuan.request;

import com.dangdang.buy2.pintuan.model.DataWrapper;
import com.dangdang.buy2.pintuan.model.ProductPageResponse;
import com.google.gson.reflect.TypeToken;

public final class FieldByIdTypeToken extends TypeToken<DataWrapper<ProductPageResponse>> {
    final FieldByIdRequest request;

    FieldByIdTypeToken(FieldByIdRequest request) {
        this.request = request;
    }
}
