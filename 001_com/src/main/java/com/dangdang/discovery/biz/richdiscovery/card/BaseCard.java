/*
 * Common display state shared by the cards: type and layout ids, article, book, video, author and
 * count texts, plus follow, collect and praise states. The apply methods turn a flag and a count
 * string into the label, text and color a view shows. A caller therefore sets following,
 * collected, praised or the counts first, then calls the matching apply method. Each call
 * overwrites that method's output fields.
 */
package com.dangdang.discovery.biz.richdiscovery.card;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.dangdang.discovery.DiscoveryResources;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 卡片基类
 */
public class BaseCard {
    /**
     * The base class never sets this; CombineCard writes 26 here while parsing.
     */
    public int cardType;
    public boolean visible;
    public int layoutType;

    public String headerText;
    public String footerText;

    public String headText;
    public String articleTitle;
    public String articleContent;
    public boolean hasNewArticle;

    public String bookTitle;
    public String bookAuthor;
    public String bookProductId;

    public boolean hasVideo;
    public String coverUrl;
    public String playUrl;

    public String authorAvatar;
    public String authorName;

    public String followText;

    /**
     * following is the input of applyFollowState, and followHint, followText and followColor are
     * its outputs.
     */
    public boolean following;
    public String followHint;
    public int followColor;

    public String createTime;
    public String publishTime;

    public boolean hasImage;
    public String thumbnail;

    public boolean hasLink;
    public String description;

    public String viewCount;

    public String commentText;
    public String commentCount;

    public String shareCount;

    /**
     * collectLabel, collectColor and collectText are outputs of applyCollectState, derived from
     * collected and collectCount.
     */
    public String collectText;
    public String collectLabel;
    public String collectCount;
    public int collectColor;
    public boolean collected;

    /**
     * praiseLabel, praiseColor and praiseText are outputs of applyPraiseState, derived from
     * praised and praiseCount.
     */
    public String praiseText;
    public String praiseLabel;
    public String praiseCount;
    public int praiseColor;
    public boolean praised;

    public boolean hasBadge = false;


    /**
     * Default line counts are 4 collapsed and 8 expanded; no code in this class changes them.
     */
    public int collapsedLines = 4;
    public int expandedLines = 8;

    /**
     * context is read only in the not-following branch, so a null context works only while
     * following is true.
     */
    public final void applyFollowState(final Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 27988, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        if (following) {
            // Following clears the hint and shows the literal followed label in #AAAAAA grey.
            followHint = "";
            followText = "已关注";
            followColor = Color.parseColor("#AAAAAA");
        } else {
            // Otherwise the hint comes from the follow_hint string resource, and the plain follow
            // label is shown in the darker #333333.
            followHint = context.getResources().getString(DiscoveryResources.StringRes2.follow_hint);
            followText = "关注";
            followColor = Color.parseColor("#333333");
        }
    }

    /**
     * context is needed on every call, because both branches load a string resource.
     */
    public final void applyCollectState(final Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 27989, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Exactly one branch runs, since collected is either false or true; checked uses #FF7676
        // and unchecked uses #B2B2B2.
        if (!collected) {
            collectLabel = context.getResources().getString(DiscoveryResources.StringRes2.collect_normal);
            collectColor = Color.parseColor("#B2B2B2");
        } else if (collected) {
            collectLabel = context.getResources().getString(DiscoveryResources.StringRes2.collect_checked);
            collectColor = Color.parseColor("#FF7676");
        }
        // For example, a collectCount that is null, empty or "0" gives the literal collect label,
        // while "12" gives "12". Other text such as "00" is shown as is.
        if (TextUtils.isEmpty(collectCount) || collectCount.equals("0")) {
            collectText = "收藏";
        } else {
            collectText = collectCount;
        }
    }

    /**
     * Needs no context: only commentText is derived from commentCount, with the same empty-or-"0"
     * rule as the other counts.
     */
    public final void applyCommentState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27990, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null, empty or "0" count shows the literal comment label; any other value, such as
        // "5", is shown itself.
        if (TextUtils.isEmpty(commentCount) || commentCount.equals("0")) {
            commentText = "评论";
        } else {
            commentText = commentCount;
        }
    }

    /**
     * Mirrors applyCollectState for praise: praised picks the resource label and color, and
     * praiseCount picks the text.
     */
    public final void applyPraiseState(final Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 27991, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!praised) {
            praiseLabel = context.getResources().getString(DiscoveryResources.StringRes2.praise_normal);
            praiseColor = Color.parseColor("#B2B2B2");
        } else {
            praiseLabel = context.getResources().getString(DiscoveryResources.StringRes2.praise_checked);
            praiseColor = Color.parseColor("#FF7676");
        }
        // A null, empty or "0" praiseCount falls back to the literal praise label; "3" is shown as
        // "3".
        if (TextUtils.isEmpty(praiseCount) || praiseCount.equals("0")) {
            praiseText = "点赞";
        } else {
            praiseText = praiseCount;
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;

}
