/*
 * Block whose products come as a ShopPagedList of ShopItemInfo, null until assigned, along with a
 * title and productIds. It shares the phone_commend imageUrl key with CommendBlock.
 */
package com.dangdang.buy2.shop.model2;

import com.dangdang.buy2.shop.model.entity.link.ShopLinkInfo;
import com.dangdang.buy2.shop.model.product.ShopItemInfo;
import com.dangdang.buy2.shop.model.product.ShopPagedList;

public class CommendGridBlock extends ShopLinkInfo {
    public ShopPagedList<ShopItemInfo> products = null;
    public String title = null;
    public String productIds;  // comma-separated ids of the products to fetch

    public CommendGridBlock() {
        this.imageUrl = "phone_commend";
    }
}
