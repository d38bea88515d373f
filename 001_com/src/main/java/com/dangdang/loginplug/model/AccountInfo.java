/*
 * Plain data holder for one account entry, with no behavior.
 */
package com.dangdang.loginplug.model;

public class AccountInfo {
	public String title;
	public String type;
	/**
	 * 是否最后输入的账户
	 */
	public boolean isLastAccount = false;
	public String account;
	public int index;
}
