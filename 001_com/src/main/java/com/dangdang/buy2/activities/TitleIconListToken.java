/*
 * Gson type token that keeps the element type List<BaseWebActivity.TitleIcon>, so JSON arrays of
 * title icons deserialize into TitleIcon objects.
 */
package com.dangdang.buy2.activities;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class TitleIconListToken extends TypeToken<List<BaseWebActivity.TitleIcon>> {
    final BaseWebActivity.InJavaScriptLocalObj owner;

    TitleIconListToken(BaseWebActivity.InJavaScriptLocalObj owner) {
        super();
        this.owner = owner;
    }
}
