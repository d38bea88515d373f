/*
 * Serializable record of a gift entry: ids, name, image, three price strings, stock, selection
 * flags and a linked product spec. equals, hashCode and toString all use the same ten fields:
 * allowSelect, cartGiftItemId, dangdangPrice, giftId, giftImage, giftName, isSelected,
 * originalPrice, salePrice and stock. remark, productSpec, isDefault and isHidden are left out, so
 * two records that differ only in those count as equal.
 */
package com.dangdang.live.colorSize;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public final class GiftEntity2 implements Serializable {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Public and mutable; changing any of the ten compared fields while the object sits in a
     * hash-based collection changes its hash.
     */
    public String cartGiftItemId;
    public String dangdangPrice;
    public String giftId;
    public String giftImage;
    public String giftName;
    public boolean isSelected;
    public String originalPrice;
    public String remark = "";
    public String salePrice;
    public int stock;
    /**
     * Fixed serial id; changing it makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1;
    /**
     * Serialized with the record, so a non-null spec must itself be Serializable or writing throws
     * NotSerializableException.
     */
    public ColorSizeEntity2.CSProduct productSpec;
    public boolean isDefault = false;
    public boolean isHidden = false;
    public boolean allowSelect;

    public final int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30368, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Starts from 1231 or 1237 for allowSelect plus 31, then for each later field multiplies
        // by 31 and adds that field's hash: 0 for a null string, 1231/1237 for isSelected, and
        // stock as is. Example: allowSelect false gives 1268; a null cartGiftItemId then gives
        // 1268*31+0 = 39308. Later steps overflow and wrap as int arithmetic does.
        return (((((((((((((((((((this.allowSelect ? 1231 : 1237) + 31) * 31) + (this.cartGiftItemId == null ? 0 : this.cartGiftItemId.hashCode())) * 31) + (this.dangdangPrice == null ? 0 : this.dangdangPrice.hashCode())) * 31) + (this.giftId == null ? 0 : this.giftId.hashCode())) * 31) + (this.giftImage == null ? 0 : this.giftImage.hashCode())) * 31) + (this.giftName == null ? 0 : this.giftName.hashCode())) * 31) + (this.isSelected ? 1231 : 1237)) * 31) + (this.originalPrice == null ? 0 : this.originalPrice.hashCode())) * 31) + (this.salePrice == null ? 0 : this.salePrice.hashCode())) * 31) + this.stock;
    }

    public final boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 30369, new Class[]{Object.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (this == obj) {
            return true;
        } else {
            if (obj == null) {
                return false;
            }
            // Requires the exact same runtime class rather than instanceof, so only another
            // GiftEntity2 can match.
            if (getClass() != obj.getClass()) {
                return false;
            }
            GiftEntity2 giftEntity = (GiftEntity2) obj;
            if (this.allowSelect != giftEntity.allowSelect) {
                return false;
            }
            // Each string is compared null-safely: two nulls match, a null and a non-null never
            // do.
            if (this.cartGiftItemId == null) {
                if (giftEntity.cartGiftItemId != null) {
                    return false;
                }
            } else if (!this.cartGiftItemId.equals(giftEntity.cartGiftItemId)) {
                return false;
            }
            if (this.dangdangPrice == null) {
                if (giftEntity.dangdangPrice != null) {
                    return false;
                }
            } else if (!this.dangdangPrice.equals(giftEntity.dangdangPrice)) {
                return false;
            }
            if (this.giftId == null) {
                if (giftEntity.giftId != null) {
                    return false;
                }
            } else if (!this.giftId.equals(giftEntity.giftId)) {
                return false;
            }
            if (this.giftImage == null) {
                if (giftEntity.giftImage != null) {
                    return false;
                }
            } else if (!this.giftImage.equals(giftEntity.giftImage)) {
                return false;
            }
            if (this.giftName == null) {
                if (giftEntity.giftName != null) {
                    return false;
                }
            } else if (!this.giftName.equals(giftEntity.giftName)) {
                return false;
            }
            if (this.isSelected != giftEntity.isSelected) {
                return false;
            }
            if (this.originalPrice == null) {
                if (giftEntity.originalPrice != null) {
                    return false;
                }
            } else if (!this.originalPrice.equals(giftEntity.originalPrice)) {
                return false;
            }
            if (this.salePrice == null) {
                if (giftEntity.salePrice != null) {
                    return false;
                }
            } else if (!this.salePrice.equals(giftEntity.salePrice)) {
                return false;
            }
            if (this.stock != giftEntity.stock) {
                return false;
            }
            // Reached only when all ten fields match, which keeps equals consistent with hashCode.
            return true;
        }
    }

    public final String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30370, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Null strings print as the word null through string concatenation.
        return "GiftEntity [cartGiftItemId=" + this.cartGiftItemId + ", giftId=" + this.giftId + ", giftName=" + this.giftName + ", giftImage=" + this.giftImage + ", salePrice=" + this.salePrice + ", originalPrice=" + this.originalPrice + ", dangdangPrice=" + this.dangdangPrice + ", isSelected=" + this.isSelected + ", allowSelect=" + this.allowSelect + ", stock=" + this.stock + "]";
    }
}
