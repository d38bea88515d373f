/*
 * Review data model whose nested static subclasses all extend Review, so each one carries the base
 * id, text, customer, score and image fields plus its own. MyReview extends ReviewBuy and
 * therefore stacks three levels of fields. Most string fields start as "", but cust_name,
 * cust_img, total_points, points and vote start as null.
 */
package com.dangdang.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Review extends Entry {

	public static class ReviewBuy extends Review {
		public String product_id = "";
		public String product_name = "";
		public String category_path = "";
		public String img_path = "";
		public String write = "";
		/**
		 * This field hides Review.total_points, so code holding a ReviewBuy through a Review-typed
		 * reference reads the base field, not this one.
		 */
		public String total_points = "";// 星级
		public boolean has_half_star = false;
		public String order_id = "";
		public String review_id = "";
		public boolean is_b2c = false;
	}

	public static class MyReview extends ReviewBuy {
		public String sub_review_count = "";// 子评
		public String next_review = "";// 还差多少升级
		public String next_lev = "";
		public String curr_lev= "";
		public String review_count = "";// 总评数
		public String page_count = "";// 分页数
		public String total = "";// 总评数
		public String curr_level_simple = "";// 当前等级
	}

	public static class MyReviewDetail extends Review {
		public String advantage = "";
		public String defect = "";
		public String category_path = "";
		/**
		 * Starts as an empty list, so callers can append without a null check.
		 */
		public List<MyReviewDetailFeedback> feedbackList = new ArrayList<Review.MyReviewDetailFeedback>();
	}

	public static class MyReviewDetailFeedback extends Review {
		public String customer_name = "";
	}

	public static class WonderfulReview extends Review {
		public String title_filtered = "";
		public String body_filtered = "";
		public String body2_filtered = "";
	}

	public String id = "";
	public String creation_date = "";

	public String title = "";
	public String body = "";
	public String cust_name;
	public String cust_img;
	public String level = "";
	/**
	 * Unset values read as score 5.0 and feedback count -1.
	 */
	public double score = 5.0;
	public boolean isShowAll;
	public int total_feedback_num = -1;
    public String nickName = "";

	public List<ReviewImages> thumbList = new ArrayList<>();

	public String total_points; //每个用户的评星
	public Map<String, String> points;

	//评论列表点赞数
	public String vote;
}
