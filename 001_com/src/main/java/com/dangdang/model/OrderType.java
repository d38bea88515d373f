package com.dangdang.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Order list model. OrderInfo extends this class, so every order also carries its own
 * orderInfoList, parent_id and total_payable, which stay at their defaults unless set.
 */
public class OrderType extends Entry{
    private String parent_id="";
    /**
     * Kept as a string. The "0" default means a list with no total reads as zero rather than null.
     */
    private String total_payable="0";

    /**
     * There is no setter. Callers fill the list through the getter, which returns this live list.
     */
    private ArrayList<OrderInfo> orderInfoList=new ArrayList<OrderInfo>();

    public ArrayList<OrderInfo> getOrderInfoList() {
        return orderInfoList;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getTotal_payable() {
        return total_payable;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setTotal_payable(String total_payable) {
        this.total_payable = total_payable;
    }

    /**
     * A line item awaiting payment. Through OrderInfo it inherits every order field, and those
     * stay at their defaults unless set.
     */
    public static class WaitPay extends OrderInfo{
        private String product_img="";
        private String bargin_price="";
        private String productName="";
        private String product_id="";

        public String getBargin_price() {
            return bargin_price;
        }
        public String getProductName() {
            return productName;
        }
        public String getProduct_id() {
            return product_id;
        }
        public String getProduct_img() {
            return product_img;
        }

        public void setBargin_price(String bargin_price) {
            this.bargin_price = bargin_price;
        }
        public void setProductName(String productName) {
            this.productName = productName;
        }
        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }
        public void setProduct_img(String product_img) {
            this.product_img = product_img;
        }

    }

    /**
     * orderStatus, ordertype and payid have no initializer, so they are null until set. Every
     * other string defaults to "", and price defaults to "0".
     */
    public static class OrderInfo extends OrderType{

        private String orderStatus;

        private String orderdate="";
        private String orderid="";
        private String payname="";
        private String price="0";
        private String send_date="";
        private String shopname="";
        private String status="";
        private String shipname="";
        private String shopId="";
        /**
         * ordertype and payableprice are public, so other code can write them directly without
         * going through the setters.
         */
        public  String ordertype;
        private String payid;
        public  String payableprice="";
        /**
         * Defaults to true, so an order that is never marked otherwise counts as read.
         */
        private boolean isReaded=true;
        private String msgId="";
        private String msgType="";

        public String getMsgId() {
            return msgId;
        }

        public String getMsgType() {
            return msgType;
        }
        public String getOrderStatus() {
            return orderStatus;
        }

        public String getOrderdate() {
            return orderdate;
        }
        public String getOrderid() {
            return orderid;
        }
        public String getOrdertype() {
            return ordertype;
        }
        public String getPayid() {
            return payid;
        }
        public String getPayname() {
            return payname;
        }
        public String getPrice() {
            return price;
        }
        public String getSend_date() {
            return send_date;
        }
        public String getShipname() {
            return shipname;
        }
        public String getShopId() {
            return shopId;
        }
        public String getShopname() {
            return shopname;
        }
        public String getStatus() {
            return status;
        }


        public ArrayList<WaitPay> getWaitPayList() {
            return waitPayList;
        }
        public boolean isReaded() {
            return isReaded;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }
        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }
        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        /**
         * The only way to fill this is through getWaitPayList, since there is no setter.
         */
        private ArrayList<WaitPay> waitPayList=new ArrayList<WaitPay>();
        public void setOrderdate(String orderdate) {
            this.orderdate = orderdate;
        }
        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public void setOrdertype(String ordertype) {
            this.ordertype = ordertype;
        }
        public void setPayid(String payid) {
            this.payid = payid;
        }
        public void setPayname(String payname) {
            this.payname = payname;
        }
        public void setPrice(String price) {
            this.price = price;
        }
        public void setReaded(boolean isReaded) {
            this.isReaded = isReaded;
        }

        public void setSend_date(String send_date) {
            this.send_date = send_date;
        }
        public void setShipname(String shipname) {
            this.shipname = shipname;
        }
        public void setShopId(String shopId) {
            this.shopId = shopId;
        }
        public void setShopname(String shopname) {
            this.shopname = shopname;
        }
        public void setStatus(String status) {
            this.status = status;
        }

    }

    /**
     * Adds no members. The type alone separates these entries from a plain OrderInfo.
     */
    public static class LogisticsOrder extends OrderInfo{

    }

    public static class OperateSettle extends OrderInfo{

        private List<OperateSettleItem> itemList=new ArrayList<OperateSettleItem>();
        private String pay_type="";
        /**
         * Defaults to 1 when setMode is never called.
         */
        private int mode=1;

        public List<OperateSettleItem> getItemList() {
            return itemList;
        }
        public int getMode() {
            return mode;
        }
        public String getPayType() {
            return pay_type;
        }
        public String getPayment_id() {
            return payment_id;
        }
        /**
         * Replaces the list, so a list obtained earlier from getItemList no longer belongs to this
         * object.
         */
        public void setItemList(List<OperateSettleItem> itemList) {
            this.itemList = itemList;
        }
        public void setMode(int mode) {
            this.mode = mode;
        }
        public void setPayType(String pay_type) {
            this.pay_type = pay_type;
        }
        public void setPayment_id(String payment_id) {
            this.payment_id = payment_id;
        }
        private String payment_id="";
    }
    /**
     * Extends OperateSettle, so each item carries its own itemList, pay_type, payment_id and mode.
     */
    public static class OperateSettleItem extends OperateSettle{


    }
}
