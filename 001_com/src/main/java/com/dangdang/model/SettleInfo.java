/*
 * Checkout settlement model built from one SettleInfo holding OrderItem entries. Each OrderItem in
 * turn holds ProductItem and PackageItem entries, alongside the order's coupon, invoice and
 * DDMoney data. Every list and the DDMoney object are created at construction, so a fresh instance
 * never has null collections. Money amounts are kept as strings that default to "", so numeric use
 * requires parsing and a check for the empty value.
 */
package com.dangdang.model;

import java.util.ArrayList;

public class SettleInfo extends Entry {
    /**
     * Explicit id that Java serialization uses to check that the written and read forms of this
     * class match.
     */
    private static final long serialVersionUID = -5621204588753840505L;

    /**
     * These start empty rather than null, so iterating them on a new instance is always valid.
     */
    public ArrayList<OrderItem> orderList = new ArrayList<SettleInfo.OrderItem>();
    public ArrayList<Coupon> couponList = new ArrayList<Coupon>();
    public ArrayList<Invoice> invoiceList = new ArrayList<Invoice>();
    public DDMoney ddmoney = new DDMoney();
    /**
     * The presence flags start false and the usability flags ddmoneyable and couponable start
     * true, so an unfilled instance reports both as usable but absent.
     */
    public boolean hasDDmoney = false;
    public boolean hasCoupon = false;
    public boolean ddmoneyable = true;
    public boolean couponable = true;//可用满参券可用
    public boolean paymentPWable = false;//交款密码是否可用

    public String couponNumber = "";
    public String couponAmount = "";
    public String barginPrice = "";
    public String totalPrice = "";
    public String totalShipFee = "";
    public String promo_discount_amount = "";
    public String cust_cash_used = "";//所有的用户现金
    public String cust_cash = "";//代金券
    public String remain_cash = "";//满返券
    public String paymentTotalPrice = "";
    public String task_result_count = "";
    public String gift_card_charge = "";//使用积分后的用户实付款

    /**
     * Static nested, so it can be created without a SettleInfo instance. Fields such as
     * barginPrice, totalPrice and couponNumber repeat the top-level names but hold values for this
     * single order.
     */
    public static class OrderItem extends Entry {
        public Address address = new Address();
        public String senderDesc = "";
        public String barginPrice = "";
        public String totalPrice = "";
        public String arriveDate = "";
        public String shipTypeName = "";
        public String shipTypeId = "";
        public String shipMessage = "";
        public boolean invoiceNeed = false;
        public String invoiceTitle = "";
        public String invoiceContent = "";//发票内容
        /**
         * Defaults to "0" rather than "", unlike the other string fields.
         */
        public String shopId = "0";
        public String orderItemType = "";
        public String payId = "";
        public String payType = "";
        public String payTypeName = "";
        public String orderSequenceId = "";
        public String order_bargin_total = "";
        public String order_bargin_total_pub = "";//可得网币金额
        public String couponNumber = "";
        public String couponAmount = "";
        public String shopName = "";
        public String orderCashUsed = "";
        public String order_shipping_fee = "";
        public String order_promo_discount_amount = "";
        public String order_payable_amount = "";
        public String remainCash = "";//满返券金额
        public String remainDDMoney="";//网币可用金额
        /**
         * Starts at -1, which lies outside the non-negative range an index would use.
         */
        public int cur_edit_step = -1;
        public String probable_gift_card_charge = "";//计算礼品卡实付款
        public ArrayList<ProductItem> productList = new ArrayList<SettleInfo.ProductItem>();
        public ArrayList<PackageItem> packageList = new ArrayList<SettleInfo.PackageItem>();
        public String parent_order_id = "";//父订单id
        public String packing_type_name = "";//包装类型
        public boolean is_surpport_share_package = false;//是否支持包裹
        public String package_type = "";

    }

    public static class ProductItem extends Entry {
        public boolean isExchange = false;
        public boolean isGift = false;
        public String pId = "";
        public String pName = "";
        public String pPrice = "";
        public String pImg = "";
        public String pAttrs = "";
        /**
         * Defaults to 0, so an unfilled product reports no quantity.
         */
        public int pCount = 0;



    }

    public static class PackageItem extends Entry {
        public String sendTime = "";
    }
}
