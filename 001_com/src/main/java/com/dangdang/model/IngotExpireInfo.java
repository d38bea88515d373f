/*
 * Holds the upcoming-expiry entries for a user's ingot balance as a list of serializable details.
 * The list is created empty by the constructor and exposed only through getExpireList. Each detail
 * splits its date into a year and a month-style field, and keeps the count as a string.
 */
package com.dangdang.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.ArrayList;

// 当当元宝即将过期信息
public class IngotExpireInfo implements Serializable {
	public static ChangeQuickRedirect changeQuickRedirect;
	private static final long serialVersionUID = 5176580878021429296L;
	// 过期列表
	private ArrayList<IngotExpireDetail> expireList;
	
	
	public IngotExpireInfo() {
		this.expireList = new ArrayList<IngotExpireInfo.IngotExpireDetail>();
	}
	
	/**
	 * 当当元宝过期日期
	 */
	public static class IngotExpireDetail implements Serializable{
		public static ChangeQuickRedirect changeQuickRedirect;
		private static final long serialVersionUID = 2779611511135280985L;
		// 月
		private String expireDate;
		// 过期数量
		private String expireCount;
		// 年份
		private String expireYear;
		
		/**
		 * All three fields start empty, so the getters return empty strings rather than null until
		 * set; the setters accept null.
		 */
		public IngotExpireDetail() {
			this.expireDate = "";
			this.expireCount = "";
			this.expireYear = "";
		}
		public String getExpireYear() {
			return expireYear;
		}
		public void setExpireYear(String expireYear) {
			this.expireYear = expireYear;
		}
		public String getExpireDate() {
			return expireDate;
		}
		public void setExpireDate(String expireDate) {
			this.expireDate = expireDate;
		}
		public String getExpireCount() {
			return expireCount;
		}
		public void setExpireCount(String expireCount) {
			this.expireCount = expireCount;
		}
	}
	/**
	 * 当当元宝过期列表信息
	 */
	public ArrayList<IngotExpireDetail> getExpireList() {
		// Returns the live list rather than a copy. With no setter, adding through this reference
		// is the only way to fill it.
		return expireList;
	}

}
