/*
 * A Product2Item with an added traceId; it inherits every other product field.
 */
package com.dangdang.buy2.shop.model.product;

import com.dangdang.buy2.shop.model.floor.item.Product2Item;

/**
 * 商品
 */
public class ProductData extends Product2Item {

    public String traceId;
}
