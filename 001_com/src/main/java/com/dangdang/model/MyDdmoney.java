/*
 * Holds one gift-money account record as plain strings. The constructor sets every string field
 * except scope_type_desc to empty, so callers can read them without null checks; scope_type is the
 * only int.
 */
package com.dangdang.model;

public class MyDdmoney extends Entry  {
	public MyDdmoney() {
		active_date = "";
		applyid ="";
		buy_source ="";
		buyer_cust_id ="";
		buyer_order_id ="";
		creation_date ="";
		cust_id ="";
		ddmoney_type ="";
		discount ="";
		end_date ="";
		extend_count =""; 
		extend_timepoint_remainvalue ="";
		is_frozen ="";
		money_desc ="";
		orig_end_date ="";
		orig_start_date ="";
		receiver_email ="";
		send_date ="";
		send_status ="";
		serialnum ="";
		start_date ="";
		deadline ="";
		face_value ="";
		money_id="";
		password ="";
		remain_value ="";
		source ="";
		status ="";
		flag ="";
		valid_date ="";
	}

	/**
	 * Display labels for the account state: frozen, available and not yet activated.
	 */
	public static final String DONGJIE = "冻结";
	public static final String KEYONG = "可用";
	public static final String WEIJIHUO = "未激活";

	private static final long serialVersionUID = 1L;

	public String active_date;// 激活时间
	public String applyid;
	public String buy_source;// 消费渠道
	public String buyer_cust_id;
	public String buyer_order_id;
	public String creation_date;// 创建时间
	public String cust_id;
	public String deadline;
	public String ddmoney_type;
	public String discount;
	public String end_date;// 失效时间
	public String extend_count;
	public String extend_timepoint_remainvalue;// 延时余额
	/**
	 * Amounts are kept as text, so face_value and remain_value must be parsed before any
	 * arithmetic.
	 */
	public String face_value = "";// 总金额
	public String flag;
	public String is_frozen; //额度状态 0：可用 1：冻结
	public String money_desc;
	public String money_id = "";
	public String orig_end_date;
	public String orig_start_date;
	public String password;
	public String receiver_email;
	public String remain_value = "";// 账户余额
	public String send_date;
	public String send_status;
	public String serialnum;
	public String source;
	public String start_date;
	public String status;
	public String valid_date;
	/**
	 * The constructor leaves this at 0, which is neither of the documented values 1 and 2.
	 */
	public int scope_type; //适用范围 1：自营  2：互营
	/**
	 * This is the only string field the constructor does not set, so it stays null until assigned.
	 */
	public String scope_type_desc; //适用商家
}
