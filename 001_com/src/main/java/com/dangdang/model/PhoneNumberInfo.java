/*
 * Phone number source record: queried and real numbers, location code and name, and carrier id and
 * name, each defaulting to an empty string.
 */
package com.dangdang.model;

/**
 * 号码来源信息
 */
public class PhoneNumberInfo extends Entry {

    private static final long serialVersionUID = -6823960202767015226L;
    // 查询使用号码
    public String queryNum = "";
    // 真实号码
    public String realNum = "";
    // 归属地
    public String DDLocation = "";
    public String DDLoactionName = "";
    // 运营商
    public String supplierId = "";
    public String supplierName = "";
}
