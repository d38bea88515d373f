/*
 * Serializable model for one item on the comment detail page, holding its display text, ids,
 * counters and nested products, articles and tags. Most fields are public and callers read and
 * write them directly. The type field picks the kind of item: isShortType covers 0 and 1,
 * isMediaType covers 2, 3 and 5, and getCategoryName builds a string only for those media kinds.
 * layoutType starts at -1 and changes only through setLayoutType.
 */
package com.dangdang.buy2.comment.a;

import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

public class CommentItem2 implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String id;

    public String nick;

    public String avatar;

    public String time;

    public String summary;

    public String detail;

    /**
     * -1 means no layout has been assigned yet, and getLayoutType returns it as is until
     * setLayoutType runs.
     */
    private int layoutType = -1;

    public boolean isAnonymous = false;

    public boolean isExpanded = false;

    public boolean isSelected = false;

    public boolean isHot = false;

    public boolean isBoss = false;

    public boolean isPlaying = false;

    public boolean hasVideo = false;

    /**
     * 0/1 评论, 2 图文, 3 书单, 5 视频
     */
    public int type = -1;

    /** The ids the comment page (NewCommentActivity) reads when this item opens it. */
    public String articleId;
    public String productId;
    public String mainProductId;
    public String commentId;
    public int commentType;
    public String productCategory;
    public int score;
    public String orderId;
    public String shopId;

    public String createTime;
    public int viewCount;
    public int likeTotal;
    public int duration;
    public String productName;
    public String title;
    public String url;
    public String coverUrl;
    public String videoUrl;

    public List<BaseProductInfo> products;
    public List<CommentItem> articles;


    public int replyTotal;

    public int likeCount;

    public int replyCount;

    public String userName;
    public boolean isVip;
    public String userTag;
    public int status;
    public String shareUrl;
    public BaseProductInfo product;
    public String publisher;
    public String location;
    public String author;
    public String subtitle;
    public String bookName;
    public float rating;
    public List<CommentItem3> tags;
    public List<CommentItem> relatedItems;
    public int width;
    public int position;
    public boolean isRecommended = false;

    public String avatarUrl;
    public boolean isWonderful = false;
    public boolean isEbook = false;

    public String content;

    public String gmtCreate;

    public double ratio;

    public String authorName;

    /**
     * Builds a '#'-separated key=value string from position, a floor name chosen by type, and
     * title. For example, type 5, position 2 and title "A" give
     * categoryName=评论详情页#position=2#floorName=comment_detailed_video#title=评论详情页视频_【A】. A null
     * title is appended as "null".
     */
    public final String getCategoryName() {
        // When the patch proxy reports the call as supported, its result replaces the whole method
        // body.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 9492, new Class[]{}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }

        // This prefix is shared by all three media cases, and each case finishes it and returns.
        StringBuilder builder = new StringBuilder();
        builder.append("categoryName=评论详情页#position=");
        builder.append(position);
        builder.append("#floorName=");

        switch (type) {
            case 2:
                // 图文
                return builder.append("comment_detailed_text").append("#title=评论详情页图文_【").append(title).append("】")
                        .toString();

            case 3:
                // 书单
                return builder.append("comment_detailed_booklist").append("#title=评论详情页书单_【").append(title).append("】")
                        .toString();
            case 5:
                // 视频
                return builder.append("comment_detailed_video").append("#title=评论详情页视频_【").append(title).append("】")
                        .toString();
        }

        // Any type other than 2, 3 or 5, including the default -1, gets an empty string, and the
        // built prefix is dropped.
        return "";
    }

    /**
     * True only when status equals 1.
     */
    public final boolean isSpecial() {
        return status == 1;
    }

    /**
     * The short types (0 and 1) and the media types (2, 3 and 5) never overlap, so type 4 and the
     * default -1 belong to neither.
     */
    public final boolean isShortType() {
        return type == 0 || type == 1;
    }

    public final boolean isMediaType() {
        return type == 2 || type == 3 || type == 5;
    }

    /**
     * Narrower than isShortType, since it matches type 0 alone.
     */
    public final boolean isFirstType() {
        return type == 0;
    }

    public final void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public final int getLayoutType() {
        return layoutType;
    }
}
