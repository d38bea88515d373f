/*
 * Event with an int code; presenter code posts 2, 4 and 5.
 */
package com.dangdang.buy2.productlist.model;

public class ProductListEvent {
    public int code;

    public ProductListEvent(int code) {
        this.code = code;
    }
}
