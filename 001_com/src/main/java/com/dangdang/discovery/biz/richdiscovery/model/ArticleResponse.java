/*
 * Gson binding for an article response. @SerializedName maps each JSON key onto a private field,
 * and the nested types hold the article info, the share data and each recommended product. Every
 * class here implements Serializable, so the whole graph can pass through Java serialization. Keys
 * absent from the JSON leave their fields at Java defaults (null for objects and lists, 0 or false
 * for primitives), so getInfo, getShareInfo and getRecommendProducts may return null.
 */
package com.dangdang.discovery.biz.richdiscovery.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ArticleResponse implements Serializable {
	@SerializedName("info")
	private ArticleInfo info;
	/**
	 * The annotation, not the field name, must match the wire key nextarticleID, so renaming the
	 * field changes nothing on the wire.
	 */
	@SerializedName("nextarticleID")
	private String nextArticleId;
	@SerializedName("recommendProducts")
	private List<RecommendProduct2> recommendProducts;
	@SerializedName("shareInfo")
	private ShareInfo shareInfo;

	public static class RecommendProduct2 implements Serializable {
		/**
		 * wantRead is the only field of a recommended product with a setter, so callers can change
		 * the want-to-read state after parsing while the other fields stay as parsed.
		 */
		@SerializedName("isWantRead")
		private boolean wantRead;
		@SerializedName("productId")
		private String productId;
		@SerializedName("productImageUrl")
		private String imageUrl;
		@SerializedName("productName")
		private String name;
		@SerializedName("productPrice")
		private String price;
		/**
		 * startNum is parsed as a float, so a fractional value such as 4.5 keeps its fraction.
		 */
		@SerializedName("startNum")
		private float startNum;

		public final boolean isWantRead() {
			return this.wantRead;
		}

		public final void setWantRead(boolean wantRead) {
			this.wantRead = wantRead;
		}

		public final String getProductId() {
			return this.productId;
		}

		public final String getImageUrl() {
			return this.imageUrl;
		}

		public final String getName() {
			return this.name;
		}

		public final String getPrice() {
			return this.price;
		}

		public final float getStartNum() {
			return this.startNum;
		}
	}

	public static final class ArticleInfo implements Serializable {
		@SerializedName("authorAuthIcon")
		private String authorAuthIcon;
		@SerializedName("authorAvatar")
		private String authorAvatar;
		@SerializedName("authorId")
		private String authorId;
		@SerializedName("authorJumpUrl")
		private String authorJumpUrl;
		@SerializedName("authorName")
		private String authorName;
		@SerializedName("commentJump")
		private String commentJump;
		@SerializedName("commentNum")
		private int commentNum;
		@SerializedName("desc")
		private String desc;
		/**
		 * isAttention is the one author flag with a setter, which lets the attention state change
		 * after parsing.
		 */
		@SerializedName("isAttention")
		private boolean isAttention;
		@SerializedName("isPraise")
		private boolean isPraised;
		@SerializedName("praiseNum")
		private int praiseNum;
		@SerializedName("title")
		private String title;
		@SerializedName("videoId")
		private String videoId;
		@SerializedName("videoImgUrl")
		private String videoImgUrl;
		@SerializedName("videoRate")
		private String videoRate;
		@SerializedName("videoUrl")
		private String videoUrl;

		public final String getAuthorId() {
			return this.authorId;
		}

		public final String getAuthorName() {
			return this.authorName;
		}

		public final String getAuthorAvatar() {
			return this.authorAvatar;
		}

		public final String getAuthorAuthIcon() {
			return this.authorAuthIcon;
		}

		public final boolean isAttention() {
			return this.isAttention;
		}

		public final void setAttention(boolean isAttention) {
			this.isAttention = isAttention;
		}

		public final String getAuthorJumpUrl() {
			return this.authorJumpUrl;
		}

		public final String getTitle() {
			return this.title;
		}

		public final String getDesc() {
			return this.desc;
		}

		public final int getCommentNum() {
			return this.commentNum;
		}

		public final String getCommentJump() {
			return this.commentJump;
		}

		public final int getPraiseNum() {
			return this.praiseNum;
		}

		public final void setPraiseNum(int praiseNum) {
			this.praiseNum = praiseNum;
		}

		public final boolean isPraised() {
			return this.isPraised;
		}

		/**
		 * markPraised only ever sets the flag to true, and nothing here clears it. It does not
		 * change praiseNum, which callers update through setPraiseNum.
		 */
		public final void markPraised() {
			this.isPraised = true;
		}

		public final String getVideoUrl() {
			return this.videoUrl;
		}

		public final String getVideoImgUrl() {
			return this.videoImgUrl;
		}

		public final String getVideoRate() {
			return this.videoRate;
		}

		public final String getVideoId() {
			return this.videoId;
		}
	}

	public static final class ShareInfo implements Serializable {
		/**
		 * Share keys use snake_case except shareNum, and each annotation must match its wire key
		 * exactly.
		 */
		@SerializedName("share_content")
		private String shareContent;
		@SerializedName("share_h5_url")
		private String shareH5Url;
		@SerializedName("shareNum")
		private int shareNum;

		public final int getShareNum() {
			return this.shareNum;
		}

		/**
		 * setShareNum overwrites the parsed count. No other share field can change after parsing.
		 */
		public final void setShareNum(int shareNum) {
			this.shareNum = shareNum;
		}

		public final String getShareContent() {
			return this.shareContent;
		}

		public final String getShareH5Url() {
			return this.shareH5Url;
		}
	}

	public final ArticleInfo getInfo() {
		return this.info;
	}

	public final ShareInfo getShareInfo() {
		return this.shareInfo;
	}

	public final String getNextArticleId() {
		return this.nextArticleId;
	}

	public final List<RecommendProduct2> getRecommendProducts() {
		return this.recommendProducts;
	}
}
