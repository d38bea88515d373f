/*
 * Holds one serializable discount label, one per entry of a product's discount array.
 */
package com.dangdang.buy2.recommend.model;

import java.io.Serializable;

public class DiscountTag implements Serializable {
    public String text;

    public DiscountTag(String text) {
        this.text = text;
    }
}
