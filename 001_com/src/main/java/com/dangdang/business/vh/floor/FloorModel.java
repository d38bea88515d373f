/*
 * Holds the public, mutable data of one floor: layout fields, texts, links, tag lists and colour
 * settings, plus a nested Builder carrying an enabled flag. The colour getters resolve a title or
 * subtitle colour from a hex string, with pickStyleColor supplying a colour chosen by colorStyle.
 * Every method here except the Builder setter and getter first calls PatchProxy.proxy with its
 * class's static changeQuickRedirect and, when the result reports isSupported, returns that result
 * instead of running its own body.
 */
package com.dangdang.business.vh.floor;

import android.graphics.Color;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.ProductTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 楼层公共模型
 */
public class FloorModel {
    /**
     * Static and so shared by all instances; passed to PatchProxy.proxy by pickStyleColor,
     * getTitleColor and getSubtitleColor.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String moduleName; // 模块名称
    public int sortOrder; // 楼层排序
    public int floorIndex;
    public int position = 0; // 楼层位置，默认为0

    public String pageName; // 活动页名称

    public String floorParams = "floor=guess_like#title=呼啦啦"; // 楼层参数

    public Builder option; // 控件创建信息

    public String cardType;

    public static class Builder {
        private boolean enabled; // 是否显示

        /**
         * Builder's own redirect field, separate from the outer class's, used only by create.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        public static Builder create() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1586, new Class[0], Builder.class);
            if (proxyResult.isSupported) {
                return (Builder) proxyResult.result;
            }

            return new Builder();
        }

        /**
         * Returns this so calls can chain after create(); enabled stays false until set.
         */
        public final Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;

        }

        public final boolean isEnabled() {
            return enabled;
        }
    }

    public String labelText;

    public String coverUrl; // 封面图
    public String headerTitle; // 文字标题

    public String priceText;

    public String priceLabel;
    public String subtitle; // 副标题

    public String iconUrl;

    public String extraInfo;
    public String badgeText;
    public String badgeColor;
    public String colorStyle; // 默认颜色样式，取值 "1" ~ "4"

    public String actionUrl; // 点击跳转

    public List<ProductTag> tags; // 标签填充数据

    public String description; // 活动描述

    public String tipText;
    public String jumpUrl; // 跳转链接
    public String moreText;
    public String titleColorHex; // 标题颜色值
    public String subColorHex; // 副标题颜色值
    public boolean isSelected; // 是否选中
    public String channelId; // 频道id
    public List<ProductTag> productTags; // 标签填充数据
    public String bgImageUrl; // 背景图
    public String sourceUrl;
    public String trackId;
    public String marker;

    // 根据colorStyle取默认颜色，未知样式时使用第一种
    private int pickStyleColor() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1580, new Class[0], int.class);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }

        // Equals is called on the literal, so a null colorStyle matches nothing and falls through;
        // for example "3" gives #eeb0b0, while "5" or null gives #e0bbaa.
        if ("1".equals(colorStyle)) {
            return Color.parseColor("#e0bbaa");
        }

        if ("2".equals(colorStyle)) {
            return Color.parseColor("#c1b4e6");
        }

        if ("3".equals(colorStyle)) {
            return Color.parseColor("#eeb0b0");
        }

        if ("4".equals(colorStyle)) {
            return Color.parseColor("#b4d6c6");
        }

        return Color.parseColor("#e0bbaa");
    }

    public final int getTitleColor() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1581, new Class[0], int.class);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }

        // Both arguments are evaluated before the call, so pickStyleColor runs even when
        // titleColorHex is present; getSubtitleColor does the same with subColorHex.
        return CommonUtils.parseColorOr(titleColorHex, pickStyleColor());
    }

    public final int getSubtitleColor() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1582, new Class[0], int.class);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }

        return CommonUtils.parseColorOr(subColorHex, pickStyleColor());
    }
}
