/*
 * Holds the logged-in user's fields as strings, including the balance in address_yb; each one
 * defaults to empty rather than null.
 */
package com.dangdang.model;

/**
 * 
 * 登录用户信息
 */
public class LoginInfo{

    public String custid = "";
    public String nickname = "";
    public String viptype = "";
    public String email = "";
    public String phone = "";
    public String mdd_code = "";
    public String url = "";
    public String errorMsg = "";
    // 元宝余额
    public String address_yb = "";
    public String token_id = "";

}
