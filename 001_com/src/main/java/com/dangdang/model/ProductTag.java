/*
 * Serializable tag with a label and three colours; the @ColorInt fields hold packed ARGB colour
 * values, not resource ids.
 */
package com.dangdang.model;

import androidx.annotation.ColorInt;

import java.io.Serializable;

public class ProductTag implements Serializable {

    /**
     * 1不带渐变色2带渐变色
     */
    public int type;

    public String name;

    @ColorInt
    public int strokeColor;

    @ColorInt
    public int solid;

    /**
     * 标签字体颜色
     */
    @ColorInt
    public int textColor;
}
