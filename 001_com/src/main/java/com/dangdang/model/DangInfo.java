/*
 * Serializable user record in which nearly every field is a string initialised to "", so readers
 * see "" rather than null for unset values. The exceptions are changed_points_amount, which starts
 * null, and the ints gender and user_yb_total, which start at 0; an unset gender therefore reads
 * as 0.
 */
package com.dangdang.model;

import java.io.Serializable;

/**
 * 用户个人信息
 */
public class DangInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String cust_id = "";
    public String nickname = "";
    public String viptype = "";
    public String display_id = "";// 微信登陆用户名
    public String face_url = "";
    public String error_code = "";
    public String error_msg = "";
    public String cust_cash = "";
    public String changed_points = "";//carb积分
    public String user_ddmoney = "";//当当币
    public String valid_coupon_count = "";//优惠券张数

    public String yb_unread_count = "";
    public String shop_collect_number = ""; // 店铺收藏数
    public String product_collect_number = ""; // 商品收藏数
    public String user_account = "";
    public String user_yue = ""; // 用户余额
    public int gender;// 1:男，2:女，0：保密
    public String native_face_path = "";
    public String desc = "";
    public String changed_points_amount;
    public int user_yb_total;
}
