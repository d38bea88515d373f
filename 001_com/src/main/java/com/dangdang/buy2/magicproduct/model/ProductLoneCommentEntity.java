/*
 * Holds the data for one product comment under CommentFloor, with scores, counts, flags and dates
 * all kept as raw strings and the commenter's certification kept as a CertifiedInfoModel. Every
 * field is public, so callers can read or write it directly or through the getter and setter
 * pairs. Several fields, from orderId through isOfficialCommentator, have no accessors and can
 * only be reached directly. No method parses, checks or copies anything, so each value stays
 * exactly as stored, including null.
 */
package com.dangdang.buy2.magicproduct.model;

import com.dangdang.business.model.CertifiedInfoModel;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 单条评论项
 */
public class ProductLoneCommentEntity extends CommentFloor {

	/**
	 * Static hook shared by every instance, which the Robust patching runtime can assign; the
	 * floor classes pass it to PatchProxy when deciding whether a patch replaces a method.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	public String commentId;// 评论ID

	public String productId;// 商品id
	public String mainProductId;
	public String custId;// 用户id
	public String score;// 评分
	public String creationDate;// 评论时间
	public String content;// 评论内容
	/**
	 * Counts stay strings here, so a caller that needs arithmetic must parse them and handle null
	 * or non-numeric text itself.
	 */
	public String totalHelpfulNum;// 有用数
	public String totalUselessNum;// 无用数
	public String userHelpfulStatus;// 用户是否点击过有用 0 1
	public String userUselessStatus;// 用户是否点击过无用 0 1
	public String isPraised;//是否点赞
	public String totalReplyNum;
	public String custDesc;
	public String isBought;// 是否购买过此产品
	public String custName;// 用户昵称
	public String custLogo;// 用户头像
	public String customerIdentityUrl;
	public String categoryPath;
	public String title;
	/**
	 * isTop and isWonderful are flag strings; nothing in this class turns them into booleans, so
	 * their encoding is whatever the producer stored.
	 */
	public String isTop;
	public String isWonderful;
	public String longCommentCount;
	public String custJumpUrl;
	public String custIdentity;//用户最大身份Id
	public CertifiedInfoModel certifiedModel;//最大身份
	/**
	 * From here to isOfficialCommentator there are no accessors, so code that only uses the
	 * getters and setters will not see or change these values.
	 */
	public String orderId;
	public String isAnonymous;
	public String shopReplyContent;
	public String shopId;
	/**
	 * Being a primitive, this reads false until something sets it, while the String fields start
	 * as null.
	 */
	public boolean isOfficialCommentator;

	/**
	 * Each getter returns its field as stored, or null when it was never set; nothing is trimmed
	 * or given a default.
	 */
	public String getCommentId() {
		return commentId;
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

	public String getIsPraised() {
		return isPraised;
	}

	public String getTotalReplyNum() {
		return totalReplyNum;
	}

	public String getCustDesc() {
		return custDesc;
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

	public String getCustomerIdentityUrl() {
		return customerIdentityUrl;
	}

	public String getCategoryPath() {
		return categoryPath;
	}

	public String getTitle() {
		return title;
	}

	public String getIsTop() {
		return isTop;
	}

	public String getIsWonderful() {
		return isWonderful;
	}

	public String getLongCommentCount() {
		return longCommentCount;
	}

	public String getCustJumpUrl() {
		return custJumpUrl;
	}

	/**
	 * Setters assign without any check, and because the fields are public a direct write skips
	 * them, so no rule can depend on a setter having been called.
	 */
	public void setCommentId(String commentId) {
		this.commentId = commentId;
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

	public void setIsPraised(String isPraised) {
		this.isPraised = isPraised;
	}

	public void setTotalReplyNum(String totalReplyNum) {
		this.totalReplyNum = totalReplyNum;
	}

	public void setCustDesc(String custDesc) {
		this.custDesc = custDesc;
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

	public void setCustomerIdentityUrl(String customerIdentityUrl) {
		this.customerIdentityUrl = customerIdentityUrl;
	}

	public void setCategoryPath(String categoryPath) {
		this.categoryPath = categoryPath;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setIsTop(String isTop) {
		this.isTop = isTop;
	}

	public void setIsWonderful(String isWonderful) {
		this.isWonderful = isWonderful;
	}

	public void setLongCommentCount(String longCommentCount) {
		this.longCommentCount = longCommentCount;
	}

	public void setCustJumpUrl(String custJumpUrl) {
		this.custJumpUrl = custJumpUrl;
	}

	/**
	 * Returns the stored reference itself, so changes made through it are visible on this entity.
	 */
	public CertifiedInfoModel getCertifiedModel() {
		return certifiedModel;
	}

	public void setCertifiedModel(CertifiedInfoModel certifiedModel) {
		this.certifiedModel = certifiedModel;
	}
}
