/*
 * One category tab parsed from JSON: id, link url, name, action type and id, web url, default and
 * new-content flags, and the floating icon's image and link. parser casts its argument and
 * delegates to fromJson, which overwrites every field on each call.
 */
package com.dangdang.discovery.biz.richdiscovery.card;

import com.dangdang.utils.ResultParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class CategoryInfo2 implements ResultParser {

    public String categoryId;
    public String categoryLinkUrl;
    public String categoryName;
    public String actionType;
    public boolean hasNewContent;
    public String webUrl;
    public String actionId;

    public boolean defaultCategory;

    public String floatIconImageUrl;//浮动框图标
    public String floatIconLinkUrl;//浮动框链接地址

    @Override
    public void parser(Object object) {
        JSONObject jsonObject = (JSONObject) object;
        this.fromJson(jsonObject);
    }

    public final void fromJson(final JSONObject jsonObject) {
        // A supported patch returns before any field is assigned.
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 28000, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // No null check guards jsonObject. Missing string keys become empty strings whether or not
        // a default is passed, and both booleans default to false.
        this.categoryId = jsonObject.optString("categoryId", "");
        this.categoryLinkUrl = jsonObject.optString("categoryLinkUrl", "");
        this.categoryName = jsonObject.optString("categoryName", "");
        this.actionType = jsonObject.optString("actionType", "");
        // The key names differ from the field names: defaultCategory comes from isDefault and
        // hasNewContent from haveNewContent.
        this.defaultCategory = jsonObject.optBoolean("isDefault", false);
        this.hasNewContent = jsonObject.optBoolean("haveNewContent", false);
        this.webUrl = jsonObject.optString("webUrl");
        this.actionId = jsonObject.optString("actionId");
        this.floatIconImageUrl = jsonObject.optString("floatIconImageUrl");
        this.floatIconLinkUrl = jsonObject.optString("floatIconLinkUrl");
    }

    public static ChangeQuickRedirect changeQuickRedirect;

}
