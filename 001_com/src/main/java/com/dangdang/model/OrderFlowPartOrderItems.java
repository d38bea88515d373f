/*
 * Holds one part of an order flow: its own item list, bargin_total, payable and shipping_fee
 * amounts as strings, and a send_time_after_checkorder text. OrderFlow keeps a list of these in
 * pdiList. Nothing computes the amounts from the items; they hold whatever the setters last
 * stored.
 */
package com.dangdang.model;

import java.util.ArrayList;
import java.util.List;

public class OrderFlowPartOrderItems {
    /**
     * The three amount fields default to "0", so a part that was never filled reads as zero when
     * parsed.
     */
    private String bargin_total = "0";
    /**
     * Starts empty, not null. getPartCartItemList returns this same list and setPartCartItemList
     * stores the caller's list by reference, null included, so edits on either side are shared.
     */
    private List<BaseProductInfo.OrderFlowProduct> partCartItemList = new ArrayList<BaseProductInfo.OrderFlowProduct>();
    private String payable = "0";
    private String shipping_fee = "0";
    private String send_time_after_checkorder = "";

    public String getBargin_total() {
        return bargin_total;
    }

    public List<BaseProductInfo.OrderFlowProduct> getPartCartItemList() {
        return partCartItemList;
    }

    public String getPayable() {
        return payable;
    }

    public String getSend_time_after_checkorder() {
        return send_time_after_checkorder;
    }

    public String getShipping_fee() {
        return shipping_fee;
    }

    public void setBargin_total(String bargin_total) {
        this.bargin_total = bargin_total;
    }

    public void setPartCartItemList(List<BaseProductInfo.OrderFlowProduct> partCartItemList) {
        this.partCartItemList = partCartItemList;
    }

    public void setPayable(String payable) {
        this.payable = payable;
    }

    public void setSend_time_after_checkorder(String send_time_after_checkorder) {
        this.send_time_after_checkorder = send_time_after_checkorder;
    }

    public void setShipping_fee(String shipping_fee) {
        this.shipping_fee = shipping_fee;
    }

}
