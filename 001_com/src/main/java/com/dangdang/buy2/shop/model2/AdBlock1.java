/*
 * Block holding a single ShopItemInfo ad, null until set. Its constructor sets the inherited
 * imageUrl to the fixed key phone_ad1.
 */
package com.dangdang.buy2.shop.model2;

import com.dangdang.buy2.shop.model.entity.link.ShopLinkInfo;
import com.dangdang.buy2.shop.model.product.ShopItemInfo;

public class AdBlock1 extends ShopLinkInfo {
    public ShopItemInfo ad = null;

    public AdBlock1() {
        this.imageUrl = "phone_ad1";
    }
}
