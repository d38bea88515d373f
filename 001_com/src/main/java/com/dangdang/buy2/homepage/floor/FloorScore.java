/*
 * Holds a rating floor: name, image-text fields, links, like and comment counts, a numeric rating
 * and assorted labels. Three setters derive display text as they store. setLikeCount and
 * setCommentCount put a fixed label in place of "0", and setRating formats the whole-number part
 * with the suffix 分. Each of those three first passes the call to PatchProxy, which can handle it
 * instead. Selection uses its own private flag, and done can only be switched on.
 */
package com.dangdang.buy2.homepage.floor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 评分楼层信息
 */
public class FloorScore extends FloorBase {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String floorName, imageUrl, imageTitle, imageDesc, imageLink, commentUrl;
    private String likeCount, commentCount;
    private String likeText, commentText, ratingText;
    private String badge, label, tag, extraText;
    private String remark, footer;
    private float rating;

    /**
     * This private flag is read by isSelected and written by setSelected. It is not the public
     * selected field inherited from FloorBase, so the two can disagree.
     */
    private boolean selected2;
    private boolean done = false;

    public final void markDone() {
        this.done = true;
    }

    public final String getFloorName() {
        return floorName;
    }

    public final String getLikeCount() {
        return likeCount;
    }

    public final boolean isSelected() {
        return selected2;
    }

    public final String getCommentCount() {
        return commentCount;
    }

    public final String getCommentUrl() {
        return commentUrl;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getImageTitle() {
        return imageTitle;
    }

    public final String getImageDesc() {
        return imageDesc;
    }

    public final String getImageLink() {
        return imageLink;
    }

    public final String getBadge() {
        return badge;
    }

    public final String getLabel() {
        return label;
    }

    public final String getTag() {
        return tag;
    }

    public final String getExtraText() {
        return extraText;
    }

    public final String getFooter() {
        return footer;
    }

    public final float getRating() {
        return rating;
    }

    public final void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public final void setLikeCount(String likeCount) {
        // When the proxy reports isSupported, the patched code has run, and likeCount and likeText
        // stay as they were.
        if (PatchProxy.proxy(new Object[]{likeCount}, this, changeQuickRedirect, false, 12261, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        this.likeCount = likeCount;
        // "0" gives 点赞 and "8" stays "8". A null count throws NullPointerException here, once
        // likeCount is set.
        if (likeCount.equals("0")) {
            likeText = "点赞";
        } else
            likeText = likeCount;
    }

    public final void setSelected(boolean selected) {
        this.selected2 = selected;
    }

    public final void setCommentCount(String commentCount) {
        if (PatchProxy.proxy(new Object[]{commentCount}, this, changeQuickRedirect, false, 12262, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        this.commentCount = commentCount;
        // Same as likes: "0" becomes 回复, other strings are copied, and null throws after the field
        // is stored.
        if (commentCount.equals("0")) {
            commentText = "回复";
        } else
            commentText = commentCount;
    }

    public final void setCommentUrl(String commentUrl) {
        this.commentUrl = commentUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setImageTitle(String imageTitle) {
        this.imageTitle = imageTitle;
    }

    public final void setImageDesc(String imageDesc) {
        this.imageDesc = imageDesc;
    }

    public final void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public final void setBadge(String badge) {
        this.badge = badge;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    public final void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    public final void setFooter(String footer) {
        this.footer = footer;
    }

    public final void setRating(float rating) {
        // The float is boxed into the argument array. An isSupported result skips both the rating
        // and the ratingText update.
        if (PatchProxy.proxy(new Object[]{rating}, this, changeQuickRedirect, false, 12263, new Class[]{float.class}, void.class).isSupported) {
            return;
        }
        this.rating = rating;
        // The cast truncates toward zero: 4.7 gives "4分", 0.9 gives "0分", and NaN gives "0分".
        // getRating still returns the exact float.
        ratingText = (int) rating + "分";
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    public final String getRatingText() {
        return ratingText;
    }

    public final boolean isDone() {
        return done;
    }
}
