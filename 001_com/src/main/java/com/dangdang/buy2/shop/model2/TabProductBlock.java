/*
 * Block listing ShopItemInfo products. It declares no constructor, so imageUrl keeps whatever
 * value ShopLinkInfo gives it.
 */
package com.dangdang.buy2.shop.model2;

import com.dangdang.buy2.shop.model.entity.link.ShopLinkInfo;
import com.dangdang.buy2.shop.model.product.ShopItemInfo;

import java.util.ArrayList;

public class TabProductBlock extends ShopLinkInfo {
    public ArrayList<ShopItemInfo> products = new ArrayList<>();
}
