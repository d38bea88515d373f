/*
 * One home-page tab parsed from JSON: text, link, image, a text color and two flags. The stored
 * color string is resolved only when getTextColor is called, through CommonUtils.parseColorOr with
 * a fixed fallback color.
 */
package com.dangdang.buy2.home.component2;

import android.graphics.Color;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

/**
 * 首页标签tab
 */
public final class TabItem extends HomeComponent {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String  linkUrl;
    public String  tabText;
    public String  imageUrl;
    /**
     * 标签文字色彩
     */
    private String  textColor;

    public boolean hot = false;
    /**
     * 该标签是否默认选中。
     */
    public boolean isDefault = false;

    public final int getTextColor() {
        final PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11879, new Class[0], Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return (int) patchProxyResult.result;
        }

        return CommonUtils.parseColorOr(textColor, Color.parseColor("#111111"));
    }

    @Override
    public final void parseJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 11880, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
            return;
        }
        super.parseJson(json);
        this.tabText = json.optString("tab_text");
        this.linkUrl = json.optString("link_url");
        this.textColor = json.optString("text_color");
        this.imageUrl = json.optString("img_url");
        // Only the exact string "1" sets a flag. "true", "0" or a missing key give false, so
        // parsing again resets both flags.
        isDefault = "1".equals(json.optString("is_default"));
        hot = "1".equals(json.optString("is_hot"));
    }
}
