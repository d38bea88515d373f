package com.dangdang.loginplug.model2;

public class LoginAccount {
    //平台账号
    public String account;
    //平台密码
    public String password;
    //用户头像
    public String avatar;
    //用户昵称
    public String nickname;
    //登录鉴权用的token
    public String token;
}
