/*
 * Fills the header and footer of the product comment section from the shared magicProduct.
 * handlerTitle copies the counts and rate when comments exist, or sets an empty-state title
 * otherwise, and then sets titleEvent to 68 in both cases. handlerEnd sets the footer buttons.
 * Both methods branch on whether the product is a book or e-book.
 */
package com.dangdang.buy2.magicproduct.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 商品详情 商品评价 头部栏目
 */

public class ProductCommentTitleFloor extends MagicModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int commentCount;
    public String count;
    public String wonderfulRate;
    public boolean hasEnd = true;
    public String leftBtn;
    public String rightBtn;
    public int leftLink;
    public int rightLink;
    public String totalCommentNumStr;
    public int titleEvent;
    public String titleName;
    public String writeDesc;

    public void handlerTitle(boolean hasComment) {
        // If a hot patch is installed for this method, the patch runs in its place and the rest of
        // the body is skipped.
        if (PatchProxy.proxy(new Object[]{hasComment ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 19095,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        if (hasComment) {
            wonderfulRate = magicProduct.favorable_rate_str;
            // count is the text form of total_review_count, so count and commentCount carry the
            // same number; for example, 12 becomes "12".
            count = String.valueOf(magicProduct.mProduct.total_review_count);
            totalCommentNumStr = magicProduct.mProduct.total_comment_num_str;
            commentCount = magicProduct.mProduct.total_review_count;
            if (isBook()) {
                eventType = 25;
            }
        } else {
            titleName = "暂无评论";
            if (isBook()) {
                count = "抢沙发，赢888积分";
            }
        }

        titleEvent = 68;
    }

    public void handlerEnd(boolean hasMore) {
        if (PatchProxy.proxy(new Object[]{hasMore ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 19096,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        if (hasMore) {
            leftBtn = "查看更多评论";
            leftLink = 3;
        }

        if (isBook()) {
            rightBtn = "发现更多";
            rightLink = 4;
        }
    }

    private boolean isBook() {
        return magicProduct.isEBook || magicProduct.isBook;
    }
}
