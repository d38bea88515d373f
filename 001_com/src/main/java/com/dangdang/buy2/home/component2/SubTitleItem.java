/*
 * Module-level subtitle parsed from JSON: text, link and color, read after the shared source
 * field. The color is kept as a raw string, and missing keys give empty strings.
 */
package com.dangdang.buy2.home.component2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * 首页模块级标题
 */
public class SubTitleItem  extends HomeComponent{

    public static ChangeQuickRedirect changeQuickRedirect;

    public String subTitle; //副标题文字
    public String linkUrl; // 链接
    public String subTitleColor;//副标题颜色

    @Override
    public final void parseJson (JSONObject json) {
        if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 11888, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
            return;
        }
        super.parseJson(json);
        this.subTitle = json.optString("sub_title");
        this.linkUrl = json.optString("link_url");
        this.subTitleColor = json.optString("sub_title_color");
    }

}
