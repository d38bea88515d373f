/*
 * Describes one gift-package option with its id, name, price, three image URLs and eco-package and
 * selected flags. It has no SerializedName keys, so Gson maps JSON keys to the field names as
 * written, such as isGreenPackage and isSelect. It is Serializable so whole objects can go through
 * Java serialization.
 */
package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class GiftPackageListEntity implements Serializable {

	/**
	 * Static, so neither Java serialization nor Gson's default mapping includes it.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	private String mediumImageUrl;
	private int packageId;
	private String packageName;
	private String packagePrice;
	private String bigImageUrl;
	private boolean isGreenPackage;// 是否是环保套装
	private String littleImageUrl;
	/**
	 * setSelect writes only this object's flag, so marking one option selected does not clear the
	 * others; any one-choice rule must be kept by the caller.
	 */
	private boolean isSelect;// 是否是选中

	public String getMediumImageUrl() {
		return mediumImageUrl;
	}

	public void setMediumImageUrl(String mediumImageUrl) {
		this.mediumImageUrl = mediumImageUrl;
	}

	public boolean isGreenPackage() {
		return this.isGreenPackage;
	}

	public void setGreenPackage(boolean isGreenPackage) {
		this.isGreenPackage = isGreenPackage;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean select) {
		isSelect = select;
	}

	public int getPackageId() {
		return this.packageId;
	}

	public String getPackageName() {
		return this.packageName;
	}

	public String getPackagePrice() {
		return this.packagePrice;
	}

	public String getBigImageUrl() {
		return this.bigImageUrl;
	}

	public String getLittleImageUrl() {
		return this.littleImageUrl;
	}

	public void setPackageId(int packageId) {
		this.packageId = packageId;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setPackagePrice(String packagePrice) {
		this.packagePrice = packagePrice;
	}

	public void setBigImageUrl(String bigImageUrl) {
		this.bigImageUrl = bigImageUrl;
	}

	public void setLittleImageUrl(String littleImageUrl) {
		this.littleImageUrl = littleImageUrl;
	}
}
