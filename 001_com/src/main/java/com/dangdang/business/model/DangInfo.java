/*
 * Serializable account summary with public fields. The fixed serialVersionUID keeps stored or
 * passed instances readable after compatible class changes; most strings start empty so reads give
 * "" rather than null, except changed_points_amount, which starts null.
 */
package com.dangdang.business.model;

import java.io.Serializable;

public class DangInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	public String cust_id = "";
	public String nickname = "";
	public int gender;
	public String viptype = "";
	public String display_id = "";
	public String face_url = "";
	public String error_code = "";
	public String error_msg = "";
	public String cust_cash = "";
	public String changed_points = "";
	public String user_ddmoney = "";
	public String changed_points_amount;

	public String valid_coupon_count = "";
	public String yb_unread_count = "";
	public String shop_collect_number = "";
	public String product_collect_number = "";
	public String user_account = "";// 用户账号
	public String user_yue = "";// value:绑定注册后的金额
	public String native_face_path = "";//需要保存的native头像路径
	public int user_yb_total;

	public String desc = "";
}
