package com.dangdang.business.vh.item;

/**
 * The "guess you like" title row: a drawable shown as the title, and its layout values.
 */
public class RecommendTitleModel {
    /** Drawable resource of the title. */
    public int iconResId;
    /** Top margin of the title, in dp. */
    public int topMargin;
    public int height;
    public int iconSize;
    public int style;
    public int titleType;
}
