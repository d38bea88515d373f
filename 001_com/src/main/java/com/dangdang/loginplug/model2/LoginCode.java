/*
 * Plain data holder carrying one public integer status code, which defaults to zero.
 */
package com.dangdang.loginplug.model2;

public class LoginCode {
    //状态码
    public int code;
}
