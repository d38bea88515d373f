/*
 * Flash-sale floor whose timing, title, product ids and products sit in a nested DDSecKillData
 * held by data.
 */
package com.dangdang.buy2.shop.model.floor;

import com.dangdang.buy2.shop.model.floor.base.ShopData;
import com.dangdang.buy2.shop.model.floor.item.DDProductItem;

import java.util.ArrayList;

/**
 * 秒杀楼层
 *
 */
public class DDPhoneSecKillData extends ShopData {

    public DDSecKillData data;

    public DDPhoneSecKillData() {
        super();
        // PhoneSecKillData uses this same key, so both classes share one floor name.
        this.name = "phone_seckill";
    }

    public static class DDSecKillData {
        public long startTime;
        public long endTime;
        public long nowTime;
        public String title;
        public String productIds;

        /**
         * Starts as an empty list, while the outer data field starts null.
         */
        public ArrayList<DDProductItem> productInfos = new ArrayList<DDProductItem>();
    }
}
