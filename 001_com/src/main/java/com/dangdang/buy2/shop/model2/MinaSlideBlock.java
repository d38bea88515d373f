/*
 * Block holding a list of ShopItemInfo slides, empty at first, tagged with the imageUrl key
 * phone_mina_slide. Unlike SlideBlock, it has no header or title.
 */
package com.dangdang.buy2.shop.model2;

import com.dangdang.buy2.shop.model.entity.link.ShopLinkInfo;
import com.dangdang.buy2.shop.model.product.ShopItemInfo;

import java.util.ArrayList;

public final class MinaSlideBlock extends ShopLinkInfo {
    public ArrayList<ShopItemInfo> slides = new ArrayList<>();

    public MinaSlideBlock() {
        this.imageUrl = "phone_mina_slide";
    }
}
