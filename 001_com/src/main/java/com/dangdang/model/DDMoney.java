/*
 * Entry holding total and payable amounts as strings, each starting at "0".
 */
package com.dangdang.model;

public class DDMoney extends Entry {

    public String ddmoney_total = "0";
    public String ddmoney_payable = "0";
}
