/*
 * One row summary of a reverse application: id, type and status text, product name and image link,
 * total quantity, refund information and shop name, all null until set.
 */
package com.dangdang.model;

public class RXApplyList {

    /**
     * 逆向申请ID
     */
    public String reverseApplyId;
    /**
     * 逆向申请类型文字
     */
    public String reverseApplyType;
    /**
     * 逆向申请状态文字
     */
    public String reverseApplyStauts;
    /**
     * 逆向申请商品名称
     */
    public String productName;
    /**
     * 商品图片链接
     */
    public String productUrl;
    /**
     * 逆向总数量
     */
    public String totalReversedQuantity;
    /**
     * 逆向获得退款信息
     */
    public String reverseCash;

    /**
     * 店铺名称
     */
    public String shopName;
}
