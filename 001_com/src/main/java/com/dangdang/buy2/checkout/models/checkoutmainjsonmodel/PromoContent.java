package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import java.io.Serializable;

/**
 * A coupon's promotion text; the part from start, length characters long, is shown highlighted.
 */
public class PromoContent implements Serializable {
    private String text;
    private int start;
    private int length;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
