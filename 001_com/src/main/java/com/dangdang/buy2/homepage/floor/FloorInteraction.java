/*
 * Models an interaction floor: a comment with praise and comment counts, a praised flag, a tag
 * list and image-text links. The praise and comment count setters each store the raw string and
 * derive a display text, putting a fixed label in place of "0". Both first defer to PatchProxy,
 * which can take over the call. Other setters store values as given, and the tag list is kept by
 * reference.
 */
package com.dangdang.buy2.homepage.floor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 交互楼层基础信息
 */
public class FloorInteraction extends FloorBase {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String commentId;
    private String praiseCount;
    private boolean praised;
    private String commentCount;
    private String commentText;
    private String praiseText;
    private List<FloorTag> tags;
    private String imageUrl, imageTextTitle, imageTextDes, imageTextJumpUrl, imageTextLink, commentJumpUrl;

    public final void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public final void setPraiseCount(String praiseCount) {
        // When PatchProxy reports isSupported, a patch has run instead, and neither praiseCount
        // nor praiseText changes.
        if (PatchProxy.proxy(new Object[]{praiseCount}, this, changeQuickRedirect, false, 12259, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        this.praiseCount = praiseCount;
        // "0" becomes the label 点赞, and any other string such as "35" is used as is. A null
        // argument throws NullPointerException here, after praiseCount is stored.
        if (praiseCount.equals("0")) {
            praiseText = "点赞";
        } else
            praiseText = praiseCount;
    }

    public final void setPraised(boolean praised) {
        this.praised = praised;
    }

    public final void setCommentCount(String commentCount) {
        if (PatchProxy.proxy(new Object[]{commentCount}, this, changeQuickRedirect, false, 12260, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        this.commentCount = commentCount;
        // Same rule: "0" gives 回复, other strings are copied, and null throws here.
        if (commentCount.equals("0")) {
            commentText = "回复";
        } else
            commentText = commentCount;
    }

    public final void setCommentJumpUrl(String commentJumpUrl) {
        this.commentJumpUrl = commentJumpUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setImageTextTitle(String imageTextTitle) {
        this.imageTextTitle = imageTextTitle;
    }

    public final void setImageTextDes(String imageTextDes) {
        this.imageTextDes = imageTextDes;
    }

    public final void setImageTextJumpUrl(String imageTextJumpUrl) {
        this.imageTextJumpUrl = imageTextJumpUrl;
    }

    /**
     * imageTextLink is stored separately from imageTextJumpUrl, and getImageTextJumpUrl does not
     * return it.
     */
    public final void setImageTextLink(String imageTextLink) {
        this.imageTextLink = imageTextLink;
    }

    public final void setTags(List<FloorTag> tags) {
        this.tags = tags;
    }

    public final String getCommentId() {
        return commentId;
    }

    public final String getPraiseCount() {
        return praiseCount;
    }

    public final boolean isPraised() {
        return praised;
    }

    public final String getCommentCount() {
        return commentCount;
    }

    public final String getCommentJumpUrl() {
        return commentJumpUrl;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getImageTextTitle() {
        return imageTextTitle;
    }

    public final String getImageTextDes() {
        return imageTextDes;
    }

    public final String getImageTextJumpUrl() {
        return imageTextJumpUrl;
    }


    /**
     * Returns the same list passed to setTags, so changes made to it by either side are shared; it
     * is null until set.
     */
    public final List<FloorTag> getTags() {
        return tags;
    }

}
