/*
 * Module-level title parsed from JSON. The title text comes from the sub_title key and its color
 * from title_color, both kept as raw strings after the shared source field.
 */
package com.dangdang.buy2.home.component2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * 首页模块级标题
 */
public final class TitleColorItem  extends HomeComponent{

    public static ChangeQuickRedirect changeQuickRedirect;

    public String subTitle; //标题文字
    public String titleColor;

    @Override
    public final void parseJson (JSONObject json) {
        if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 11889, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
            return;
        }
        super.parseJson(json);
        this.subTitle = json.optString("sub_title");
        this.titleColor = json.optString("title_color");
    }
}
