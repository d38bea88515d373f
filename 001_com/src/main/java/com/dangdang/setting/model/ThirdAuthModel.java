/*
 * Collects the profile and credential data from a third-party sign-in: ids, names, avatar URL,
 * gender and access token. Each setter returns the same instance, so the values can be filled in
 * one chained expression and read back through the getters. Nothing is validated or required, and
 * any field never set reads as null.
 */
package com.dangdang.setting.model;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 第三方账号认证数据模型
 */
public class ThirdAuthModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    //第三方id
    private String thirdId;
    //微信平台标识
    private String openId;
    //第三方用户名（当做账户名）
    private String thirdName;
    //第三方用户昵称
    private String thirdNickName;
    //第三方头像路径
    private String thirdAvatarUrl;
    //unionId，微信是跨应用/平台作为标识
    private String unionId;
    //认证凭证
    private String accessToken;
    //性别
    private String thirdGender;

    /**
     * Returns this for chaining, e.g. new ThirdAuthModel().setThirdId(a).setOpenId(b); setting a
     * field twice keeps only the last value.
     */
    public ThirdAuthModel setThirdId(String thirdId) {
        this.thirdId = thirdId;
        return this;
    }

    public ThirdAuthModel setOpenId(String openId) {
        this.openId = openId;
        return this;
    }

    public ThirdAuthModel setThirdName(String thirdName) {
        this.thirdName = thirdName;
        return this;
    }

    public ThirdAuthModel setThirdNickName(String thirdNickName) {
        this.thirdNickName = thirdNickName;
        return this;
    }

    public ThirdAuthModel setThirdAvatarUrl(String thirdAvatarUrl) {
        this.thirdAvatarUrl = thirdAvatarUrl;
        return this;
    }

    public ThirdAuthModel setUnionId(String unionId) {
        this.unionId = unionId;
        return this;
    }


    /**
     * The token is kept as a plain String for as long as this object lives.
     */
    public ThirdAuthModel setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public ThirdAuthModel setThirdGender(String thirdGender) {
        this.thirdGender = thirdGender;
        return this;
    }

    public String getThirdId() {
        return thirdId;
    }

    public String getOpenId() {
        return openId;
    }

    public String getThirdName() {
        return thirdName;
    }

    public String getThirdNickName() {
        return thirdNickName;
    }

    public String getThirdAvatarUrl() {
        return thirdAvatarUrl;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getThirdGender() {
        return thirdGender;
    }
}
