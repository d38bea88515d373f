package com.dangdang.model;

/**
 * 发票详细信息
 */
public class InvoiceModel {
    /**
     * 开票金额
     */
    public String invoiceAmount;
    /**
     * 发票内容
     */
    public String invoiceContent;
    /**
     * 发票号码
     */
    public String invoiceNum;
    /**
     * 发票抬头
     */
    public String invoiceTitle;
    /**
     * 发票类型
     */
    public String invoiceType;
    /**
     * 发票二维码图片地址
     */
    public String invoiceUrl;
}
