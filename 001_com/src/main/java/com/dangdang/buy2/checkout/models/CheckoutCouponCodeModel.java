/*
 * Serializable holder for discount-code state: rule tips, whether they can close, used amount and
 * used codes.
 */
package com.dangdang.buy2.checkout.models;

import java.io.Serializable;
import java.util.List;

public class CheckoutCouponCodeModel implements Serializable {
    public String discountCodeRuleTips;
    public boolean isRuleTipsCanClose;
    public String usedMoney;
    public List<String> usedNum;
}
