/*
 * Holds the text and action URL of one button in the comment reward area. Each field has a plain
 * getter and setter that store the value unchanged, with no checks and no defaults, so unset
 * fields read as null.
 */
package com.dangdang.buy2.commentcentre.model;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 评论奖励气泡和按钮的信息
 * 
 */
public class CommentBottonInfo {
	public static ChangeQuickRedirect changeQuickRedirect;
	private String buttonDescribe; // 按钮标识
	private String buttonAction; // 按钮的url

	public String getButtonDescribe() {
		return buttonDescribe;
	}

	public String getButtonAction() {
		return buttonAction;
	}

	public void setButtonDescribe(String buttonDescribe) {
		this.buttonDescribe = buttonDescribe;
	}

	public void setButtonAction(String buttonAction) {
		this.buttonAction = buttonAction;
	}

}
