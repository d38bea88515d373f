/*
 * Three doubles for cash, balance and total, all starting at zero.
 */
package com.dangdang.buy2.model;

public class RXReturnInfo
{
    /**
     * 返现
     */
    public double cash;
    /**
     * 余额
     */
    public double balance;
    /**
     * 总计
     */
    public double total;
}
