/*
 * Header entry with a name, an icon, a type and a jump url, read from JSON by fromJson after
 * parser casts its argument.
 */
package com.dangdang.discovery.biz.richdiscovery.card;

import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class HeadInfo implements ResultParser {
    public String headName;
    public String headIcon;
    public String jumpUrl;
    public String type;

    @Override
    public void parser(Object object) {
        JSONObject jsonObject = (JSONObject) object;
        fromJson(jsonObject);
    }

    public final void fromJson(JSONObject jsonObject) {
        // A supported patch returns before any field is assigned.
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 27998, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // jsonObject is read without a null check, so it must be non-null; missing keys become
        // empty strings.
        headName = jsonObject.optString("headName");
        headIcon = jsonObject.optString("headIcon");
        type = jsonObject.optString("type");
        jumpUrl = jsonObject.optString("jumpUrl");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
