package com.dangdang.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One book comment as the comment detail answer holds it; Gson fills the fields by name.
 */
public class BookCommentInfo {

	private String comment_id;
	private String product_id;
	private String main_product_id;
	private String shop_id;
	private String cust_id;
	private String cust_name;
	private String cust_logo;
	private String cust_desc;
	private String customer_identity_url;
	/** "1" when the comment is anonymous */
	private String is_anonymous;
	private String score;
	private String title;
	private String content;
	private String creation_date;
	/** "1" when the comment is pinned */
	private String is_top;
	/** "1" when the comment is marked wonderful */
	private String is_wonderful;
	/** 1 when the reader follows the author */
	private int is_follow;
	private int is_reveal_key;
	public int is_editable;
	private int total_helpful_num;
	private int total_useless_num;
	private int total_reply_number;
	/** 1 when the reader marked the comment helpful */
	private int user_helpful_status;
	/** 1 when the reader marked the comment useless */
	private int user_useless_status;
	private String product_name;
	private String product_img;
	private String author_name;
	public String first_reply_content;
	public String second_reply_content;
	public EbookInfo ebook_info;
	public PriceInfo price_info;
	/** "0" when the product has no sku to choose */
	public String is_sku;
	public CartInfo cart_info;
	private List<CommentImageEntity> comment_image;
	private ContinueCommentsEntity continue_comments;
	/** Paragraphs and pictures of a long comment */
	private List<RichModel> long_content;

	public String getComment_id() {
		return comment_id;
	}

	public String getProduct_id() {
		return product_id;
	}

	public String getMain_product_id() {
		return main_product_id;
	}

	public String getShop_id() {
		return shop_id;
	}

	public String getCust_id() {
		return cust_id;
	}

	public String getCust_name() {
		return cust_name;
	}

	public String getCust_logo() {
		return cust_logo;
	}

	public String getCust_desc() {
		return cust_desc;
	}

	public String getCustomer_identity_url() {
		return customer_identity_url;
	}

	public String getIs_anonymous() {
		return is_anonymous;
	}

	public String getScore() {
		return score;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getCreation_date() {
		return creation_date;
	}

	public String getIs_top() {
		return is_top;
	}

	public String getIs_wonderful() {
		return is_wonderful;
	}

	public int getIs_follow() {
		return is_follow;
	}

	public void setIs_follow(int is_follow) {
		this.is_follow = is_follow;
	}

	public int getIs_reveal_key() {
		return is_reveal_key;
	}

	public int getTotal_helpful_num() {
		return total_helpful_num;
	}

	public void setTotal_helpful_num(int total_helpful_num) {
		this.total_helpful_num = total_helpful_num;
	}

	public int getTotal_useless_num() {
		return total_useless_num;
	}

	public void setTotal_useless_num(int total_useless_num) {
		this.total_useless_num = total_useless_num;
	}

	public void setTotal_reply_number(int total_reply_number) {
		this.total_reply_number = total_reply_number;
	}

	public int getUser_helpful_status() {
		return user_helpful_status;
	}

	public int getUser_useless_status() {
		return user_useless_status;
	}

	/** Whether the reader marked this comment helpful. */
	public boolean getHelpfulStatus() {
		return user_helpful_status == 1;
	}

	/** Whether the reader marked this comment useless. */
	public boolean getHelplessStatus() {
		return user_useless_status == 1;
	}

	public String getProduct_name() {
		return product_name;
	}

	public String getProduct_img() {
		return product_img;
	}

	public String getAuthor_name() {
		return author_name;
	}

	public List<CommentImageEntity> getComment_image() {
		return comment_image;
	}

	public ContinueCommentsEntity getContinue_comments() {
		return continue_comments;
	}

	/** The long comment's paragraphs; empty when the answer has none. */
	public List<RichModel> getLongContent() {
		return long_content != null ? long_content : new ArrayList<RichModel>();
	}

	public static class CommentImageEntity {
		private String small_img;
		private String big_img;

		public String getSmall_img() {
			return small_img;
		}

		public String getBig_img() {
			return big_img;
		}
	}

	/** A follow-up comment added after the first one. */
	public static class ContinueCommentsEntity {
		/** Label shown above the follow-up, such as when it was added */
		private String text;
		private String content;
		private List<CommentImageEntity> images;

		public String getText() {
			return text;
		}

		public String getContent() {
			return content;
		}

		public List<CommentImageEntity> getImages() {
			return images;
		}
	}

	public static class EbookInfo {
		public String ebook_product_id;
		public PriceInfo price;
	}

	public static class PriceInfo {
		public String sale_price;
	}

	public static class CartInfo {
		/** "0" when the product can't be added to the cart; add_cart_tips then says why */
		public String add_cart_button_enabled;
		public String add_cart_tips;
	}
}
