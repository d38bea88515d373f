/*
 * Parses a card's styling from snake_case JSON after the base item's own parsing: title and
 * subtitle texts and colours, icon, background image and colours, link, image and an image-only
 * flag. Two getters turn stored colour strings into ints, each passing a fallback colour to
 * ColorParser.
 */
package com.dangdang.buy2.home.floor;

import android.content.Context;
import android.graphics.Color;

import com.dangdang.buy2.R;
import com.dangdang.core.util.ColorParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

public class StyledCard extends BaseHomeItem {
    public static ChangeQuickRedirect quickRedirect;
    public String backgroundImg;
    public String bgColor;
    public String icon;
    /**
     * Private, unlike the other fields; it is read only through getIconFrontColor.
     */
    private String iconFrontStyle;
    public String mainBgColor;
    public String imgUrl;
    public String mainTitle;
    public String mainTitleColor;
    public boolean isOnlyImg = false;
    public String linkUrl;
    public String subTitle;
    public String subTitleColor;

    public final int getSubTitleColor(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 14317, new Class[]{Context.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // context must be non-null, because the fallback resource colour is looked up before
        // ColorParser is called, even when subTitleColor is valid.
        return ColorParser.parseColor(subTitleColor, context.getResources().getColor(R.color.home_text_gray_color));
    }


    public final int getIconFrontColor() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 14318, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Unlike getSubTitleColor, the fallback here is a literal colour, so no Context is needed.
        return ColorParser.parseColor(iconFrontStyle, Color.parseColor("#e0d4ea"));
    }

    @Override
    public void handleJson(JSONObject jSONObject) {
        if (PatchProxy.proxy(new Object[]{jSONObject}, this, quickRedirect, false, 14319, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.handleJson(jSONObject);
        // Only the exact string "1" sets the flag; a missing key, "0" or "true" all give false.
        this.isOnlyImg = "1".equals(jSONObject.optString("is_only_img"));
        this.linkUrl = jSONObject.optString("link_url");
        this.imgUrl = jSONObject.optString("img_url");
        this.mainTitle = jSONObject.optString("main_title");
        this.mainTitleColor = jSONObject.optString("main_title_color");
        this.subTitle = jSONObject.optString("sub_title");
        this.subTitleColor = jSONObject.optString("sub_title_color");
        this.icon = jSONObject.optString("icon");
        this.iconFrontStyle = jSONObject.optString("icon_front_style");
        this.backgroundImg = jSONObject.optString("background_img");
        this.bgColor = jSONObject.optString("bg_color");
        this.mainBgColor = jSONObject.optString("main_bg_color");
    }
}
