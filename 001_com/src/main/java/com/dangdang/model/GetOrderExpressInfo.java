/*
 * Carries an order's shipping status, carrier details, delivery person, tracking entries and
 * package list. Most strings default to empty and both lists start non-null and empty, so callers
 * can iterate them without null checks; shipType, receiverTel and deliverymanInfo stay null until
 * set.
 */
package com.dangdang.model;

import com.dangdang.business.model.FeedInfo;

import java.util.ArrayList;

public class GetOrderExpressInfo {

    public String orderStatus = "";    // 商品状态名称

    public String orderStatusCode = ""; // 货物状态值

    public String noticeText = ""; // 送货通知

    public String shopId = "";

    public String orderId = "";

    public String sendCompany = "";

    public String sendCompanyTel = "";

    public String expectedDeliveryTime = "";

    public String shipType;
    public String receiverTel;//星号手机号

    public int remindIsEnabled;
    public int showRemindButton;
    public Deliveryman deliverymanInfo;

    public String sendPackageCode = "";

    /**
     * Delivery person contact details, every string defaulting to empty; dealerId stays text here.
     */
    public static class Deliveryman {

        public String name = "";
        public String id = "";
        public String avatarUrl = "";
        public String tel = "";
        public String site = "";
        public String dealerId = "";
    }

    public ArrayList<GetExpressInfoList> expressInfoList = new ArrayList<>();

    public ArrayList<OrderPackage> orderPackages = new ArrayList<>();

    public static class OrderPackage {
        public String packageCode;
        public String companyName;
    }

    /**
     * Each tracking entry extends the outer class, so it also inherits every order field and gets
     * its own empty lists; only time, desc, warehouse and the row fields are its own.
     */
    public static class GetExpressInfoList extends GetOrderExpressInfo {

        public static final long serialVersionUID = 4167507821893444231L;
        public String time = "";
        public String desc = "";
        public String warehouse = "";

        public int viewType = 0;
        public FeedInfo feedInfo;
        public boolean isChecked;

        public BaseProductInfo baseProductInfo;
    }
}
