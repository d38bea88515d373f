/*
 * Pairs a jump URL with a floor image URL. The constructor sets both at once, and the setters can
 * replace either value later.
 */
package com.dangdang.buy2.commentcentre.model;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 评论发布成功页面的当读楼层
 */
public class CommentDangduInfo {
	public static ChangeQuickRedirect changeQuickRedirect;
	private String jumpUrl;
	/**
	 * 评论发布成功页面当读楼层图片URL
	 */
	private String floorImg;

	/**
	 * There is no no-argument constructor, so each instance must be built with both values; either
	 * may be null.
	 */
	public CommentDangduInfo(String jumpUrl, String floorImg) {
		this.jumpUrl = jumpUrl;
		this.floorImg = floorImg;
	}

	public String getJumpUrl() {
		return jumpUrl;
	}

	public void setJumpUrl(String jumpUrl) {
		this.jumpUrl = jumpUrl;
	}

	public String getFloorImg() {
		return floorImg;
	}

	public void setFloorImg(String floorImg) {
		this.floorImg = floorImg;
	}
}
