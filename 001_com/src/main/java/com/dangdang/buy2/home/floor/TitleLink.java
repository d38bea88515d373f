/*
 * Holds a title and link read from snake_case JSON. getLinkKey builds a link key by appending the
 * part of the URL after its scheme separator to the item's key.
 */
package com.dangdang.buy2.home.floor;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

public class TitleLink extends BaseHomeItem {
    public static ChangeQuickRedirect quickRedirect;
    public String title;
    public String linkUrl;

    @Override
    public void handleJson(JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, quickRedirect, false, 14305, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.handleJson(jSONObject);
        this.title = jSONObject.optString("title");
        this.linkUrl = jSONObject.optString("link_url");
    }

    public final String getLinkKey() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14306, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (!TextUtils.isEmpty(linkUrl)) {
            String[] split = linkUrl.split("://");
            if (split.length == 2) {
                return getKey() + "#" + split[1];
            }
        }
        return getKey();
    }
}
