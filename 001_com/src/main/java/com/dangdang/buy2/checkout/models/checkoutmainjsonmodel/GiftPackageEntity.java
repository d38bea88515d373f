/*
 * Wraps the gift-package section of the checkout response: Gson fills mainPage and subPage from
 * the keys of the same names, and either stays null when its key is missing.
 */
package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class GiftPackageEntity {

	public static ChangeQuickRedirect changeQuickRedirect;

	@SerializedName("mainPage")
	private GiftCardMainPage mainPage;
	@SerializedName("subPage")
	private GiftCardSubPage subPage;

	public GiftCardSubPage getSubPage() {
		return subPage;
	}

	public void setSubPage(GiftCardSubPage subPage) {
		this.subPage = subPage;
	}

	public GiftCardMainPage getMainPage() {
		return mainPage;
	}

	public void setMainPage(GiftCardMainPage mainPage) {
		this.mainPage = mainPage;
	}
}
