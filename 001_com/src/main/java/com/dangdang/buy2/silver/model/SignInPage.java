package com.dangdang.buy2.silver.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * Plain holder. pageSize starts at 1, not 0, while days and every flag start at zero or false.
 */
public class SignInPage {
    public static ChangeQuickRedirect redirect;
    public static final class SignInDay {
        public String image, label, link, title, date;
        public boolean precious, unlocked;
    }
    public String title, subtitle, buttonText;
    public boolean hasBonus, hasRule, canRemind, rewardEnabled, reminderSet, canSign;
    public SignInDay rewardDetail;
    public List<RewardItem> rewardItems;
    public int pageSize = 1;
    public int days;
    public boolean signedToday;
}
