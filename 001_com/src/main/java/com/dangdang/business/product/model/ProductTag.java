/*
 * Serializable display tag: a name, an int type, and three @ColorInt values for text, stroke and
 * solid.
 */
package com.dangdang.business.product.model;

import androidx.annotation.ColorInt;

import java.io.Serializable;

public class ProductTag implements Serializable {
    public String name;

    @ColorInt
    public int textColor;

    @ColorInt
    public int strokeColor;

    @ColorInt
    public int solid;

    public int type;
}
