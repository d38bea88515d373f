/*
 * Company invoice details: name, taxpayer code, address, phone, bank data, three image URLs and a
 * review state as an int plus its description.
 */
package com.dangdang.model;

public class TaxInvoiceModel {
    public String id;
    public String companyName;
    public String taxpayerCode;
    public String companyAddress;
    public String companyTel;
    public String depositBank;
    public String bankAccount;
    public String taxpayerImgUrl;
    public String accountPermitImgUrl;
    public String licenseImgUrl;
    public String reviewStateDesc;
    public int reviewState;
}
