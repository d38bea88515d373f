/*
 * Captures ResponseWrapper<String> through a subclass, so Gson reads the reply's data key as a
 * string.
 */
package com.dangdang.buy2.submituserinfo.request;

import com.dangdang.buy2.submituserinfo.model.ResponseWrapper;
import com.google.gson.reflect.TypeToken;

public final class SubmitResultTypeToken extends TypeToken<ResponseWrapper<String>> {
    final TemplateSubmitRequest request;

    SubmitResultTypeToken(TemplateSubmitRequest request) {
        this.request = request;
    }
}
