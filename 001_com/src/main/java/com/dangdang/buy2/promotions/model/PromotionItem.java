package com.dangdang.buy2.promotions.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class PromotionItem {

    public static ChangeQuickRedirect patchRedirect;

    // 1、plain：promotion type
    public static final int TYPE_PROMOTION = 1;
    // 2、more: 查看更多
    public static final int TYPE_MORE = 2;

    /**
     * Picks the row layout: TYPE_PROMOTION or TYPE_MORE. Any other value, including an unset 0,
     * renders a placeholder.
     */
    public int type;

    public String id;
    public String title;
    public String imageUrl;
    public String linkUrl;
    public List<String> tags;

    /**
     * The request stores the "start" time in title and the "end" time in imageUrl; the row shows
     * both as one period.
     */
    public String getActivityTime() {
        return title + "-" + imageUrl;
    }
}
