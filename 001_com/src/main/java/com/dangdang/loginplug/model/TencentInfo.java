/*
 * Plain holder whose string fields carry token, id and timing values, with no parsing or checks.
 */
package com.dangdang.loginplug.model;

public class TencentInfo {
    public String ret;
    public String pay_token;
    public String pfkey;
    public String openid;
    public String pf;
    public String expires_in;
    public String access_token;
    public String auth_time;
    public String sendinstall;
}
