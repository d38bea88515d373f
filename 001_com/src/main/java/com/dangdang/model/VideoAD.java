package com.dangdang.model;

/**
 * 视频广告
 */
public class VideoAD {

	// 大图地址
	public String bigImageUrl;
	// 视频页跳转链接
	public String linkUrl;
	// 动图地址
	public String gifUrl;
	// 视频地址
	public String videoUrl;
	// 标签图地址
	public String labelUrl;
}
