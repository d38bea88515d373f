/*
 * Holds a user's ingot transaction list. The constructor creates the list empty, so it is not null
 * at first. Each serializable detail keeps every value as a string.
 */
package com.dangdang.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 当当元宝交易信息
 */
public class IngotTradeInfo implements Serializable{
	private static final long serialVersionUID = -5595853399497533494L;
	/*
	 * 当当元宝交易列表
	 */
	public ArrayList<IngotTradeDetail> tradeList;
	
	/**
	 * 当当元宝交易详情
	 */
	public static class IngotTradeDetail implements Serializable{
		private static final long serialVersionUID = -6370941546556988400L;
		/**
		 * Every field defaults to empty, so a detail created without data prints and compares as
		 * blanks rather than nulls.
		 */
		public String cusId = "";
		public String tradeType = "";
		public String taskId = "";
		public String couponNum = "";
		public String ingotCount = "";
		public String tradeDate = "";
		public String tradeDesc = "";
		public String tradePlatform = "";
		public String tradePlatformVer = "";
		public String tradeStatus = "";
	}
	
	public IngotTradeInfo() {
		tradeList = new ArrayList<IngotTradeInfo.IngotTradeDetail>();
	}
}
