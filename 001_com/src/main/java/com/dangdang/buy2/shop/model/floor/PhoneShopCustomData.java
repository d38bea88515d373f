/*
 * Custom floor: data names the shop, template, page, component and area, and lists modules. Each
 * module is an image with a link type and value, placed by integer x, y, width and height.
 */
package com.dangdang.buy2.shop.model.floor;

import com.dangdang.buy2.shop.model.floor.base.ShopData;

import java.util.ArrayList;

/**
 * 自定义通用楼层
 *
 */
public class PhoneShopCustomData extends ShopData {

    public CustomData data;

    public PhoneShopCustomData() {
        super();
        this.name = "phone_shop_custom";
    }

    public static class CustomData {
        public String shopId = "";
        public String templateId = "";
        public String pageId = "";
        public String componentId = "";
        public String areaId = "";

        public ArrayList<CustomModuleEntity> customModuleEntityList = new ArrayList<CustomModuleEntity>();
    }

    public static class CustomModuleEntity {
        public String imageUrl = "";
        public String type = "";
        public String value = "";

        /**
         * Position and size start at 0; this class fixes no unit for them.
         */
        public int x = 0;
        public int y = 0;

        public int width = 0;
        public int height = 0;
    }
}
