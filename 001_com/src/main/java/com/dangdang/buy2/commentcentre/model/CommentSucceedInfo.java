/*
 * Groups what the comment-success page shows: coupons, reward buttons, award text, a
 * CommentDangduInfo floor, a coupon jump and the ranges of text to recolour. Some fields are
 * public and read directly, while others go through getters and setters. Those accessors store and
 * return the same list or object reference.
 */
package com.dangdang.buy2.commentcentre.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class CommentSucceedInfo {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * couponList and couponJump have no accessors and stay null until assigned directly.
	 */
	public List<CommentCouponInfo> couponList;
	// 评论奖励信息
	public List<CommentBottonInfo> buttonList;
	private String awardDescribe;// 奖励描述
	// 评论发布成功页面当读楼层
	public CommentDangduInfo commentDangduInfo;
	public CouponJumpInfo couponJump;
	public List<DiscolorPositionInfo> discolorPosition;// 变色显示的区域

	public String getAwardDescribe() {
		return awardDescribe;
	}

	public List<DiscolorPositionInfo> getDiscolorPosition() {
		return discolorPosition;
	}

	public List<CommentBottonInfo> getButtonList() {
		return buttonList;
	}

	public void setAwardDescribe(String awardDescribe) {
		this.awardDescribe = awardDescribe;
	}

	public void setDiscolorPosition(List<DiscolorPositionInfo> discolorPosition) {
		this.discolorPosition = discolorPosition;
	}

	public void setButtonList(List<CommentBottonInfo> buttonList) {
		this.buttonList = buttonList;
	}

	public CommentDangduInfo getCommentDangduInfo() {
		return commentDangduInfo;
	}

	public void setCommentDangduInfo(CommentDangduInfo commentDangduInfo) {
		this.commentDangduInfo = commentDangduInfo;
	}
}
