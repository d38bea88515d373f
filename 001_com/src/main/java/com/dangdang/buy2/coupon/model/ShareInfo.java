/*
 * Holds a share link, which Gson fills from the key share_url.
 */
package com.dangdang.buy2.coupon.model;

import com.google.gson.annotations.SerializedName;

public final class ShareInfo {

	@SerializedName("share_url")
    private String shareUrl;
	
	public final String getShareUrl() {
		return shareUrl;
	}
}
