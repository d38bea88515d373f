/*
 * Community user profile with public fields and no logic. show starts as enabled, nickname as an
 * empty string and gender as 男; every other string starts null, and the identity and
 * authentication codes stay strings, so comparisons must use string values such as "1".
 */
package com.dangdang.business.model;

public class CommunityUserInfo
{
    public String show = "enabled";//统一关闭入口，show为 disabled 时，隐藏圈子和话题，直接跳转就用不了
    public String cust_id;
    public String nickname = "";
    public String gender = "男";
    public String status;
    public String platform;
    public String desc;
    public String creation_date;
    public String last_changed_date;
    public String approve_date;
    public String approve_user;
    public String face_img;
    public String birthday;
    public String birthday_tips;
    public String qq;
    public String weixin;
    public String email;
    public boolean isAttentioned;//关注状态 true 是， false 否
    public String cust_identity;// 对象主体身份（1,用户；2,达人；3,当当小编）
    public String bg_url;// 背景图
    public String authentication;// 卖家认证（0,未认证；1,待审核；2,审核通过；3,审核未通过）
    public String customer_identity_url;// 社交身份图标
    public String identityLabelUrl;
    public boolean isofficialCommentator;// 当当官方认证标识
    public String share_url;//分享用得连接
    public CertifiedInfoModel certifiedModel;
}
