/*
 * Login outcome holder with a success flag, false by default, and an error message.
 */
package com.dangdang.loginplug.model2;

public class LoginStatus {
    //是否登录成功
    public boolean success;
    //错误信息
    public String message;
}
