/*
 * Block wrapping one SeckillInfo, null until set, under the imageUrl key phone_seckill. The info
 * holds a title, start, end and server times, and DDProductItem products.
 */
package com.dangdang.buy2.shop.model2;

import com.dangdang.buy2.shop.model.entity.link.ShopLinkInfo;
import com.dangdang.buy2.shop.model.floor.item.DDProductItem;

import java.util.ArrayList;

public class SeckillBlock extends ShopLinkInfo {
    public SeckillInfo seckill = null;

    public SeckillBlock() {
        this.imageUrl = "phone_seckill";
    }

    public static final class SeckillInfo {
        public String title;
        /**
         * These three times default to 0 when not set.
         */
        public long startTime = 0;
        public long endTime = 0;
        public long serverTime = 0;
        public ArrayList<DDProductItem> products = new ArrayList<>();
    }
}
