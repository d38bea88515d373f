/*
 * Serializable value object tying a shop id to that shop's coupon list, with equality, hashing and
 * text output all built from both fields.
 */
package com.dangdang.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CartCoupon implements Serializable {

	private static final long serialVersionUID = 1L;
	private String shopId;// 店铺ID
	private ArrayList<CouponItem> couponItems;//优惠券列表

	/**
	 * Objects match only when of the exact same class and both fields are equal, null matching
	 * null; the coupon lists compare element by element.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CartCoupon other = (CartCoupon) obj;
		if (couponItems == null) {
			if (other.couponItems != null)
				return false;
		} else if (!couponItems.equals(other.couponItems))
			return false;
		if (shopId == null) {
			if (other.shopId != null)
				return false;
		} else if (!shopId.equals(other.shopId))
			return false;
		return true;
	}

	public ArrayList<CouponItem> getCouponItems() {
		return couponItems;
	}

	public String getShopId() {
		return shopId;
	}

	@Override
	public int hashCode() {
		// Folds both field hashes with the multiplier 31, null counting as 0, so equal objects
		// hash alike; both null gives 31*(31*1+0)+0 = 961.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((couponItems == null) ? 0 : couponItems.hashCode());
		result = prime * result + ((shopId == null) ? 0 : shopId.hashCode());
		return result;
	}

	public void setCouponItems(ArrayList<CouponItem> couponItems) {
		this.couponItems = couponItems;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	@Override
	public String toString() {
		return "CartCoupon [shopId=" + shopId + ", couponItems=" + couponItems + "]";
	}

}
