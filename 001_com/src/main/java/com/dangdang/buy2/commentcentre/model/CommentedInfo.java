/*
 * Extends CommentInfo with the details of one posted comment: order and product ids, star rating,
 * first and follow-up text with their image URL lists and dates, a button, award text and trait
 * tags for each round.
 */
package com.dangdang.buy2.commentcentre.model;

import com.dangdang.buy2.magicproduct.model.CommentTraitModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论数据；点击评论或者追评后的详情页面；
 * 
 * 
 */
public class CommentedInfo extends CommentInfo {
	/**
	 * String fields start as empty strings and the two picture lists start as empty ArrayLists, so
	 * readers need no null checks unless something assigns null. The two trait-tag lists below are
	 * the exception and start null.
	 */
	public String orderId = "";// 订单号
	public String commentId = ""; // 评论id
	public String userIcon = ""; // 用户头像
	public String userName = "";// 用户名称
	public String productId = "";// 产品ID
	public String productPictureUrl = "";// 商品图片链接
	public String productName = "";// 商品名称
	/**
	 * Zero until set, so an unrated comment reads as zero stars.
	 */
	public int commentRating = 0; // 星星等级
	public String commentTag = "";// 评论标签
	public String firstComment = "";// 首评内容
	public ArrayList<String> firstCommentPic = new ArrayList<String>();// 图片数组
	public String addComment = "";// 追评内容
	public ArrayList<String> addCommentPic = new ArrayList<String>();// 图片数组
	public String addCommentDate = "";// 追评时间
	public String commentDate = "";// 评论时间
	public String buttonDescribe = "";// 按钮名称
	public String buttonAction = "";// 按钮跳转连接
	public String awardDescribe = "";// 奖励信息
	public String commentDetailAction = "";// 跳转地址

	// 商品首评标签
	public List<CommentTraitModel> firstCommentTraitModels;
	// 商品追评标签
	public List<CommentTraitModel> appendCommentTraitModels;
}
