/*
 * Recommended product entry with prices, images, share URL and counters. getFavCount normalizes
 * the stored favorite count before returning it, and the nested ListType enum tells browse lists
 * from cart lists.
 */
package com.dangdang.discovery.model;

import com.dangdang.model.Entry;
import com.meituan.robust.ChangeQuickRedirect;

public class RecommendProduct extends Entry {
    public static final String BH = "bh";
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean isWished;
    public ListType listType;
    public long originalPrice;
    public String productAuthor;
    public String productBigImage;
    public String productId;
    public String productIntroduce;
    public String productName;
    public String productSmallImage;
    public String productType;
    public long salePrice;
    public String shareUrl;
    public int shop_id;
    public String subTitle;
    public int favCount = 0;
    /**
     * Score is text and defaults to "0%".
     */
    public String score = "0%";
    public int reviewCount = 0;

    public RecommendProduct() {
    }

    /**
     * Clamps negatives to 0, then shows at least 1 when the item is wished, and writes the result
     * back to the field. Example: favCount -3 with isWished true becomes 0, then 1.
     */
    public int getFavCount() {
        if (this.favCount < 0) {
            this.favCount = 0;
        }
        if (this.favCount == 0 && this.isWished) {
            this.favCount = 1;
        }
        return this.favCount;
    }

    public static enum ListType {
        BROWSE,
        CART;
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
