package com.dangdang.model;

/**
 * 支付方式<br/>
 *
 */
public class PaymentType {
    /** 支付方式ID */
    public String id = "";
    /** 支付方式名称 */
    public String name = "";
    /** 支付方式ID */
    public String pay_id = "";
}
