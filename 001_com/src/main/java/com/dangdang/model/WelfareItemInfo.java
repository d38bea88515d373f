/*
 * Groups one entry's banner image and apply id with the list of child entries shown beneath it;
 * the list starts empty rather than null.
 */
package com.dangdang.model;

import java.util.ArrayList;
import java.util.List;

public class WelfareItemInfo{
	private String banner_url="";
	/***    申请 id，入口 ID    */
	private String apply_id="";
	private List<WelfareChildInfo> list_info= new ArrayList<WelfareChildInfo>();
	public String getApply_id() {
		return apply_id;
	}
	public String getBanner_url() {
		return banner_url;
	}
	/**
	 * Returns the live list, so appends go straight into this object.
	 */
	public List<WelfareChildInfo> getList_info() {
		return list_info;
	}
	public void setApply_id(String apply_id) {
		this.apply_id = apply_id;
	}
	public void setBanner_url(String banner_url) {
		this.banner_url = banner_url;
	}
	public void setList_info(List<WelfareChildInfo> list_info) {
		this.list_info = list_info;
	}
	
	
	

}
