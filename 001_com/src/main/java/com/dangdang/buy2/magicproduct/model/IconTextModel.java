package com.dangdang.buy2.magicproduct.model;

/**
 * One icon button of the product page's bottom bar (shop, favourite, cart): the icon-font glyph,
 * its text, their colours, the event it fires, and whether it can be tapped.
 */
public class IconTextModel {
    public String iconText;
    public String text;
    public int textColor;
    public int iconColor;
    public int event;
    public boolean enabled = true;

    public IconTextModel(String iconText, String text, int textColor, int iconColor, int event) {
        this.iconText = iconText;
        this.text = text;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.event = event;
    }
}
