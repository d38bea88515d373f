/*
 * Describes one bottom-bar icon: whether it shows, icon and label strings, icon and label colors,
 * and an event code. All of these come through the constructor, while the tag fields are set
 * separately.
 */
package com.dangdang.buy2.magicproduct.model;

import com.meituan.robust.ChangeQuickRedirect;

public class MagicBottomIcon {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean isShow;
    public String icon;
    public String iconStr;
    public int iconColor;
    public int strColor;
    public int event;
    public boolean isShowTag = true;
    public String tag;

    public MagicBottomIcon(boolean isShow, String icon, String iconStr, int iconColor, int strColor, int event) {
        this.isShow = isShow;
        this.icon = icon;
        this.iconStr = iconStr;
        this.iconColor = iconColor;
        this.strColor = strColor;
        this.event = event;
    }

    /**
     * Sets only isShowTag, which defaults to true, not the tag text; returns this so calls can be
     * chained.
     */
    public MagicBottomIcon setTag(boolean showTag) {
        isShowTag = showTag;
        return this;
    }
}
