/*
 * Title with a link, parsed from the title and link_url keys after the shared source field.
 * Missing keys give empty strings, and the inherited key is used.
 */
package com.dangdang.buy2.home.component2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

/**
 * 标题+链接的组件
 */
public final class TitleLinkItem extends HomeComponent {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String title;
    public String linkUrl;

    @Override
    public final void parseJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 11862, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
            return;
        }
        super.parseJson(json);
        this.title = json.optString("title");
        this.linkUrl = json.optString("link_url");
    }
}
