/*
 * Holds delivery-time data: a stock message, a shipping fee, a destination text and a list of
 * shipping options, each a nested ModelShip with date, type, name, order time and a logistics
 * hint. Every string field starts as an empty string rather than null.
 */
package com.dangdang.buy2.model;

import com.dangdang.model.Entry;

import java.util.ArrayList;

public class ModelSendTime extends Entry {
	
	private String stockInfo = "";
	
	/**
	 * No setter replaces this list; the getter returns the same instance, so callers fill it in
	 * place.
	 */
	private ArrayList<ModelShip> shipList = new ArrayList<ModelShip>();
	
	public String shipping_fee = "";// "实时运费（包裹数）"
	
	public String areastr = "";		// "配送目的地，因参数不同可能是区域(如北京)，也可能是地址名称(小区名)",
	
	public String getStockInfo() {
		return stockInfo;
	}
	public void setStockInfo(String stockInfo) {
		this.stockInfo = stockInfo;
	}
	
	
	
	public ArrayList<ModelShip> getShipList() {
		return shipList;
	}

	/**
	 * Static, so options can be built without an enclosing ModelSendTime.
	 */
	public static class ModelShip extends Entry {
		private String date = "";
		private String shipType = "";
		private String shipName = "";
		private String orderTime = "";
		
		public String shopWord = "";	// 物流信息提示,
		
		public String getDate() {
			return date;
		}
		public String getOrderTime() {
			return orderTime;
		}
		public String getShipName() {
			return shipName;
		}
		public String getShipType() {
			return shipType;
		}
		public void setDate(String date) {
			this.date = date;
		}
		public void setOrderTime(String orderTime) {
			this.orderTime = orderTime;
		}
		public void setShipName(String shipName) {
			this.shipName = shipName;
		}
		public void setShipType(String shipType) {
			this.shipType = shipType;
		}
	}

}
