/*
 * Block wrapping one SeckillSession, null until set. The session carries a title, start, end and
 * server times, all 0 by default, and a product list that starts empty.
 */
package com.dangdang.buy2.shop.model2;

import com.dangdang.buy2.shop.model.entity.link.ShopLinkInfo;
import com.dangdang.buy2.shop.model.product.ShopLabelInfo;

import java.util.ArrayList;

/**
 * Shares "phone_seckill" with SeckillBlock. Its products are ShopLabelInfo rather than
 * DDProductItem.
 */
public class SeckillSessionBlock extends ShopLinkInfo {
    /**
     * Remains null when no session was assigned, so readers must check it before use.
     */
    public SeckillSession seckill = null;

    public SeckillSessionBlock() {
        this.imageUrl = "phone_seckill";
    }

    public static final class SeckillSession {
        public String title;
        public long startTime = 0;
        public long endTime = 0;
        public long serverTime = 0;
        public ArrayList<ShopLabelInfo> products = new ArrayList<>();
    }
}
