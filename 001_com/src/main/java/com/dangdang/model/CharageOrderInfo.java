/*
 * Carries a page of recharge orders: a total count plus a list of per-order detail records, each
 * holding order number, account, phone, dates, amounts and status. The list has no setter, so it
 * is filled by adding to the list that getOrderList returns. orderCount is set separately and is
 * never derived from the list's size.
 */
package com.dangdang.model;

import java.util.ArrayList;

/**
 * 充值列表bean类
 */
public class CharageOrderInfo extends Entry {
    private static final long serialVersionUID = -151456428962907092L;
    /**
     * Defaults to 0 and changes only through setOrderCount; adding entries to orderList does not
     * update it.
     */
    private int orderCount = 0; // 总订单数
    private ArrayList<ChargeOrderDetail> orderList = new ArrayList<ChargeOrderDetail>(); // 充值订单列表

    public int getOrderCount() {
        return orderCount;
    }

    public ArrayList<ChargeOrderDetail> getOrderList() {
        return orderList;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    /**
     * Declared static, so a detail record exists without an enclosing CharageOrderInfo and can be
     * built and stored on its own.
     */
    public static class ChargeOrderDetail extends Entry {
        private static final long serialVersionUID = -3728028033712874264L;

        private String orderId = ""; // 充值单号

        private String cusId = ""; // 用户账号

        private String orderDate = ""; // 充值订单时间。

        private String orderPhoneNum = ""; // 手机号

        /**
         * 充值单状态
         * 1300308,充值成功
         * 1300307,充值中
         * 1300305,充值失败
         * 1300332,退款成功
         * 1300328,退款申请成功
         * 1300329,退款申请失败
         * 1300306,待充值
         * 1300330，疑似充错退款中
         * 1300988，待支付
         */
        private int orderStatusCode;

        /**
         * orderStatusCode has no initializer, so it stays 0, which is not among the listed codes,
         * until setOrderStatusCode runs. This name is stored separately and is never looked up
         * from the code.
         */
        private String orderStatusName = ""; // 充值单状态名

        /**
         * Amounts are kept as strings that default to empty, so they are shown as given and any
         * arithmetic needs parsing first.
         */
        private String orderChargePrice = ""; // 充值金额

        private String orderTotalPrice = ""; // 应付金额

        private String orderChargeDate = ""; // 充值时间。

        /**
         * Unlike the outer int orderCount, this per-order quantity is a string.
         */
        private String orderCount = ""; // 购买数量

        /**
         * payable_amount keeps its underscore name in both getter and setter, unlike the
         * camel-case fields around it.
         */
        private String payable_amount = ""; // 实付金额

        public String getCusId() {
            return cusId;
        }

        public String getOrderChargeDate() {
            return orderChargeDate;
        }

        public String getOrderChargePrice() {
            return orderChargePrice;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderPhoneNum() {
            return orderPhoneNum;
        }

        public int getOrderStatusCode() {
            return orderStatusCode;
        }

        public String getOrderStatusName() {
            return orderStatusName;
        }

        public String getOrderTotalPrice() {
            return orderTotalPrice;
        }

        public String getPayable_amount() {
            return payable_amount;
        }

        public void setCusId(String cusId) {
            this.cusId = cusId;
        }

        public void setOrderChargeDate(String orderChargeDate) {
            this.orderChargeDate = orderChargeDate;
        }

        public void setOrderChargePrice(String orderChargePrice) {
            this.orderChargePrice = orderChargePrice;
        }

        public void setOrderCount(String orderCount) {
            this.orderCount = orderCount;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderPhoneNum(String orderPhoneNum) {
            this.orderPhoneNum = orderPhoneNum;
        }

        public void setOrderStatusCode(int orderStatusCode) {
            this.orderStatusCode = orderStatusCode;
        }

        public void setOrderStatusName(String orderStatusName) {
            this.orderStatusName = orderStatusName;
        }

        public void setOrderTotalPrice(String orderTotalPrice) {
            this.orderTotalPrice = orderTotalPrice;
        }

        public void setPayable_amount(String payable_amount) {
            this.payable_amount = payable_amount;
        }
    }
}
