/*
 * Basic shop profile: scores and ratings held as strings, plus a list of services. ShopMainInfo
 * reads only shopId and shopLogo from it.
 */
package com.dangdang.buy2.shop.model.main.shop;

import java.util.ArrayList;

/**
 * 基本信息
 */
public class ShopInfo {
    public String shopId;
    public String shopName;
    public String shopLogo;
    public String averagePoint;
    public String infoReliability;
    public String customerService;
    public String deliverSpeed;
    public String shopAddress;
    public String shopCreateTime;
    public String priceLevel;


    public ArrayList<ShopService> serviceList = new ArrayList<>();


    /**
     * One service entry: an id and a name.
     */
    public static class ShopService {
        public String id;
        public String name;
    }
}
