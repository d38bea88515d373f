/*
 * Builds display texts for the comment summary floor from the inherited magicProduct.
 * updateReviewState sets either the rating and count texts or the empty text, and updateMoreState
 * sets the more and discover links. Both branch on whether the product is book or media, and both
 * read magicProduct, so it must be set before either is called.
 */
package com.dangdang.buy2.magicproduct.model;

import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 商品评论摘要
 */
public final class CommentSummaryItem extends BaseFloorModel {
    
    public static  ChangeQuickRedirect patchRedirect;

    public final void updateReviewState(boolean hasReview) {
        if (PatchProxy.proxy(new Object[]{new Byte(hasReview ? (byte) 1 : 0)}, this, patchRedirect, false, 16168, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (hasReview) {
            // Rating text is shopName plus a suffix, or "0%" when shopName is empty; the count
            // text wraps total_review_count in full-width brackets, so 12 gives （12人）.
            this.ratingText = CommonUtils.isEmptyString(this.magicProduct.shopName) ? "0%" : this.magicProduct.shopName + "好评";
            this.countText = "（" + this.magicProduct.product.total_review_count + "人）";
            if (isDigital()) {
                this.eventType = 25;
            }
        } else {
            this.emptyText = "暂无评论";
            if (isDigital()) {
                this.countText = "抢沙发，赢888积分";
            }
        }
        // targetEvent becomes 68 whichever branch ran.
        this.targetEvent = 68;
    }

    public final void updateMoreState(boolean hasMore) {
        if (PatchProxy.proxy(new Object[]{new Byte(hasMore ? (byte) 1 : 0)}, this, patchRedirect, false, 16169, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Without more comments, book and media products get a write-comment link of type 25,
        // while other products hide the more link, since showMore starts true from the
        // constructor.
        if (hasMore) {
            if (isDigital()) {
                this.moreText = "更多评论";
            } else {
                this.moreText = "查看更多评论";
            }
            this.moreType = 3;
        } else if (isDigital()) {
            this.moreText = "写评论";
            this.moreType = 25;
        } else {
            this.showMore = false;
        }
        // Only book and media products get the discover link, with type 4.
        if (isDigital()) {
            this.discoverText = "发现更多";
            this.discoverType = 4;
        }
    }

    private boolean isDigital() {
        return this.magicProduct.isMediaCategory || this.magicProduct.isBookCategory;
    }

    /**
     * 好评度
     */
    public String ratingText;
    /**
     * 评论数
     */
    public String countText;
    /**
     * 查看更多文案
     */
    public String moreText;
    /**
     * 发现更多文案
     */
    public String discoverText;
    /**
     * 显示查看更多
     */
    public boolean showMore;

    /**
     * 评论为空提示
     */
    public String emptyText;
    /**
     * 更多评论点击查看事件
     */
    public int moreType;
    /**
     * 发现更多点击事件
     */
    public int discoverType;
    /**
     * 评论点击事件
     */
    public int targetEvent;

    public CommentSummaryItem() {
        this.showMore = true;
    }
}
