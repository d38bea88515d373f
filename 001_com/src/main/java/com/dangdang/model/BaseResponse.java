/*
 * Generic response wrapper with an error code, a message, paging counts and a payload.
 */
package com.dangdang.model;

import com.meituan.robust.ChangeQuickRedirect;

public class BaseResponse<T>{

	public static ChangeQuickRedirect changeQuickRedirect;
	
	private int errorCode;
	
	private String errorMsg;
	
	/**
	 * data为空时作为返回数据
	 */
	private T submit_data;

	private T data;
	
	public int remain = 0;

    public int totalPage = 0;

	public int totalNum;


	public int getErrorCode() {
		return this.errorCode;
	}

	public String getErrorMsg() {
		return this.errorMsg;
	}

	public T getData() {
		// Falls back to submit_data only when data is null; setData writes data, so data then
		// takes precedence.
		if(data == null){
			return submit_data;
		}
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
