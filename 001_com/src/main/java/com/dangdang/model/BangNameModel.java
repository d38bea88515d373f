/*
 * Serializable holder for a ranking name, display name and default time. The setters only assign,
 * and the public fields can also be written directly.
 */
package com.dangdang.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class BangNameModel implements Serializable{
	public static ChangeQuickRedirect changeQuickRedirect;
	public String bang_name;
	public String name;
	public String default_time;
	
	public void setBang_name(String bang_name){
		this.bang_name = bang_name;
	}
	
	public void setName(String name){
		this.name = name;
	}
	
	public void setDefault_time(String default_time){
		this.default_time = default_time;
	}
}
