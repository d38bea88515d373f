/*
 * Parses an image card's image URL, link URL, title and content_enname from JSON after the base
 * item's own parsing. It builds its key from the inherited name, the prefix, the position and, in
 * some cases, the src value. The second constructor presets position and contentEnname without any
 * JSON.
 */
package com.dangdang.buy2.home.floor;

import android.text.TextUtils;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

public class ImageCard extends BaseHomeItem {
    public static ChangeQuickRedirect quickRedirect;
    public String contentEnname;
    public String imgUrl;
    public String linkUrl;
    public String mainTitle;
    public String prefix;
    public String styleKey;
    public String subKey;

    public ImageCard() {
    }

    public ImageCard(int i, String str) {
        setPosition(i);
        this.contentEnname = str;
    }

    @Override
    public void handleJson(JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, quickRedirect, false, 14308, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.handleJson(jSONObject);
        this.imgUrl = jSONObject.optString("img_url");
        this.linkUrl = jSONObject.optString("link_url");
        this.mainTitle = jSONObject.optString("main_title");
        this.contentEnname = jSONObject.optString("content_enname");
    }

    @Override
    public final String getKey() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14310, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // With no prefix the base key is used. Otherwise the key is name-prefixPosition, and
        // "#src=" is added only when src is non-empty and contentEnname is not "horn". E.g. name
        // "f", prefix "p", position 3 and src "s" give "f-p3#src=s". handleJson never sets prefix.
        if (TextUtils.isEmpty(this.prefix)) {
            return super.getKey();
        } else if (StringUtils.isEmpty(getSrc()) || "horn".equals(this.contentEnname)) {
            return getName() + "-" + this.prefix + getPosition();
        } else {
            return getName() + "-" + this.prefix + getPosition() + "#src=" + getSrc();
        }

    }
}
