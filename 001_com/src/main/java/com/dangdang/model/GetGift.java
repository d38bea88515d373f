package com.dangdang.model;

/**
 * Error code defaulting to -1, plus message, payment URL, phone and code strings.
 */
public class GetGift {
    public int errorCode = -1;
    public String errorMsg;
    public String app_payment_url;
    public String showPhoneNum;
    public String smsCode;
    public String vCode;
}
