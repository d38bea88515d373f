/*
 * Block of Product2Item products in a ShopPagedList, null until assigned. It also has a hasMore
 * flag defaulting to false, an empty title, and the imageUrl key phone_product2.
 */
package com.dangdang.buy2.shop.model2;

import com.dangdang.buy2.shop.model.entity.link.ShopLinkInfo;
import com.dangdang.buy2.shop.model.floor.item.Product2Item;
import com.dangdang.buy2.shop.model.product.ShopPagedList;

public class ProductListBlock extends ShopLinkInfo {
    public boolean hasMore = false;
    public ShopPagedList<Product2Item> products = null;
    public String title = "";
    public String title9;  // the block's "product_ids", read by FloorPageBuilder

    public ProductListBlock() {
        this.imageUrl = "phone_product2";
    }
}
