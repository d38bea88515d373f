/*
 * Parses share data: type, title, description, link URL and image URL.
 */
package com.dangdang.buy2.legend.data;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class ShareInfo extends BaseInfo implements ResultParser {
    public static ChangeQuickRedirect redirect;
    public String desc;
    public String imgUrl;
    public String linkUrl;
    public String title;
    public String type;

    @Override
    public void parser(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        // An object rejected by CommonUtils.isNullJson leaves all five fields as they were, null
        // before any accepted parse.
        if (!PatchProxy.proxy(new Object[]{jSONObject}, this, redirect, false, 14106, new Class[]{JSONObject.class}, Void.TYPE).isSupported && !CommonUtils.isNullJson(jSONObject)) {
            // Keys here are camelCase (linkUrl, imgUrl), and missing ones become empty strings.
            this.type = jSONObject.optString("type");
            this.title = jSONObject.optString("title");
            this.desc = jSONObject.optString("desc");
            this.linkUrl = jSONObject.optString("linkUrl");
            this.imgUrl = jSONObject.optString("imgUrl");
        }
    }
}
