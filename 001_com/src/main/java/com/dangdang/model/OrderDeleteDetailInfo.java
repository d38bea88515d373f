/*
 * Holds one order deletion request, with ids as longs and states as ints. The constructor zeroes
 * the numbers and sets each string to empty, so none is null.
 */
package com.dangdang.model;

public class OrderDeleteDetailInfo {
	public long id;//申请id
	public long applierId;//申请人编号
	public long applyId;//订单id
	public long orderId;//父订单号
	public long shopId;//商家id
	public int applySource;//申请来源
	public int applyStatus;//申请状态
	public String cancelReason;//删除原因
	public String creationDate;//申请时间
	public String lastChangeDate;//最后更改时间
	
	public OrderDeleteDetailInfo() {
		applierId = 0; 
		applyId= 0; 	
		id = 0;	
		orderId= 0; 	
		shopId = 0; 
		applySource =0;
		applyStatus =0;
		cancelReason ="";	
		creationDate="";	
		lastChangeDate ="";
	}
	

}
