/*
 * Payment-center data for a shop: orders kept as string-to-string pairs, and presale orders mapped
 * by string key to PresalePay, with both maps starting empty.
 */
package com.dangdang.model;

import com.dangdang.buy2.model.PresalePay;

import java.util.HashMap;

/**
 * 支付中心信息
 *
 */
public class PayCenterInfo extends Entry {
    private static final long serialVersionUID = -4878576116148920549L;
    /** 店铺ID */
    public String shopId = "";
    /** 订单列表 */
    public HashMap<String, String> orderMap = new HashMap<String, String>();
    // 预售订单
    public HashMap<String, PresalePay> orderMapPresale = new HashMap<String, PresalePay>();
}
