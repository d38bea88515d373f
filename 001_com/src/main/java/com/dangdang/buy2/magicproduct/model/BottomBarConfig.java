/*
 * Holds the texts, colors, flags and three icon buttons of the floating bar at the bottom of the
 * product page. The constructor fills in default gradient and text colors, marks the bar visible,
 * enabled and auto-focused, and builds the store, favourite and cart buttons from icon-font
 * strings read through the Context. Chained setters then adjust the bar. Both action setters set
 * visibility to 0 through setHidden(true) before they store the action text.
 */
package com.dangdang.buy2.magicproduct.model;

import android.content.Context;

import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.main.MagicColors;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * Class    : BottomBarConfig
 * Document : 底部浮动操作条bar
 */

public class BottomBarConfig {
    /**
     * Patch redirect consulted by PatchProxy.proxy in the patchable setters below.
     */
    public static ChangeQuickRedirect redirect;

    public boolean isVisible;
    /**
     * setHidden is the setter that writes this field, and it keeps to the same 0/1 convention.
     */
    public int visibility;          // 隐藏时为0，否则为1
    public String hintText;
    public String description;
    public String buttonText;
    public String tipText;
    public String noticeText;
    public String labelText;

    public String actionText;
    public boolean autoFocus;
    public boolean enabled;
    public int itemWidth;
    public int itemHeight;


    // ui
    public IconTextModel storeButton;
    public IconTextModel favButton;
    public IconTextModel cartButton;

    public String normalStartColor;
    public String normalEndColor;

    public String alertColor;
    public String alertEndColor;

    public String normalTextColor;
    public String alertTextColor;

    public String pressedStartColor;
    public String pressedEndColor;

    public boolean isBadgeEnabled;
    public boolean showBadge;
    public List<BaseProductInfo> productList;
    public int badgeCount;


    public BottomBarConfig(Context context) {
        normalStartColor = "#FFDE3A";
        normalEndColor = "#FFBA1B";
        alertColor = "#EA0E0E";
        alertEndColor = "#F84C24";
        normalTextColor = "#ffffff";
        alertTextColor = "#ffffff";
        // The pressed colors start as copies of the normal gradient. setGradientColor later
        // changes only the normal pair, so the pressed pair keeps these defaults.
        pressedStartColor = normalStartColor;
        pressedEndColor = normalEndColor;
        visibility = 1;
        autoFocus = true;
        enabled = true;

        // The Context must not be null, because getString is called on it for each button's icon
        // text.
        storeButton = new IconTextModel(context.getString(R.string.icon_font_603), "店铺", MagicColors.colorTextDark, MagicColors.colorGrayMid, 30);
        favButton = new IconTextModel(context.getString(R.string.icon_font_601), "收藏", MagicColors.colorTextDark, MagicColors.colorGrayMid, 31);
        cartButton = new IconTextModel(context.getString(R.string.icon_font_604), "购物车", MagicColors.colorTextDark, MagicColors.colorGrayMid, 32);
    }

    /**
     * Gives both gradient ends the same color to produce a flat fill; the pressed colors are not
     * changed.
     */
    public final BottomBarConfig setGradientColor(String color) {
        this.normalStartColor = color;
        this.normalEndColor = color;
        return this;
    }

    /**
     * Maps true to 0 and false to 1.
     */
    public final BottomBarConfig setHidden(boolean flag) {
        this.visibility = flag ? 0 : 1;
        return this;
    }

    /**
     * The boolean is passed to the patch proxy as a byte: 1 for true, 0 for false.
     */
    public final BottomBarConfig setAction(String text, boolean autoFocus) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text, autoFocus ? (byte) 1 : (byte) 0}, this, redirect, false, 16147, new Class[]{String.class, boolean.class}, BottomBarConfig.class);
        if (result.isSupported) {
            return (BottomBarConfig) result.result;
        }
        // Each setAction call therefore leaves visibility at 0.
        setHidden(true);
        this.actionText = text;
        this.autoFocus = autoFocus;
        return this;
    }

    /**
     * Has the same effect as setAction(text, true) and also stores width in itemWidth; itemHeight
     * is left unchanged.
     */
    public final BottomBarConfig setActionWithSize(String text, int width) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text, (byte) 1, width}, this, redirect, false, 16148, new Class[]{String.class, boolean.class, int.class}, BottomBarConfig.class);
        if (result.isSupported) {
            return (BottomBarConfig) result.result;
        }
        setHidden(true);
        this.actionText = text;
        this.autoFocus = true;
        this.itemWidth = width;
        return this;
    }

    /**
     * The null checks make these setters do nothing if a public button field has been set to null.
     */
    public final BottomBarConfig setStoreEnabled(boolean flag) {
        if (storeButton != null) {
            this.storeButton.enabled = flag;
        }
        return this;
    }


    public final BottomBarConfig setFavEnabled(boolean flag) {
        if (favButton != null) {
            this.favButton.enabled = flag;
        }
        return this;
    }

    public final BottomBarConfig setCartText(String flag) {
        if (cartButton != null) {
            this.cartButton.text = flag;
        }
        return this;
    }
}
