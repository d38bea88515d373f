/*
 * Models one full product comment for the comment floor, holding the scalar fields of a comment
 * plus lists of attributes, images, videos, trait and product-attribute models, a follow-up
 * comment, and shop and audit replies. All data fields are public, and the accessors only read or
 * assign them, so nothing is parsed, copied or checked. Two booleans, the public isLast and the
 * private isPlay, start false and change only through their setters or, for isLast, a direct
 * write.
 */
package com.dangdang.buy2.magicproduct.model;

import com.dangdang.business.model.CertifiedInfoModel;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 评论
 */
public class ProductNormalCommentEntity extends CommentFloor {

	public static ChangeQuickRedirect changeQuickRedirect;

	public String commentId;// 评论ID
	public String shopId;
	public String productId;// 商品id
	public String mainProductId;
	public String custId;// 用户id
	public String score;// 评分
	public String creationDate;// 评论时间
	/**
	 * title has no getter or setter, unlike most scalar fields here, so it can only be reached as
	 * a public field.
	 */
	public String title;// 评论标题
	public String content;// 评论内容
	public String isAnonymous;// 是否匿名评论
	public String deliveryConfirmDate;// 确认收货时间
	public String isTop;// 是否置顶
	public String isWonderful;// 是否精华
	public String totalHelpfulNum;// 有用数
	public String totalUselessNum;// 无用数
	public String userHelpfulStatus;// 用户是否点击过有用 0 1
	public String userUselessStatus;// 用户是否点击过无用 0 1
	/**
	 * Kept as a string like the other counts, so a caller doing arithmetic must parse it and cope
	 * with null.
	 */
	public String totalReplyNum;
	public String orderId;// 订单id
	public String isBought;// 是否购买过此产品
	public String custName;// 用户昵称
	public String custLogo;// 用户头像
	public String custJumpUrl;// 跳转评论用户链接

	/**
	 * The shop reply and the audit reply are stored separately with their own accessors; nothing
	 * in this class chooses between them.
	 */
	public String shopReplyContent;
	public String auditReplyContent;

	public String customerIdentityUrl;
	public String categoryPath;
	/**
	 * The string form is stored independently of the productAttr and custAttr lists, so setting
	 * one never updates the others.
	 */
	public String custProductAttr;
	/**
	 * These lists are null until set; a caller must check for null before iterating, because the
	 * setters store whatever list they are given.
	 */
	public List<ProductCommentAttrEntity> productAttr;
	public List<ProductCommentAttrEntity> custAttr;
	public List<ProductCommentImageEntity> commentImage;

	/**
	 * A single follow-up comment object, null when none has been set.
	 */
	public ProductContinueCommentEntity productContinueCommentEntity;
	/**
	 * These three lists, like isOfficialCommentator, have no accessors and are set and read only
	 * as public fields.
	 */
	public List<CommentTraitModel> commentTraitModels;
	public List<ProductAttrModel> productAttrModels;
	public List<ProductCommenVideoEntity> commenVideoEntities;// 视频

	public boolean isOfficialCommentator;
	/**
	 * The only private field, so it changes only through setPlay, and it starts false on every new
	 * entity.
	 */
	private boolean isPlay = false;

	/**
	 * Setters assign the value as given, null included, with no check.
	 */
	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setMainProductId(String mainProductId) {
		this.mainProductId = mainProductId;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public void setCreationDate(String creationDate) {
		this.creationDate = creationDate;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setIsAnonymous(String isAnonymous) {
		this.isAnonymous = isAnonymous;
	}

	public void setDeliveryConfirmDate(String deliveryConfirmDate) {
		this.deliveryConfirmDate = deliveryConfirmDate;
	}

	public void setIsTop(String isTop) {
		this.isTop = isTop;
	}

	public void setIsWonderful(String isWonderful) {
		this.isWonderful = isWonderful;
	}

	public void setTotalHelpfulNum(String totalHelpfulNum) {
		this.totalHelpfulNum = totalHelpfulNum;
	}

	public void setTotalUselessNum(String totalUselessNum) {
		this.totalUselessNum = totalUselessNum;
	}

	public void setUserHelpfulStatus(String userHelpfulStatus) {
		this.userHelpfulStatus = userHelpfulStatus;
	}

	public void setUserUselessStatus(String userUselessStatus) {
		this.userUselessStatus = userUselessStatus;
	}

	public void setTotalReplyNum(String totalReplyNum) {
		this.totalReplyNum = totalReplyNum;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setIsBought(String isBought) {
		this.isBought = isBought;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public void setCustLogo(String custLogo) {
		this.custLogo = custLogo;
	}

	public void setCustJumpUrl(String custJumpUrl) {
		this.custJumpUrl = custJumpUrl;
	}

	public void setShopReplyContent(String shopReplyContent) {
		this.shopReplyContent = shopReplyContent;
	}

	public void setAuditReplyContent(String auditReplyContent) {
		this.auditReplyContent = auditReplyContent;
	}

	public void setCustomerIdentityUrl(String customerIdentityUrl) {
		this.customerIdentityUrl = customerIdentityUrl;
	}

	public void setCategoryPath(String categoryPath) {
		this.categoryPath = categoryPath;
	}

	public void setCustProductAttr(String custProductAttr) {
		this.custProductAttr = custProductAttr;
	}

	/**
	 * Stores the caller's list reference, so later changes to that list show through
	 * getProductAttr.
	 */
	public void setProductAttr(List<ProductCommentAttrEntity> productAttr) {
		this.productAttr = productAttr;
	}

	public void setCustAttr(List<ProductCommentAttrEntity> custAttr) {
		this.custAttr = custAttr;
	}

	public void setCommentImage(List<ProductCommentImageEntity> commentImage) {
		this.commentImage = commentImage;
	}

	public String getCommentId() {
		return commentId;
	}

	public String getShopId() {
		return shopId;
	}

	public String getProductId() {
		return productId;
	}

	public String getMainProductId() {
		return mainProductId;
	}

	public String getCustId() {
		return custId;
	}

	public String getScore() {
		return score;
	}

	public String getCreationDate() {
		return creationDate;
	}

	public String getContent() {
		return content;
	}

	public String getIsAnonymous() {
		return isAnonymous;
	}

	public String getDeliveryConfirmDate() {
		return deliveryConfirmDate;
	}

	public String getIsTop() {
		return isTop;
	}

	public String getIsWonderful() {
		return isWonderful;
	}

	public String getTotalHelpfulNum() {
		return totalHelpfulNum;
	}

	public String getTotalUselessNum() {
		return totalUselessNum;
	}

	public String getUserHelpfulStatus() {
		return userHelpfulStatus;
	}

	public String getUserUselessStatus() {
		return userUselessStatus;
	}

	public String getTotalReplyNum() {
		return totalReplyNum;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getIsBought() {
		return isBought;
	}

	public String getCustName() {
		return custName;
	}

	public String getCustLogo() {
		return custLogo;
	}

	public String getCustJumpUrl() {
		return custJumpUrl;
	}

	public String getShopReplyContent() {
		return shopReplyContent;
	}

	public String getAuditReplyContent() {
		return auditReplyContent;
	}

	public String getCustomerIdentityUrl() {
		return customerIdentityUrl;
	}

	public String getCategoryPath() {
		return categoryPath;
	}

	public String getCustProductAttr() {
		return custProductAttr;
	}

	/**
	 * Returns the live list rather than a copy, so a caller that edits it changes this entity.
	 */
	public List<ProductCommentAttrEntity> getProductAttr() {
		return productAttr;
	}

	public List<ProductCommentAttrEntity> getCustAttr() {
		return custAttr;
	}

	public List<ProductCommentImageEntity> getCommentImage() {
		return commentImage;
	}

	public ProductContinueCommentEntity getProductContinueCommentEntity() {
		return productContinueCommentEntity;
	}

	public void setProductContinueCommentEntity(ProductContinueCommentEntity productContinueCommentEntity) {
		this.productContinueCommentEntity = productContinueCommentEntity;
	}

	/**
	 * A public field that shares its name with its getter, which Java allows; it starts false and
	 * can be set directly or through setLast.
	 */
	public boolean isLast = false;

	public boolean isLast() {
		return isLast;
	}

	/**
	 * The parameter shadows the field, so the this qualifier is needed; without it the assignment
	 * would only change the parameter.
	 */
	public void setLast(boolean isLast) {
		this.isLast = isLast;
	}


	/**
	 * Declared after the accessors but still a field like the others, so it is null until
	 * setCertifiedModel or a direct write assigns it.
	 */
	public CertifiedInfoModel certifiedModel;

	public void setCertifiedModel(CertifiedInfoModel certifiedModel) {
		this.certifiedModel = certifiedModel;
	}

	public CertifiedInfoModel getCertifiedModel() {
		return certifiedModel;
	}

	public boolean isPlay() {
		return isPlay;
	}

	/**
	 * As in setLast, the parameter shadows the field, so the this qualifier is what makes the
	 * write reach isPlay.
	 */
	public void setPlay(boolean isPlay) {
		this.isPlay = isPlay;
	}
}
