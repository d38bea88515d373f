/*
 * Holds the id, image URL and link of a comment-section banner, set and read through plain setters
 * and getters.
 */
package com.dangdang.buy2.magicproduct.model;

import com.meituan.robust.ChangeQuickRedirect;

public class ProductCommentBannerEntity {
	public static ChangeQuickRedirect changeQuickRedirect;

	private String id;

	private String imgUrl;

	private String bannerLink;

	public void setId(String id) {
		this.id = id;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setBannerLink(String bannerLink) {
		this.bannerLink = bannerLink;
	}

	public String getId() {
		return id;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getBannerLink() {
		return bannerLink;
	}

}
