/*
 * Holds a single hint string parsed from JSON.
 */
package com.dangdang.buy2.legend.data;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class HintInfo extends BaseInfo implements ResultParser {
    public static ChangeQuickRedirect redirect;
    public String hint;

    @Override
    public void parser(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        // When CommonUtils.isNullJson rejects the object, hint keeps its previous value, null
        // before any accepted parse; otherwise a missing hint key gives an empty string.
        if (!PatchProxy.proxy(new Object[]{jSONObject}, this, redirect, false, 14118, new Class[]{JSONObject.class}, Void.TYPE).isSupported && !CommonUtils.isNullJson(jSONObject)) {
            this.hint = jSONObject.optString("hint");
        }
    }
}
