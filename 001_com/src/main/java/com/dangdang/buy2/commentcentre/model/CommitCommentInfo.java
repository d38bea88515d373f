/*
 * Carries what the comment-publishing form needs for one product: product identity and picture,
 * first and follow-up comment ids and content, star score, flags and lists for the merchant
 * service, customer property and merchant comment sections, order dates, category data, the bell
 * award rule and the official-commentator tip. It also holds three bell-grant rules: one for
 * text-only comments, one for comments with pictures, and a final one. Private fields go through
 * getters and setters that store references unchanged. Public fields, including the three rules
 * and the official tip, are assigned directly.
 */
package com.dangdang.buy2.commentcentre.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class CommitCommentInfo {
	public static ChangeQuickRedirect changeQuickRedirect;
	private String productId;// 商品ID
	private String productPictureUrl; // 商品图片URL
	private String productName;// 商品名称
	private String firstCommentId;// 首评论ID
	private int firstCommentRating; // 首评论星级
	private String addCommentId;// 追评论ID
	private String addCommentContent; // 追评论内容
	/**
	 * Starts at 5, so the score reads as 5 until setStar is called.
	 */
	private float star = 5f; // 评价分数
	private boolean isHaveMerchantService;// 是否有商家服务
	private boolean isHaveCustomerProperty;// 是否有顾客属性标签
	private boolean isHaveMerchantComment; //是否有商家评价
	private List<MerchantServiceInfo> merchantService; // 商家服务 哪些商家服务属性
	private List<ProductLabelInfo> productLabel; // 商品标签 哪些商品标签属性
	private String orderCreationDate;// 订单创建时间
	private String orderReceiverDate;// 订单收货时间
	private String productCategory;// 商品类别
	private String productMedium;// 商品介质
	private String productType; // 商品类型
	/**
	 * Public with no accessor. False, the default, means a follow-up comment, so it must be set to
	 * true for a first comment.
	 */
	public boolean isFirstComment; // true:首评 false:追评
	/**
	 * Public, but also reachable through getAwardRule and setAwardRule; both routes read and write
	 * the same field.
	 */
	public String awardRule; // 铃铛规则

    /**
     * Zero until setCategoryType is called.
     */
    private int categoryType = 0; // 商品大类

	/**
	 * The three rules have getters but no setters. They are assigned directly, and their getters
	 * return null until that happens.
	 */
	public CommitBellGrantRuleInfo commitRuleForText; // 评论：只有文字
	public CommitBellGrantRuleInfo commitRuleForPic; // 评论：图文
	public CommitBellGrantRuleInfo commitRuleForFinal; // 最终规则
	private String commentHint; // 评论提示语

	//商品评论是否为专卖评论人
	public boolean isOfficialCommentator;
	/**
	 * Null until assigned; its three strings are public and each may be null.
	 */
	public CommentOfficialTipBean commentOfficialTip;

	/**
	 * Nested holder for the official-commentator tip: an icon, the rights text and a tip string,
	 * all public.
	 */
	public static class CommentOfficialTipBean{
		public String icon;
		public String officialCommentatorRights;
		public String tips;
	}


	public String getProductId() {
		return productId;
	}

	public String getProductPictureUrl() {
		return productPictureUrl;
	}

	public String getProductName() {
		return productName;
	}

	public String getFirstCommentId() {
		return firstCommentId;
	}

	/**
	 * An int, unlike the float star score, so a fractional rating cannot be stored here.
	 */
	public int getFirstCommentRating() {
		return firstCommentRating;
	}

	public String getAddCommentId() {
		return addCommentId;
	}

	public String getAddCommentContent() {
		return addCommentContent;
	}

	public boolean isHaveMerchantService() {
		return isHaveMerchantService;
	}

	public boolean isHaveCustomerProperty() {
		return isHaveCustomerProperty;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes made through it show up in this
	 * object.
	 */
	public List<MerchantServiceInfo> getMerchantService() {
		return merchantService;
	}

	/**
	 * Also returns the stored list itself, so edits by the caller change this object's labels.
	 */
	public List<ProductLabelInfo> getProductLabel() {
		return productLabel;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductPictureUrl(String productPictureUrl) {
		this.productPictureUrl = productPictureUrl;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setFirstCommentId(String firstCommentId) {
		this.firstCommentId = firstCommentId;
	}

	public void setFirstCommentRating(int firstCommentRating) {
		this.firstCommentRating = firstCommentRating;
	}

	public void setAddCommentId(String addCommentId) {
		this.addCommentId = addCommentId;
	}

	public void setAddCommentContent(String addCommentContent) {
		this.addCommentContent = addCommentContent;
	}

	public void setHaveMerchantService(boolean haveMerchantService) {
		isHaveMerchantService = haveMerchantService;
	}

	public void setHaveCustomerProperty(boolean haveCustomerProperty) {
		isHaveCustomerProperty = haveCustomerProperty;
	}

	/**
	 * Stores the caller's list reference, so later changes to that list by the caller are visible
	 * here.
	 */
	public void setMerchantService(List<MerchantServiceInfo> merchantService) {
		this.merchantService = merchantService;
	}

	public void setProductLabel(List<ProductLabelInfo> productLabel) {
		this.productLabel = productLabel;
	}

	public void setOrderCreationDate(String orderCreationDate) {
		this.orderCreationDate = orderCreationDate;
	}

	public void setProductCategory(String productCategory) {
		this.productCategory = productCategory;
	}

	public void setProductMedium(String productMedium) {
		this.productMedium = productMedium;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public void setAwardRule(String awardRule) {
		this.awardRule = awardRule;
	}

	public String getOrderCreationDate() {
		return orderCreationDate;
	}

	public String getProductCategory() {
		return productCategory;
	}

	public String getProductMedium() {
		return productMedium;
	}

	public String getProductType() {
		return productType;
	}

	public String getAwardRule() {
		return awardRule;
	}

	public String getOrderReceiverDate() {
		return orderReceiverDate;
	}

	public void setOrderReceiverDate(String orderReceiverDate) {
		this.orderReceiverDate = orderReceiverDate;
	}

	public boolean isHaveMerchantComment() {
		return isHaveMerchantComment;
	}

	public void setHaveMerchantComment(boolean haveMerchantComment) {
		isHaveMerchantComment = haveMerchantComment;
	}

	public String getCommentHint() {
		return commentHint;
	}

	public void setCommentHint(String commentHint) {
		this.commentHint = commentHint;
	}

    public int getCategoryType() {
        return categoryType;
    }

    /**
     * 商品大类标识
     * @param categoryType 商品大类
     */
    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

	public void setStar(float star) {
		this.star = star;
	}

	public float getStar() {
		return star;
	}

	public CommitBellGrantRuleInfo getCommitRuleForText() {
		return commitRuleForText;
	}

	public CommitBellGrantRuleInfo getCommitRuleForPic() {
		return commitRuleForPic;
	}

	public CommitBellGrantRuleInfo getCommitRuleForFinal() {
		return commitRuleForFinal;
	}
}
