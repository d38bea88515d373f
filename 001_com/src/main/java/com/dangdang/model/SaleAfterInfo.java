/*
 * Holds three strings of after-sale details: warranty information, time and place.
 */
package com.dangdang.model;

public class SaleAfterInfo {
    /**
     * 质保信息
     */
    public String saleAfterInfo;

    /**  售后时间 */
    public String saleAfterTime;

    /**  售后地点 */
    public String sakeAfaterAddress;
}
