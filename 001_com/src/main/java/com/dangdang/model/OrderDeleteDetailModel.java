/*
 * Holds one order status entry as three strings, each empty after construction.
 */
package com.dangdang.model;

public class OrderDeleteDetailModel {

	public  String order_status; //0 = 申请取消， 1= 审批取消， 2= 等待用户确认， 3= 订单恢复
	public String order_content; //订单
	public String order_time;
	
	public OrderDeleteDetailModel() {
		order_status="";
		order_content="";
		order_time="";
	}
}
