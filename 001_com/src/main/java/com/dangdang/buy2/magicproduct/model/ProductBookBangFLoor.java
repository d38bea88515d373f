package com.dangdang.buy2.magicproduct.model;

/**
 * 
 * Title: 排行榜
 */
public class ProductBookBangFLoor extends MagicModel {
	/*** 排行榜logo图 */
	public String rankLogo;
	/*** 排行榜文案 */
	public String rankTitle;
	/*** 跳转链接 */
	public String linkUrl;
}
