/*
 * Mutable holder grouping user id, session id, secret and token strings for a login.
 */
package com.dangdang.loginplug.model2;

public class LoginSession {
    //用户id
    public String userId;
    //登录接口请求返回
    public String sessionId;
    //平台key
    public String secret;
    public String token;
}
