/*
 * Serializable holder for a user's profile fields, read and written only through plain getters and
 * setters with no checks. Every private field starts as an empty string, so getters return ""
 * rather than null unless a setter stores null.
 */
package com.dangdang.loginplug.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class LoginInfo implements Serializable{
	/**
	 * Static, so Java serialization skips it.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	private String custid = "";
	private String nickname = "";
	private String viptype = "";
	private String email = "";
	private String phone = "";
	private String mdd_code = "";
	private String cust_img = "";
	private String errorMsg = "";
	private String address_yb = "";
	private String token_id = "";

	/**
	 * Public and without accessors, unlike the private fields above; it also defaults to an empty
	 * string.
	 */
	public String vCode = "";

	public String getToken_id() {
		return token_id;
	}
	public void setToken_id(String token_id) {
		this.token_id = token_id;
	}

	public String getCust_img() {
		return cust_img;
	}
	public void setCust_img(String cust_img) {
		this.cust_img = cust_img;
	}
	public String getCustid() {
		return custid;
	}
	public void setCustid(String custid) {
		this.custid = custid;
	}
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public String getViptype() {
		return viptype;
	}
	public void setViptype(String viptype) {
		this.viptype = viptype;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getMdd_code() {
		return mdd_code;
	}
	public void setMdd_code(String mdd_code) {
		this.mdd_code = mdd_code;
	}

	public String getErrorMsg() {
		return errorMsg;
	}
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
	public String getAddress_yb() {
		return address_yb;
	}
	public void setAddress_yb(String address_yb) {
		this.address_yb = address_yb;
	}



}
