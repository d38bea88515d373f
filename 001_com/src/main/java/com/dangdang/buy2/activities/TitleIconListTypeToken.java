/*
 * Gson TypeToken subclass that captures the generic type List of TitleIcon, which Gson needs to
 * deserialize a JSON array into TitleIcon objects.
 */
package com.dangdang.buy2.activities;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class TitleIconListTypeToken extends TypeToken<List<BaseWebActivity.TitleIcon>> {
    final BaseWebActivity.InJavaScriptLocalObj jsObject;

    TitleIconListTypeToken(BaseWebActivity.InJavaScriptLocalObj injavascriptlocalobj) {
        jsObject = injavascriptlocalobj;
    }
}
