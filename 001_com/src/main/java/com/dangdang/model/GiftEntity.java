/*
 * Serializable cart gift record whose public fields are filled and read directly, with value-style
 * hashCode, equals and toString. Each of those three methods first passes its arguments to
 * PatchProxy.proxy along with the shared static changeQuickRedirect. If the result reports
 * isSupported, the method returns that result; otherwise it runs its own body. The own bodies use
 * the same ten fields: allowSelect, cartGiftItemId, dangdangPrice, giftId, giftImage, giftName,
 * isSelected, originalPrice, salePrice and stock. Every other field, such as spotPrice, giftCount
 * or product, has no effect on equality or hashing.
 */
package com.dangdang.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

/**
 * 购物车赠品
 */
public class GiftEntity implements Serializable{
	/**
	 * Static, so one redirect serves all instances; every PatchProxy.proxy call in this class
	 * receives it.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	private static final long serialVersionUID = 1L;
	public String cartGiftItemId; 	// 购物车赠品ID
	public String giftId; 			// 赠品ID
	public String giftName; 		// 赠品名称
	public String giftImage; 		// 赠品图片URL，Url中不带http，从http://开始
	public String salePrice; 		// 商品售价
	public String originalPrice; 	// 商品原价
	public String dangdangPrice; 	// 商品当当价
	public boolean isSelected; 		// 赠品是否被选中
	public boolean allowSelect; 	// 赠品是否可以被选中
	public int stock; 				// 赠品库存
	public boolean isOutStock;		// 赠品是否缺货
	public String spotPrice;		// 赠品到手价
	public String showLable; 		// 状态标签
	/**
	 * Unlike the other string fields, which start null, this one starts empty.
	 */
	public String promotion_id = ""; // 当前所属的促销活动id 需要传输支付服务
	public String promotion_type;
	public boolean isSpu = false;
	public String exchangeText;
	public int giftCount; //赠品数量
	public String giftDesc; //赠品描述
	public String giftTag;//起订标签
	public boolean isEBook = false; //是否是电子赠品
	/**
	 * Not used by equals, hashCode or toString.
	 */
	public ColorSizeEntity.CSProduct product;

	@Override
	public int hashCode() {
		// The constant and the empty argument and type arrays identify this call to PatchProxy; a
		// supported result replaces the computed hash entirely.
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31829, new Class[0], int.class);
		if (result.isSupported) {
			return (Integer) result.result;
		}

		// Seeds with 31 and maps booleans to 1231 and 1237, the values Boolean.hashCode gives.
		// Example: allowSelect false gives 31 + 1237 = 1268; each later step multiplies by 31 and
		// adds the next field's hash, with 0 for a null string.
		int hash = 31 + (this.allowSelect ? 1231 : 1237);
		hash = hash * 31 + (this.cartGiftItemId == null ? 0 : this.cartGiftItemId.hashCode());
		hash = hash * 31 + (this.dangdangPrice == null ? 0 : this.dangdangPrice.hashCode());
		hash = hash * 31 + (this.giftId == null ? 0 : this.giftId.hashCode());
		hash = hash * 31 + (this.giftImage == null ? 0 : this.giftImage.hashCode());
		hash = hash * 31 + (this.giftName == null ? 0 : this.giftName.hashCode());
		// The selection flags and stock feed the hash. Changing them on a gift held in a HashSet,
		// or used as a HashMap key, leaves it in the wrong bucket.
		hash = hash * 31 + (this.isSelected ? 1231 : 1237);
		hash = hash * 31 + (this.originalPrice == null ? 0 : this.originalPrice.hashCode());
		hash = hash * 31 + (this.salePrice == null ? 0 : this.salePrice.hashCode());
		// stock is an int and is added as is; int overflow here just wraps.
		return hash * 31 + this.stock;
	}

	@Override
	public boolean equals(Object o) {
		// o goes into the argument array, so a patch can compare it too.
		PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 31830, new Class[]{Object.class}, boolean.class);
		if (result.isSupported) {
			return (Boolean) result.result;
		}

		if (this == o) {
			return true;
		} else if (o == null) {
			return false;
		} else if (this.getClass() != o.getClass()) {
			return false;
		} else {
			GiftEntity entity = (GiftEntity) o;
			if (this.allowSelect != entity.allowSelect) {
				return false;
			} else {
				// Null-safe string comparison: two nulls match, and null against non-null fails;
				// the same pattern repeats for each string field below.
				if (this.cartGiftItemId == null) {
					if (entity.cartGiftItemId != null) {
						return false;
					}
				} else if (!this.cartGiftItemId.equals(entity.cartGiftItemId)) {
					return false;
				}

				if (this.dangdangPrice == null) {
					if (entity.dangdangPrice != null) {
						return false;
					}
				} else if (!this.dangdangPrice.equals(entity.dangdangPrice)) {
					return false;
				}

				if (this.giftId == null) {
					if (entity.giftId != null) {
						return false;
					}
				} else if (!this.giftId.equals(entity.giftId)) {
					return false;
				}

				if (this.giftImage == null) {
					if (entity.giftImage != null) {
						return false;
					}
				} else if (!this.giftImage.equals(entity.giftImage)) {
					return false;
				}

				if (this.giftName == null) {
					if (entity.giftName != null) {
						return false;
					}
				} else if (!this.giftName.equals(entity.giftName)) {
					return false;
				}

				if (this.isSelected != entity.isSelected) {
					return false;
				} else {
					if (this.originalPrice == null) {
						if (entity.originalPrice != null) {
							return false;
						}
					} else if (!this.originalPrice.equals(entity.originalPrice)) {
						return false;
					}

					if (this.salePrice == null) {
						if (entity.salePrice != null) {
							return false;
						}
					} else if (!this.salePrice.equals(entity.salePrice)) {
						return false;
					}

					// Reached only when all nine earlier fields matched.
					return this.stock == entity.stock;
				}
			}
		}
	}

	@Override
	public String toString() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31831, new Class[0], String.class);
		if (result.isSupported) {
			return (String) result.result;
		}

		// Prints the same ten fields that equality uses, with null strings shown as null.
		return "GiftEntity [cartGiftItemId=" + this.cartGiftItemId + ", giftId=" + this.giftId + ", giftName=" + this.giftName + ", giftImage=" + this.giftImage + ", salePrice=" + this.salePrice + ", originalPrice=" + this.originalPrice + ", dangdangPrice=" + this.dangdangPrice + ", isSelected=" + this.isSelected + ", allowSelect=" + this.allowSelect + ", stock=" + this.stock + "]";
	}
}
