/*
 * Holds the state of one order flow as plain mutable properties. These are string amounts plus
 * shipping, payment and coupon values, the cart item list, and a list of partial orders (pdiList)
 * that each carry their own totals. It also keeps deduction and lacking-product lists, an Address
 * and an Invoice. No method computes or checks anything: each getter returns the stored reference
 * and each setter overwrites it, so callers may fill and read fields in any order.
 */
package com.dangdang.model;

import java.util.ArrayList;
import java.util.List;

public class OrderFlow extends Entry {

    /**
     * Amounts are kept as text and nothing here parses them. Fields starting at "0" (bargin_total,
     * payable, shipping_fee) read as zero if parsed before being set. Fields starting at "", such
     * as coupon_amount or cust_cash_used, would make Double.parseDouble throw
     * NumberFormatException if read unset.
     */
    private String bargin_total = "0";
    private String bargin_total_pub = "";
    private String country_name = "";
    private String has_address_list = "";
    /**
     * Created eagerly so getInvoice never returns null on a fresh object; setInvoice can still
     * replace it with null.
     */
    private Invoice invoice = new Invoice();
    private String order_items_type = "";
    private String payable = "0";
    private String send_time_after_checkorder = "";
    private String ship_type = "";
    private String ship_type_name = "";
    private String shipping_fee = "0";
    private String shop_name = "";
    private String ship_date_type_name = "";
    private String ship_msg = "";
    /**
     * Each list starts empty rather than null, so callers can iterate or add without a null check.
     * The getter hands out this same list, so adding to the result changes this object. The setter
     * swaps in the caller's list by reference, null included.
     */
    private List<BaseProductInfo.OrderFlowProduct> cartItemList = new ArrayList<BaseProductInfo.OrderFlowProduct>();
    /**
     * Per-part breakdown: each OrderFlowPartOrderItems repeats bargin_total, payable, shipping_fee
     * and send_time_after_checkorder for its own item list. Nothing here sums the parts into the
     * top-level fields, so the two sets agree only if the code that fills them makes them agree.
     */
    private List<OrderFlowPartOrderItems> pdiList = new ArrayList<OrderFlowPartOrderItems>();
    private String pay_type = "";
    private String pay_id = "";
    private String pay_type_name = "";
    private String cust_cash_used = "";
    private String coupon_amount = "";
    private String coupon_number = "";
    /**
     * Both control flags start at 1 and are plain ints. setControl_ddmoney and setControl_coupon
     * store any value, with no range enforced.
     */
    private int control_ddmoney = 1;
    private int control_coupon = 1;
    /**
     * deductInfoList and prodsLackList follow the same empty-list default and by-reference getter
     * and setter rules as cartItemList.
     */
    private List<DeductInfo> deductInfoList = new ArrayList<DeductInfo>();
    private List<ProdsLack> prodsLackList = new ArrayList<ProdsLack>();
    /**
     * Like invoice, created eagerly so getAddress returns a usable object until setAddress
     * replaces it.
     */
    private Address address = new Address();
    /**
     * Unlike the other amounts this one is a double defaulting to 0, so callers read and set it as
     * a number with no string parsing.
     */
    private double order_prom_subtract = 0;

    private String shop_promo_msg = "";

    public Address getAddress() {
        return address;
    }

    public String getBargin_total() {
        return bargin_total;
    }

    public String getBargin_total_pub() {
        return bargin_total_pub;
    }

    public List<BaseProductInfo.OrderFlowProduct> getCartItemList() {
        return cartItemList;
    }

    public int getControl_coupon() {
        return control_coupon;
    }

    public int getControl_ddmoney() {
        return control_ddmoney;
    }

    public String getCountry_name() {
        return country_name;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public String getCoupon_number() {
        return coupon_number;
    }

    public String getCust_cash_used() {
        return cust_cash_used;
    }

    public List<DeductInfo> getDeductInfoList() {
        return deductInfoList;
    }

    public String getHas_address_list() {
        return has_address_list;
    }

    public Invoice getInvoice() {
        return invoice;
    }

    public String getOrder_items_type() {
        return order_items_type;
    }

    public double getOrder_prom_subtract() {
        return order_prom_subtract;
    }

    public String getPay_id() {
        return pay_id;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getPay_type_name() {
        return pay_type_name;
    }

    public String getPayable() {
        return payable;
    }

    public List<OrderFlowPartOrderItems> getPdiList() {
        return pdiList;
    }

    public List<ProdsLack> getProdsLackList() {
        return prodsLackList;
    }

    public String getSend_time_after_checkorder() {
        return send_time_after_checkorder;
    }

    public String getShip_date_type_name() {
        return ship_date_type_name;
    }

    public String getShip_msg() {
        return ship_msg;
    }

    public String getShip_type() {
        return ship_type;
    }

    public String getShip_type_name() {
        return ship_type_name;
    }

    public String getShipping_fee() {
        return shipping_fee;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getShop_promo_msg() {
        return shop_promo_msg;
    }

    /**
     * No null check: passing null makes getAddress return null and discards the default instance.
     */
    public void setAddress(Address address) {
        this.address = address;
    }

    public void setBargin_total(String bargin_total) {
        this.bargin_total = bargin_total;
    }

    public void setBargin_total_pub(String bargin_total_pub) {
        this.bargin_total_pub = bargin_total_pub;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show through
     * getCartItemList.
     */
    public void setCartItemList(List<BaseProductInfo.OrderFlowProduct> cartItemList) {
        this.cartItemList = cartItemList;
    }

    public void setControl_coupon(int control_coupon) {
        this.control_coupon = control_coupon;
    }

    public void setControl_ddmoney(int control_ddmoney) {
        this.control_ddmoney = control_ddmoney;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public void setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public void setCoupon_number(String coupon_number) {
        this.coupon_number = coupon_number;
    }

    public void setCust_cash_used(String cust_cash_used) {
        this.cust_cash_used = cust_cash_used;
    }

    public void setDeductInfoList(List<DeductInfo> deductInfoList) {
        this.deductInfoList = deductInfoList;
    }

    public void setHas_address_list(String has_address_list) {
        this.has_address_list = has_address_list;
    }

    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }

    public void setOrder_items_type(String order_items_type) {
        this.order_items_type = order_items_type;
    }

    /**
     * Accepts any double, including negative values or NaN.
     */
    public void setOrder_prom_subtract(double order_prom_subtract) {
        this.order_prom_subtract = order_prom_subtract;
    }

    public void setPay_id(String pay_id) {
        this.pay_id = pay_id;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setPay_type_name(String pay_type_name) {
        this.pay_type_name = pay_type_name;
    }

    public void setPayable(String payable) {
        this.payable = payable;
    }

    public void setPdiList(List<OrderFlowPartOrderItems> pdiList) {
        this.pdiList = pdiList;
    }

    public void setProdsLackList(List<ProdsLack> prodsLackList) {
        this.prodsLackList = prodsLackList;
    }

    public void setSend_time_after_checkorder(String send_time_after_checkorder) {
        this.send_time_after_checkorder = send_time_after_checkorder;
    }

    public void setShip_date_type_name(String ship_date_type_name) {
        this.ship_date_type_name = ship_date_type_name;
    }

    public void setShip_msg(String ship_msg) {
        this.ship_msg = ship_msg;
    }

    public void setShip_type(String ship_type) {
        this.ship_type = ship_type;
    }

    public void setShip_type_name(String ship_type_name) {
        this.ship_type_name = ship_type_name;
    }

    public void setShipping_fee(String shipping_fee) {
        this.shipping_fee = shipping_fee;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setShop_promo_msg(String shop_promo_msg) {
        this.shop_promo_msg = shop_promo_msg;
    }

    /**
     * One deduction entry: a promotion description paired with a direct discount amount, both kept
     * as text.
     */
    public static class DeductInfo {
        private String collection_promotion_desc = "";
        private String order_direct_discount_amount = "";

        public DeductInfo() {
        }

        /**
         * Stores both arguments as given, null included; the no-argument constructor instead keeps
         * both as empty strings.
         */
        public DeductInfo(String collection_promotion_desc,
                          String order_direct_discount_amount) {
            this.collection_promotion_desc = collection_promotion_desc;
            this.order_direct_discount_amount = order_direct_discount_amount;
        }

        public String getCollection_promotion_desc() {
            return collection_promotion_desc;
        }

        public String getOrder_direct_discount_amount() {
            return order_direct_discount_amount;
        }

        public void setCollection_promotion_desc(String collection_promotion_desc) {
            this.collection_promotion_desc = collection_promotion_desc;
        }

        public void setOrder_direct_discount_amount(String order_direct_discount_amount) {
            this.order_direct_discount_amount = order_direct_discount_amount;
        }

    }

    /**
     * Names one entry of prodsLackList by product id, its own name and a parent product name. All
     * three start empty and no constructor takes values, so only the setters fill it.
     */
    public static class ProdsLack {
        private String product_id = "";
        private String parent_product_name = "";
        private String product_name = "";

        public String getParent_product_name() {
            return parent_product_name;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setParent_product_name(String parent_product_name) {
            this.parent_product_name = parent_product_name;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

    }

}
