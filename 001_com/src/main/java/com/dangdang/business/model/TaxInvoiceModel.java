package com.dangdang.business.model;

/**
 * No defaults. Every string starts null and reviewState starts at 0.
 */
public class TaxInvoiceModel {
    public String id; // 主键
    public String companyName; // 公司名称
    public String taxpayerCode; // 纳税人识别码
    public String bankAccount; // 银行账号
    public String depositBank; // 开户银行
    public String companyAddress; // 公司地址
    public String companyTel; // 公司电话
    public String licenseImgUrl; // 营业执照
    public String taxpayerImgUrl; // 一般纳税人资格证
    public String accountPermitImgUrl; // 开户许可证
    public int reviewState; // 审核状态
    public String reviewStateDesc; // 审核状态描述
}
