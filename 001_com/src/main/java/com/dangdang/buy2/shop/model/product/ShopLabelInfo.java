/*
 * Text, text colour and background of a label; all start null.
 */
package com.dangdang.buy2.shop.model.product;

public final class ShopLabelInfo {
    //显示的文字
    public String label;
    // 字体颜色
    public String labelColor;
    // 背景图片或者显示颜色
    public String labelBackground;
}
