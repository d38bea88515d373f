package com.dangdang.buy2.model;

import java.util.ArrayList;
import java.util.List;

public class NewCommentModel {
	
	
	public String date;        //评论日期
	public String helpNum;     //赞数量
	public String isLike;      //赞标注
	public String isReply;     //回复标注
	public String reply;    	  //回复内容
	public String replyId;     //回复ID
	public String replyNum;    //回复数量
	public String replyUserId; //回复用户ID
	public String replyUserName;  //回复用户名称
	public String toReplyId;    //当前回复ID
	public String toTopReplyId;  //最顶层评论ID 
	public String userIcon;       //用户头像
	public String userId;        //用户ID
	public String userName;      //用户名称
	/**
	 * Starts empty, never null; each child is a full NewCommentModel, so replies can nest to any
	 * depth.
	 */
	public List<NewCommentModel> subList=new ArrayList<NewCommentModel>();  //子评论
	
	
	
	
}
