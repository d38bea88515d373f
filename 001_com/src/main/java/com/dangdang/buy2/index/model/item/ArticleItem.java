/*
 * Fills an article item's title, picture, portrait, nickname and inherited linkUrl from JSON;
 * optString turns any missing key into an empty string rather than null.
 */
package com.dangdang.buy2.index.model.item;

import com.dangdang.buy2.index.model.FloorItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class ArticleItem extends FloorItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String articleTitle;
    public String pic;
    public String portrait;
    public String nickname;

    @Override
    public final void parseFromJson(JSONObject json) {
        // When the Robust patch proxy reports the call as supported, a patch has handled it and
        // the parsing below is skipped.
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 13592, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        this.articleTitle = json.optString("articleTitle");
        this.pic = json.optString("pic");
        this.portrait = json.optString("portrait");
        this.nickname = json.optString("nickname");
        this.linkUrl = json.optString("link_url");
    }
}
