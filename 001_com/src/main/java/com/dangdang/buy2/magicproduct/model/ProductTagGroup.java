/*
 * Titled group of product parameters held as a KeyValue list.
 */
package com.dangdang.buy2.magicproduct.model;

import java.util.List;

/**
 * 商品参数组
 */
public final class ProductTagGroup {
    public List<KeyValue> items;
    public String title;
    public String subtitle;


}
