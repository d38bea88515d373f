/*
 * Plain reward data; SignInPage fills only pit, type, value, valueText, isChosen, chosen and the
 * derived state, and leaves the rest at their defaults.
 */
package com.dangdang.buy2.silver.model;

public class RewardItem {
    public static final class RewardDetail {
        public String image, title, subtitle, tag, link, description;
        public String couponMinUseValue, couponMinUseValueText, couponValue, shopId, shopName;
    }

    public RewardDetail detail;
    public int count;
    public String name;
    public boolean exchanged;
    public boolean available;
    public int threshold;
    public int level;
    public int amount;
    public int pit, type, value, state, currentDay;
    public String valueText;
    public boolean isChosen, chosen;
}
