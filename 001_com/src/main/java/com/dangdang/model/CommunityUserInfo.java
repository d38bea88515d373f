/*
 * Profile record kept almost entirely as public strings, with isAttentioned as its only boolean.
 */
package com.dangdang.model;

public class CommunityUserInfo {
    public String cust_id;
    public String cust_identity;
    public String creation_date;
    public String nickname;
    public String gender;
    public String email;
    public String qq;
    public String weixin;
    public String status;
    public String last_changed_date;
    public String desc;
    public String show = "enabled";
    public String face_img;
    public String birthday;
    public String birthday_tips;
    public String identityLabelUrl;
    public String customer_identity_url;
    public String platform;
    public String approve_user;
    public String approve_date;
    public String bg_url;//个人中心背景
    public String authentication;//审核状态0 未审核 1审核通过 2 审核不成功
    public String share_url;
    public boolean isAttentioned;


    /**
     * nickname starts as "" and gender as "男", and show starts as "enabled" through its
     * initializer; every other string stays null until assigned.
     */
    public CommunityUserInfo() {
        nickname = "";
        gender = "男";
    }
}
