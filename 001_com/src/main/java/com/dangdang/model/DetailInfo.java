/*
 * Serializable holder for three strings (an image URL, a message and a total), each defaulting to
 * an empty string and read or replaced through plain getters and setters.
 */
package com.dangdang.model;

import java.io.Serializable;

public class DetailInfo implements Serializable {

	public String getBigImage_url() {
		return BigImage_url;
	}

	public String getMsg() {
		return msg;
	}

	public String getTotal() {
		return total;
	}

	public void setBigImage_url(String bigImage_url) {
		BigImage_url = bigImage_url;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	private static final long serialVersionUID = 1L;
	private String BigImage_url = "";
	private String msg = "";
	private String total = "";
}
