/*
 * Flash-sale floor that shares the phone_seckill key with DDPhoneSecKillData, but keeps its
 * products as SecKillProductItem entries in productData.
 */
package com.dangdang.buy2.shop.model.floor;

import com.dangdang.buy2.shop.model.floor.base.ShopData;
import com.dangdang.buy2.shop.model.floor.item.SecKillProductItem;

import java.util.ArrayList;

/**
 * 秒杀楼层
 *
 */
public class PhoneSecKillData extends ShopData {

    public SecKillData data;

    public PhoneSecKillData() {
        super();
        this.name = "phone_seckill";
    }

    public static class SecKillData {
        /**
         * Start, end and current times are longs, each 0 until set.
         */
        public long startTime;
        public long endTime;
        public long nowTime;
        public String title;

        public ArrayList<SecKillProductItem> productData = new ArrayList<SecKillProductItem>();
    }
}
