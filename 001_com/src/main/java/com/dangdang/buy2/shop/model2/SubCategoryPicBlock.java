/*
 * Block holding ShopItemInfo pictures in pics, an empty list at first. Its constructor sets the
 * imageUrl key phone_subcatepic.
 */
package com.dangdang.buy2.shop.model2;

import com.dangdang.buy2.shop.model.entity.link.ShopLinkInfo;
import com.dangdang.buy2.shop.model.product.ShopItemInfo;

import java.util.ArrayList;

public class SubCategoryPicBlock extends ShopLinkInfo {
    public ArrayList<ShopItemInfo> pics = new ArrayList<>();

    public SubCategoryPicBlock() {
        this.imageUrl = "phone_subcatepic";
    }
}
