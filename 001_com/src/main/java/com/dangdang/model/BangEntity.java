/*
 * Gson model of a response: errorCode and errorMsg bind by field name, while the JSON keys
 * 'titleCall' and 'content' fill titleName and the list of BangInfoEntity.
 */
package com.dangdang.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BangEntity 
{
	private String errorCode;
	private String errorMsg;
	@SerializedName(value = "titleCall")
	private String titleName;
	/**
	 * Stays null when the JSON has no 'content' key, so callers should check what getList returns.
	 */
	@SerializedName(value = "content")
	private ArrayList<BangInfoEntity> list;
	public String getErrorCode() {
		return errorCode;
	}
	public String getErrorMsg() {
		return errorMsg;
	}
	public ArrayList<BangInfoEntity> getList() {
		return list;
	}
	public String getTitleName() {
		return titleName;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
	public void setList(ArrayList<BangInfoEntity> list) {
		this.list = list;
	}
	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}
	
}
