/*
 * Block pairing one ImageMapInfo, null until set, with a list of ShopTextInfo areas. Its
 * constructor sets the inherited imageUrl to phone_imagemap.
 */
package com.dangdang.buy2.shop.model2;

import com.dangdang.buy2.shop.model.entity.link.ShopLinkInfo;
import com.dangdang.buy2.shop.model.product.ShopTextInfo;

import java.util.ArrayList;

public class ImageMapBlock extends ShopLinkInfo {
    public ImageMapInfo imageMap = null;
    public ArrayList<ShopTextInfo> areas = new ArrayList<>();

    public ImageMapBlock() {
        this.imageUrl = "phone_imagemap";
    }

    /**
     * All three fields default to empty strings, not null.
     */
    public static final class ImageMapInfo {
        public String imageUrl = "";
        public String title = "";
        public String link = "";
    }
}
