/*
 * Parses a title block's text, links and images after the inherited fields, and supplies its title
 * color as an int. Two flags come from exact string comparisons, and getTitleColor converts
 * titleColor with #111111 passed to ColorParser as the second argument.
 */
package com.dangdang.buy2.home.pit;

import android.graphics.Color;

import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.core.util.ColorParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

public class PitTitleBlock extends BaseHomeItem {
    public static ChangeQuickRedirect patchRedirect;
    public boolean isSpecialStyle;
    public boolean showSubTitle;
    public String mainTitle;
    public String mainTitleLinkUrl;
    public String subTitle;
    public String subTitleLinkUrl;
    public String bgImgUrl;
    public String explain;
    public String imgUrl;
    public String linkUrl;
    public String titleColor;
    public String andTitle;

    public final int getTitleColor() {
        PatchProxyResult proxy2 = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14260, new Class[0], Integer.TYPE);
        return proxy2.isSupported ? ((Integer) proxy2.result).intValue() : ColorParser.parseColor(this.titleColor, Color.parseColor("#111111"));
    }

    @Override
    public final void handleJson(JSONObject obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 14261, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.handleJson(obj);
        // Only the exact string "2" sets isSpecialStyle; any other value or a missing key gives
        // false.
        this.isSpecialStyle = "2".equals(obj.optString("style"));
        // showSubTitle is likewise true only for "1", so "true", "0" or a missing key all give
        // false.
        this.showSubTitle = "1".equals(obj.optString("showSubTitle"));
        this.mainTitle = obj.optString("mainTitle");
        this.mainTitleLinkUrl = obj.optString("mainTitleLinkUrl");
        this.subTitle = obj.optString("subTitle");
        this.subTitleLinkUrl = obj.optString("subTitleLinkUrl");
        this.bgImgUrl = obj.optString("bgImgUrl");
        this.explain = obj.optString("explain");
        this.imgUrl = obj.optString("imgUrl");
        this.linkUrl = obj.optString("linkUrl");
        // Stored raw; getTitleColor parses it again on each call.
        this.titleColor = obj.optString("titleColor");
        this.andTitle = obj.optString("andTitle");
    }
}
