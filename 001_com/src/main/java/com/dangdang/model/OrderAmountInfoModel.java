/*
 * Serializable holder for an order's payable amount as text, with its type and leading
 * description.
 */
package com.dangdang.model;

import java.io.Serializable;

public class OrderAmountInfoModel implements Serializable {

    /**
     * 应付款类型
     */
    public int payableType;

    /**
     * 应付款
     */
    public String payableAmount;

    /**
     * 应付款前缀文字
     */
    public String payableDesc;
}
