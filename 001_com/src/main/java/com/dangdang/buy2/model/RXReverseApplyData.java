/*
 * Return application data for one order: return and exchange flags, refund tips, shipping method
 * info, order items and return amounts.
 */
package com.dangdang.buy2.model;

import java.util.ArrayList;
import java.util.List;

public class RXReverseApplyData
{
    public String orderId;
    /**
     * true:可退货
     */
    public boolean canReturn;
    /**
     * true:可换货
     */
    public boolean canExchange;
    /**
     * 退款提示
     */
    public String refund_tips;
    /**
     *  收货信息
     */
    public RXShipMethodInfo shipMethodInfo;
    /**
     * 商品集合
     */
    public List<RXOrderItems> orderItems;
    /**
     * 退货现金
     */
    public RXReturnInfo returnInfo;

    /**
     * Creates the three nested objects, so they are non-null on a new instance, while orderId and
     * refund_tips stay null.
     */
    public RXReverseApplyData()
    {
        shipMethodInfo = new RXShipMethodInfo();
        orderItems = new ArrayList<RXOrderItems>();
        returnInfo = new RXReturnInfo();
    }
}
