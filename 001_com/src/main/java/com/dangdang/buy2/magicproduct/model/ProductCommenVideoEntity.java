/*
 * Comment video entry with URL, duration and small and large thumbnails. It extends
 * BaseCommentImageModel and adds plain getters and setters for these public fields.
 */
package com.dangdang.buy2.magicproduct.model;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 
 * Title: 商品评论品牌评论视频展示类
 */
public class ProductCommenVideoEntity extends BaseCommentImageModel {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * 品牌评论视频URL
	 */
	public String videoUrl;

	/**
	 * 品牌评论视频时间
	 */
	public String videoDuration;

	/**
	 * 品牌评论视频缩略图：小图
	 */
	public String smallImg;

	/**
	 * 品牌评论视频缩略图：大图
	 */
	public String bigImg;

	public String getVideoUrl() {
		return videoUrl;
	}

	public String getVideoDuration() {
		return videoDuration;
	}

	public String getBigImg() {
		return bigImg;
	}

	public String getSmallImg() {
		return smallImg;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public void setVideoDuration(String videoDuration) {
		this.videoDuration = videoDuration;
	}

	public void setBigImg(String bigImg) {
		this.bigImg = bigImg;
	}

	public void setSmallImg(String smallImg) {
		this.smallImg = smallImg;
	}

}
