/*
 * Parses two lines of text, firstLine and secondLine, from JSON.
 */
package com.dangdang.buy2.legend.data;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class TwoLineInfo extends BaseInfo implements ResultParser {
    public static ChangeQuickRedirect redirect;
    public String firstLine;
    public String secondLine;

    @Override
    public void parser(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        // If CommonUtils.isNullJson rejects the object, both lines keep their old values;
        // otherwise missing keys become empty strings.
        if (!PatchProxy.proxy(new Object[]{jSONObject}, this, redirect, false, 14120, new Class[]{JSONObject.class}, Void.TYPE).isSupported && !CommonUtils.isNullJson(jSONObject)) {
            this.firstLine = jSONObject.optString("firstLine");
            this.secondLine = jSONObject.optString("secondLine");
        }
    }
}
