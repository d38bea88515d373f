/*
 * Generic sub-entry of an ad module: a title, a link type and value, plus a list of products of
 * any element type T, created empty.
 */
package com.dangdang.buy2.shop.model.floor.item;

import java.util.ArrayList;

/**
 * 广告组件子item
 *
 */
public class SubDataItem<T> {
    public String title = "";
    public String type = "";
    public String value = "";
    public ArrayList<T> productData = new ArrayList<>();
}
