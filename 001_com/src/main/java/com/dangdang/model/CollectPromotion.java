/*
 * Serializable promotion record extending Entry, whose equality and hash use five fields:
 * promotion id, type, name, add-to-cart date and shop list. Each overridden method first passes
 * its arguments to PatchProxy with changeQuickRedirect; if the returned result is supported, that
 * value is returned, otherwise the method's own body runs. hashCode and equals read the same five
 * fields, so promotions that are equal by equals always hash alike. Title, description, arrive
 * price, rule, gift sign and gifts play no part in either method.
 */
package com.dangdang.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;

public class CollectPromotion extends Entry implements Serializable{
    private static final long serialVersionUID = 1L;
    /**
     * Hook shared by all instances, which PatchProxy.proxy checks before each method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String promotionId;
    public String promotionType;
    public String promotionName;
    public String addCartDate;
    public String promotionTitle;
    public String promotionDesc;
    public String promotionArrivePrice;
    public String promotionRule;
    public String promotionGiftSign;
    public ArrayList<GiftEntity> gifts;
    public ArrayList<ShopEntity> shopList;

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31793, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Starts from 31 plus the addCartDate hash, then folds in each later field as
        // h*31+fieldHash, with a null field counted as 0; with all five fields null this gives
        // 31*31*31*31 = 923521, and larger values wrap around within int.
        return (((((this.addCartDate == null ? 0 : this.addCartDate.hashCode()) + 31) * 31
                + (this.promotionId == null ? 0 : this.promotionId.hashCode())) * 31
                + (this.promotionName == null ? 0 : this.promotionName.hashCode())) * 31
                + (this.promotionType == null ? 0 : this.promotionType.hashCode())) * 31
                + (this.shopList != null ? this.shopList.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 31794, new Class[]{Object.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires an exact class match rather than instanceof, so a subclass instance never
        // equals a plain CollectPromotion, and equals stays symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        CollectPromotion collectPromotion = (CollectPromotion) obj;
        // Each field pair counts as equal when both sides are null or String.equals holds, and the
        // first mismatch returns false.
        if (this.addCartDate == null) {
            if (collectPromotion.addCartDate != null) {
                return false;
            }
        } else if (!this.addCartDate.equals(collectPromotion.addCartDate)) {
            return false;
        }
        if (this.promotionId == null) {
            if (collectPromotion.promotionId != null) {
                return false;
            }
        } else if (!this.promotionId.equals(collectPromotion.promotionId)) {
            return false;
        }
        if (this.promotionName == null) {
            if (collectPromotion.promotionName != null) {
                return false;
            }
        } else if (!this.promotionName.equals(collectPromotion.promotionName)) {
            return false;
        }
        if (this.promotionType == null) {
            if (collectPromotion.promotionType != null) {
                return false;
            }
        } else if (!this.promotionType.equals(collectPromotion.promotionType)) {
            return false;
        }
        // Delegates to the list's own equals, so element order and each ShopEntity's equals decide
        // the result.
        return this.shopList == null ? collectPromotion.shopList == null : this.shopList.equals(collectPromotion.shopList);
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31795, new Class[0], String.class);
        // Prints the same five fields that equality uses and omits the descriptive ones.
        return proxy.isSupported ? (String) proxy.result : "CollectPromotion [promotionId=" + this.promotionId + ", promotionType=" + this.promotionType + ", promotionName=" + this.promotionName + ", shopList=" + this.shopList + ", addCartDate=" + this.addCartDate + "]";
    }
}
