/*
 * Image with a main title, subtitle, icon and background, parsed from JSON; ImageListItem extends
 * it. Two colors are stored as raw strings and resolved only when asked for. getSubTitleColor
 * falls back to a color resource, so it needs a Context. getIconFrontColor falls back to a fixed
 * color.
 */
package com.dangdang.buy2.home.component2;

import android.content.Context;
import android.graphics.Color;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONObject;

/**
 * 首页带标题的图片item
 */
public class TextImageItem extends HomeComponent {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String  linkUrl;
    public String  imageUrl;
    public String  mainTitle;
    public String  subTitle;
    public boolean onlyImage = false;      // 仅图片
    public String  icon;                     // 图标
    public String  backgroundImg;            // 背景图

    /**
     * 副标题颜色
     */
    private String subTitleColor;
    private String iconFrontStyle;

    public final int getSubTitleColor(Context context) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 11870, new Class[]{Context.class}, Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return (int) patchProxyResult.result;
        }

        // The resource color is looked up on every call, even when subTitleColor is used, because
        // arguments are evaluated first. context must be non-null.
        return CommonUtils.parseColorOr(subTitleColor, context.getResources().getColor(R.color.home_text_gray_color));
    }

    public final int getIconFrontColor() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 11871, new Class[]{}, Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return (int) patchProxyResult.result;
        }

        return CommonUtils.parseColorOr(iconFrontStyle, Color.parseColor("#e0d4ea"));
    }

    @Override
    public void parseJson(JSONObject json) {
        if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 11872, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
            return;
        }
        super.parseJson(json);
        // Only the exact string "1" sets onlyImage. Anything else, including a missing key, clears
        // it.
        onlyImage = "1".equals(json.optString("is_only_img"));
        linkUrl = json.optString("link_url");
        imageUrl = json.optString("img_url");
        mainTitle = json.optString("main_title");
        subTitle = json.optString("sub_title");
        subTitleColor = json.optString("sub_title_color");
        this.icon = json.optString("icon");
        this.iconFrontStyle = json.optString("icon_front_style");
        backgroundImg = json.optString("background_img");
    }
}
