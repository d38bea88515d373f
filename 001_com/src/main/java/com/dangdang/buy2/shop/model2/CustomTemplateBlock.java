package com.dangdang.buy2.shop.model2;

import com.dangdang.buy2.shop.model.entity.link.ShopLinkInfo;
import com.dangdang.buy2.shop.model.floor.PhoneShopCustomData;

import java.util.ArrayList;

/**
 * The shop's custom template block (a picture with hot areas). data stays null until a "custom"
 * object is read.
 */
public class CustomTemplateBlock extends ShopLinkInfo {
    public CustomTemplateData data;

    public CustomTemplateBlock() {
        this.imageUrl = "phone_shop_custom";
    }

    public static class CustomTemplateData extends PhoneShopCustomData.CustomData {
        public ArrayList<CustomModuleEntity> modules = new ArrayList<>();
    }

    public static class CustomModuleEntity extends PhoneShopCustomData.CustomModuleEntity {
    }
}
