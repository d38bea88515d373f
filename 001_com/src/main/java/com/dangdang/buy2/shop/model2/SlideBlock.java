/*
 * Block with an optional SlideHeader, a list of ShopItemInfo slides, title10 and a title, tagged
 * phone_slide.
 */
package com.dangdang.buy2.shop.model2;

import com.dangdang.buy2.shop.model.entity.link.ShopLinkInfo;
import com.dangdang.buy2.shop.model.product.ShopItemInfo;

import java.util.ArrayList;

public class SlideBlock extends ShopLinkInfo {
    public SlideHeader header = null;
    public ArrayList<ShopItemInfo> slides = new ArrayList<>();
    public String title10;  // "mina_backpic"
    public String title = "";

    public SlideBlock() {
        this.imageUrl = "phone_slide";
    }

    /**
     * Header fields default to empty strings. The header's imageUrl is separate from the block's
     * inherited one.
     */
    public static final class SlideHeader {
        public String imageUrl = "";
        public String link = "";
        public String title = "";
    }
}
