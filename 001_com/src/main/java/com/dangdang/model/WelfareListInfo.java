/*
 * Collects one page's title, header and banner values together with a page count and the list of
 * items the page shows. String fields default to empty, the count to 0 and the item list to a new
 * empty ArrayList, so a freshly built object can be read without null checks.
 */
package com.dangdang.model;

import java.util.ArrayList;
import java.util.List;

/**
 * "获取生活超市精选专辑"返回
 *
 */
public class WelfareListInfo {
	private String page_name="";
	/**  活页头部文字描述     */
	private String header_word="";
	/**  活页头部 url描述     */
	private String header_url="";
	/***活页头部 图片背景 描述*/
	private String header_imgback="";  
	/**  banner_url   */
	private String banner_url="";
	/**  展示文字信息      */
	private String banner_word="";
	/**  展示文字 描述信息   */
	private String banner_pId="";
	/**   页数   */
	private int page_count=0;
	
	/**
	 * The whole list is replaced by setItem_list and handed out by reference from getItem_list, so
	 * edits made through the getter change this object.
	 */
	private List<WelfareItemInfo> item_list=new ArrayList<WelfareItemInfo>();
	
	public String getBanner_pId() {
		return banner_pId;
	}
	public String getBanner_url() {
		return banner_url;
	}
	public String getBanner_word() {
		return banner_word;
	}
	public String getHeader_imgback() {
		return header_imgback;
	}
	public String getHeader_url() {
		return header_url;
	}
	public String getHeader_word() {
		return header_word;
	}
	public List<WelfareItemInfo> getItem_list() {
		return item_list;
	}
	public int getPage_count() {
		return page_count;
	}
	public String getPage_name() {
		return page_name;
	}
	public void setBanner_pId(String banner_pId) {
		this.banner_pId = banner_pId;
	}
	public void setBanner_url(String banner_url) {
		this.banner_url = banner_url;
	}
	public void setBanner_word(String banner_word) {
		this.banner_word = banner_word;
	}
	public void setHeader_imgback(String header_imgback) {
		this.header_imgback = header_imgback;
	}
	public void setHeader_url(String header_url) {
		this.header_url = header_url;
	}
	public void setHeader_word(String header_word) {
		this.header_word = header_word;
	}
	/**
	 * Passing null here makes later getItem_list calls return null instead of an empty list.
	 */
	public void setItem_list(List<WelfareItemInfo> item_list) {
		this.item_list = item_list;
	}
	/**
	 * Stores any int as given; nothing keeps the count non-negative.
	 */
	public void setPage_count(int page_count) {
		this.page_count = page_count;
	}
	public void setPage_name(String page_name) {
		this.page_name = page_name;
	}
	
	
	

}
