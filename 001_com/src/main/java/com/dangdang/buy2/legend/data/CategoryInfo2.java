/*
 * One category entry with id, name and path, read from JSON under cId, cName and cPath.
 */
package com.dangdang.buy2.legend.data;

import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class CategoryInfo2 implements ResultParser {
    public static ChangeQuickRedirect redirect;
    public String id;
    public String name;
    public String path;

    @Override
    public void parser(Object obj) {
        fillFromJson((JSONObject) obj);
    }

    public final void fillFromJson(JSONObject jSONObject) {
        // optString turns a missing key into an empty string, so an absent cId gives an empty id
        // rather than null.
        if (!PatchProxy.proxy(new Object[]{jSONObject}, this, redirect, false, 14111, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            this.path = jSONObject.optString("cPath");
            this.name = jSONObject.optString("cName");
            this.id = jSONObject.optString("cId");
        }
    }
}
