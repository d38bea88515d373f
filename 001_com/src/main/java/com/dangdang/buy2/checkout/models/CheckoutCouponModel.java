/*
 * A plain serializable holder for a coupon section: the groups of coupons in couponAll, together
 * with tip texts, the used money string and the list of used counts.
 */
package com.dangdang.buy2.checkout.models;

import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.CouponEntity;

import java.io.Serializable;
import java.util.List;

public class CheckoutCouponModel implements Serializable {
    public List<CouponEntity.SubPageEntity.CouponAllEntity> couponAll;
    public boolean isWarningMsgCanClose;
    public String ruleTips;
    public String tips;
    public String usedMoney;
    public List<String> usedNum;
}
