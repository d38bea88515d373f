/*
 * Reply listing for a comment: an outer total count and a list of ReplyListEntity rows, each
 * holding author, reply-target, content and like data. Row values are exposed both as public
 * fields and as getter and setter pairs, so either path reads the same value. The outer fields are
 * private and reached only through accessors whose names differ from the field name,
 * total_reply_num against total_reply_number.
 */
package com.dangdang.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class PublishBookCommentList {

	public static ChangeQuickRedirect changeQuickRedirect;

	private int total_reply_number;
	
	/**
	 * Null until setReply_list is called; getReply_list hands back this same list reference.
	 */
	private List<ReplyListEntity> reply_list;

	/**
	 * Its only constructor takes the isEmpty marker, so every row is built with a marker value;
	 * the other fields start null or zero.
	 */
	public static class ReplyListEntity {

		public static ChangeQuickRedirect changeQuickRedirect;

			/**
			 * The zero initialiser is replaced straight away by the constructor argument.
			 */
			public int isEmpty = 0;
			
			public String content;

			public String creation_date;

			public String replied_customer_id;

			public String customer_id;

			/**
			 * Kept as an int, while likeNum and isLiked are strings.
			 */
			public int is_bought;

			public String comment_id;

			public String customer_identity;

			public String customer_identity_url;

			public String customer_name;

			public String customer_logo;

			public String replied_customer_name;

			public String likeNum;

			public String isLiked;


		/**
		 * Sets only the marker; content and author fields stay null until their setters run.
		 */
		public ReplyListEntity(int isEmpty) {
			this.isEmpty = isEmpty;
		}

		/**
		 * Returns the int marker, not a boolean, despite the is-prefix.
		 */
		public int isEmpty() {
			return isEmpty;
		}

		public void setEmpty(int isEmpty) {
			this.isEmpty = isEmpty;
		}


		public String getComment_id() {
			return comment_id;
		}

		public void setComment_id(String comment_id) {
			this.comment_id = comment_id;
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

		public String getReplied_customer_id() {
			return replied_customer_id;
		}

		public void setReplied_customer_id(String replied_customer_id) {
			this.replied_customer_id = replied_customer_id;
		}

		public int getIs_bought() {
			return is_bought;
		}

		public void setIs_bought(int is_bought) {
			this.is_bought = is_bought;
		}

		public String getCustomer_id() {
			return customer_id;
		}

		public void setCustomer_id(String customer_id) {
			this.customer_id = customer_id;
		}

		public String getCustomer_identity() {
			return customer_identity;
		}

		public void setCustomer_identity(String customer_identity) {
			this.customer_identity = customer_identity;
		}
		
		public String getCustomer_identity_url() {
			return customer_identity_url;
		}

		public void setCustomer_identity_url(String customer_identity_url) {
			this.customer_identity_url = customer_identity_url;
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

		public String getReplied_customer_name() {
			return replied_customer_name;
		}

		public void setReplied_customer_name(String replied_customer_name) {
			this.replied_customer_name = replied_customer_name;
		}

		public String getLikeNum() {
			return likeNum;
		}

		public void setLikeNum(String likeNum) {
			this.likeNum = likeNum;
		}

		public String getIsLiked() {
			return isLiked;
		}

		public void setIsLiked(String isLiked) {
			this.isLiked = isLiked;
		}

	}
	
	/**
	 * Exposes total_reply_number; a count that was never set reads as zero.
	 */
	public int getTotal_reply_num() {
		return total_reply_number;
	}

	public void setTotal_reply_num(int total_reply_num) {
		this.total_reply_number = total_reply_num;
	}

	public List<ReplyListEntity> getReply_list() {
		return reply_list;
	}

	public void setReply_list(List<ReplyListEntity> reply_list) {
		this.reply_list = reply_list;
	}

}
