/*
 * Delivery tracking data for an order: courier and address details, pickup and reminder flags,
 * server time, and one OrderPackage per package. Each package holds its Traces tracking events and
 * its Items goods. The constructors create these lists empty rather than null, so code can add to
 * them straight away.
 */
package com.dangdang.model;

import java.util.ArrayList;

public class NewGetOrderExpressInfo {
    public String id;
    public String shipType;
    public String sendCompany;
    public String sendPackageCode;
    public String sendCompanyTel;
    public String address;
    public int status;
    public String expressMan;
    public ArrayList<OrderPackage> orderPackages;
    public String expressManMobile;
    public String productImageUrl;
    public String payable;
    public String receiverPhoneNum;
    public String orderCreationDate;
    public String arrivalDate;
    public String noticeText;
    public String bannerUrl;
    public String bannerJumpUrl;
    public String arrivalDateFlag;
    public String viewStatus;
    public int shopId;
    public boolean selfPickUp;
    public String selfAddress;
    public boolean remindIsEnabled;
    public long serverTime;
    public boolean showRemindButton;
    public String self_phone;
    public boolean isSplitPackage;
    public int packageNum;

    public NewGetOrderExpressInfo() {
        // Starts empty, not null.
        this.orderPackages = new ArrayList();
    }

    /**
     * One tracking event for a package, with its time, text, type, icon and name.
     */
    public static class Traces {
        public String time;
        public String info;
        public int type;
        public String icon;
        public String name;

        public Traces() {
        }
    }

    /**
     * One product line in a package, with its image, name, allotted quantity and id.
     */
    public static class Items {
        public String image;
        public String name;
        public int allotQuantity;
        public int id;

        public Items() {
        }
    }

    /**
     * One package of the order, with courier and status display fields, its tracking events and
     * the goods it holds.
     */
    public static class OrderPackage {
        public String packageCode;
        public int packageStatus;
        public String expressManName;
        public String companyName;
        public String receiveIconUrl;
        public String statusIcon;
        public int receiveIconColor;
        public String receiveIconTitle;
        public String companyTel;
        public boolean isSpread;
        public String realPackageCode;
        public String expressManMobile;
        public String pickUpId;
        public boolean isCanSpread;
        public ArrayList<Traces> expressInfoList;
        public ArrayList<Items> itemsInfoList;

        public OrderPackage() {
            // Both lists start empty, not null.
            this.expressInfoList = new ArrayList();
            this.itemsInfoList = new ArrayList();
        }
    }
}
