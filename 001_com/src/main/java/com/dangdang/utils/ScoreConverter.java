/*
 * Makes a new ProductScore2 and assigns each listed field of the source to it. Assignment copies
 * references, so reference-typed fields point to the same objects as the source. The long-comment
 * page can then change the copy's fields and compare them with the original to tell whether
 * anything changed.
 */
package com.dangdang.utils;

import com.dangdang.buy2.product.model.ProductScore2;

/**
 * Copies a loaded score, so that the long-comment page edits a working copy and can tell later
 * whether anything changed.
 */
public final class ScoreConverter {

    private ScoreConverter() {
    }

    public static ProductScore2 copy(ProductScore2 from) {
        ProductScore2 to = new ProductScore2();
        // A null source gives a default-valued object instead of null, so callers can compare
        // fields without null checks.
        if (from == null) {
            return to;
        }
        // Any ProductScore2 field not assigned below keeps the value that new ProductScore2()
        // gives it.
        to.anonymous = from.anonymous;
        to.commentContent = from.commentContent;
        to.commentCount = from.commentCount;
        to.commentDate = from.commentDate;
        to.commentId = from.commentId;
        to.content = from.content;
        to.imageUrl = from.imageUrl;
        to.isPublish = from.isPublish;
        to.isRevealKey = from.isRevealKey;
        to.lastCreateDate = from.lastCreateDate;
        to.longCommentDate = from.longCommentDate;
        to.longCommentId = from.longCommentId;
        to.mainProductId = from.mainProductId;
        to.pointRule = from.pointRule;
        to.productCategory = from.productCategory;
        to.productId = from.productId;
        to.productImg = from.productImg;
        to.productMedium = from.productMedium;
        to.score = from.score;
        to.shopId = from.shopId;
        to.switchState = from.switchState;
        to.title = from.title;
        return to;
    }
}
