/*
 * Plain group of reward items under a title and a description.
 */
package com.dangdang.buy2.silver.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class RewardSection {
    public static ChangeQuickRedirect redirect;
    public String title, desc;
    public List<RewardItem> items;
}
