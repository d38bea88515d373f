/*
 * Reply list for a book comment: a total count plus reply entries, each holding the author and the
 * replied-to user, an identity label, and helpful and useless counts with user status fields. An
 * entry can instead be a placeholder, marked through its isEmpty flag.
 */
package com.dangdang.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class BookCommentList {

	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * The field is total_reply_number while its accessors say total_reply_num, so anything that
	 * maps by field name uses the longer name.
	 */
	private int total_reply_number;
	/**
	 * This field has no default, so the list is null until it is set.
	 */
	private List<ReplyListEntity> reply_list;

	/**
	 * 回复总数
	 */
	public int getTotal_reply_num() {
		return total_reply_number;
	}

	public void setTotal_reply_num(int total_reply_num) {
		this.total_reply_number = total_reply_num;
	}

	/**
	 * 回复列表
	 */
	public List<ReplyListEntity> getReply_list() {
		return reply_list;
	}

	public void setReply_list(List<ReplyListEntity> reply_list) {
		this.reply_list = reply_list;
	}

	/**
	 * There is no no-argument constructor, so every instance must be created with its isEmpty
	 * flag.
	 */
	public static class ReplyListEntity{
		public static ChangeQuickRedirect changeQuickRedirect;

		/**0:正常数据 1:空数据 代表暂无数据**/
		private int isEmpty = 0;
		private String commentId;
		/**
		 * reply_id has a getter but no setter, and it is kept separate from commentId.
		 */
		private String reply_id;
		private String customer_identity_url;
		/**
		 * 回复内容
		 */
		private String content;
		/**
		 * 时间
		 */
		private String creation_date;
		/**
		 * 发评论的人id
		 */
		private String customer_id;
		/**
		 * 发评论的人昵称
		 */
		private String customer_name;
		/**
		 * 头像
		 */
		private String customer_logo;
		/**
		 * 被回复的人id
		 */
		private String replied_customer_id;
		/**
		 * 被回复的人昵称
		 */
		private String replied_customer_name;
		private String customer_identity;
		/**
		 * The vote counts and user status values are public fields with no accessors.
		 */
		public int total_helpful_num;
		public int total_useless_num;
		public int user_helpful_status;
		public int user_useless_status;

		public String getReply_id() {
			return reply_id;
		}

		public String getCustomer_identity_url() {
			return customer_identity_url;
		}

		public void setCustomer_identity_url(String customer_identity_url) {
			this.customer_identity_url = customer_identity_url;
		}

		/**
		 * Passing 1, as in new ReplyListEntity(1), builds a placeholder entry whose other fields
		 * stay null.
		 */
		public ReplyListEntity(int isEmpty){
			this.isEmpty = isEmpty;
		}

		/**
		 * Returns the raw int flag, not a boolean, so test it against 0 or 1.
		 */
		public int isEmpty(){
			return isEmpty;
		}

		/**
		 * Lets an entry be switched between real and placeholder after it is created.
		 */
		public void setEmpty(int isEmpty){
			this.isEmpty = isEmpty;
		}

		public String getCommentId() {
			return commentId;
		}

		public void setCommentId(String commentId) {
			this.commentId = commentId;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getCreation_date() {
			return creation_date;
		}

		public void setCreation_date(String creation_date) {
			this.creation_date = creation_date;
		}

		public String getCustomer_id() {
			return customer_id;
		}

		public void setCustomer_id(String customer_id) {
			this.customer_id = customer_id;
		}

		public String getCustomer_name() {
			return customer_name;
		}

		public void setCustomer_name(String customer_name) {
			this.customer_name = customer_name;
		}

		public String getCustomer_logo() {
			return customer_logo;
		}

		public void setCustomer_logo(String customer_logo) {
			this.customer_logo = customer_logo;
		}

		public String getReplied_customer_id() {
			return replied_customer_id;
		}

		public void setReplied_customer_id(String replied_customer_id) {
			this.replied_customer_id = replied_customer_id;
		}

		public String getReplied_customer_name() {
			return replied_customer_name;
		}

		public void setReplied_customer_name(String replied_customer_name) {
			this.replied_customer_name = replied_customer_name;
		}

		public String getCustomer_identity() {
			return customer_identity;
		}

		public void setCustomer_identity(String customer_identity) {
			this.customer_identity = customer_identity;
		}
	}
}
