/*
 * Reads a subtitle item: the text into the inherited title, plus the link, text color and dd_src,
 * each empty when missing.
 */
package com.dangdang.buy2.index.model.item;

import com.dangdang.buy2.index.model.FloorItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public final class SubtitleItem extends FloorItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String subtitleColor;

    @Override
    public final void parseFromJson(JSONObject json) {
        // A supported Robust patch handles the call, and the reads below are skipped.
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 13585, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        this.title = json.optString("subtitle_text");
        this.linkUrl = json.optString("link_url");
        this.subtitleColor = json.optString("subtitle_color");
        this.ddSrc = json.optString("dd_src");
    }
}
