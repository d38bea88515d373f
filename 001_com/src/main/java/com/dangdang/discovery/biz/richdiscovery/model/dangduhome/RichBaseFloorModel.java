/*
 * Shared state for the rich discovery floors: content, author and counter fields that subclasses
 * and callers fill, plus derived display strings and colours. The set...Data methods and
 * setAttentionText compute those display values from the current isCollected, isPraise,
 * isAttention and count fields. The raw fields must therefore be set before these methods are
 * called, and the derived values stay stale until they are called again. setViewType returns the
 * instance so it can be chained right after construction.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangduhome;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dangdang.business.model.CertifiedInfoModel;
import com.dangdang.discovery.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RichBaseFloorModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String authorName;
    public String imageUrl;
    public String videoId;
    public String videoTime;
    public double imageRatio = 1.000d;
    public double normalizedImageRatio = 1.000;
    public String title;
    public String content;
    public String authorAvatar;
    public String pointInfo;
    public String otherPointInfo;
    public String praiseNum;
    public String collectNum;
    public String commentNum;
    public int viewType;
    public String floorType;
    public String floorTitle;
    public String authorAuthIcon;
    public CertifiedInfoModel certifiedModel;
    public String titleJumpUrl;
    public String authorJumpUrl;
    public String readNum;
    public String releaseTime;
    public boolean isHot;
    public boolean isAttention;
    public String attentionTextString;
    public int attentionTextColor;
    public String praiseRightString;
    public String collectRightString;
    public String commentRightString;
    public boolean isPraise;
    public String praiseLeftString;
    public int praiseLeftColor;
    public boolean isCollected;
    public String collectLeftString;
    public int collectLeftColor;
    public String commentJumpUrl;
    public boolean isCanClose;
    public String attentionLeftTextString;
    public String authorId;
    public String wishType;
    public String contentJumpUrl;
    public int wantReadLineCount;
    public int wantReadAllTextShow;
    public boolean isSetTop;
    public boolean isWonderful;
    public String floorContentId;
    public boolean isJianShuGuan;
    public String floorJumpUrl;
    public String isSelf;
    public int bookListNum;
    public int vesselHeight;
    public int videoCoverRadius;
    public ImageView.ScaleType videoCoverScaleType;
    public int videoCoverWidth;
    public int pos;
    public boolean isPlay = false;

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public boolean isReaded;

    /**
     * Every floor starts unread, with wantReadLineCount 4 and wantReadAllTextShow 8. This is the
     * only constructor, so every subclass constructor chains to it.
     */
    public RichBaseFloorModel() {
        isReaded = false;
        wantReadLineCount = 4;
        wantReadAllTextShow = 8;
    }

    /**
     * Returns this so construction and view-type assignment fit in one expression, such as new
     * RichBannerFloorModel().setViewType(n).
     */
    public RichBaseFloorModel setViewType(int viewType) {
        this.viewType = viewType;
        return this;
    }

    public void setCollectData(Context context) {
        // A handled patch-proxy call skips the body, leaving the derived collect fields as they
        // were.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 32607, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // isCollected chooses the icon string from one of two resources and the colour from one of
        // two fixed hex values.
        if (!isCollected) {
            collectLeftString = context.getResources().getString(R.string.icon_font_601);
            collectLeftColor = Color.parseColor("#B2B2B2");
        } else {
            if (isCollected) {
                collectLeftString = context.getResources().getString(R.string.icon_font_602);
                collectLeftColor = Color.parseColor("#FF7676");
            }
        }
        // A missing or "0" count shows the label text instead of a number. For example, collectNum
        // "12" gives collectRightString "12", while "" or "0" gives the label.
        if (TextUtils.isEmpty(collectNum) || collectNum.equals("0")) {
            collectRightString = "收藏";
        } else {
            collectRightString = collectNum;
        }
    }

    /**
     * Only stores the value; call setCollectData afterwards to refresh collectRightString.
     */
    public void setCollectNum(String collectNum) {
        this.collectNum = collectNum;
    }

    public void setPraiseData(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 32609, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Mirrors setCollectData: isPraise picks the icon resource and colour, and an empty or "0"
        // praiseNum falls back to the label.
        if (!isPraise) {
            praiseLeftString = context.getResources().getString(R.string.icon_font_647);
            praiseLeftColor = Color.parseColor("#B2B2B2");
        } else {
            praiseLeftString = context.getResources().getString(R.string.icon_font_646);
            praiseLeftColor = Color.parseColor("#FF7676");
        }
        if (TextUtils.isEmpty(praiseNum) || praiseNum.equals("0")) {
            praiseRightString = "点赞";
        } else {
            praiseRightString = praiseNum;
        }
    }

    public void setAttentionText(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 32606, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // When isAttention is true, the left text is cleared to an empty string. Otherwise it is
        // read from a string resource, so only the unfollowed state uses the context.
        if (isAttention) {
            attentionTextString = "已关注";
            attentionLeftTextString = "";
            attentionTextColor = Color.parseColor("#AAAAAA");
        } else {
            attentionLeftTextString = context.getResources().getString(R.string.add_15);
            attentionTextString = "关注";
            attentionTextColor = Color.parseColor("#333333");
        }

    }

    public void setCommentData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32608, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Needs no Context, because both outcomes are either a literal label or the raw
        // commentNum.
        if (TextUtils.isEmpty(commentNum) || commentNum.equals("0")) {
            commentRightString = "评论";
        } else {
            commentRightString = commentNum;
        }
    }

    public void setWishType(String wishType) {
        this.wishType = wishType;
    }

    /**
     * Only stores the flag; setCollectData must run afterwards to update the icon and colour.
     */
    public void setIsCollected(boolean isCollected) {
        this.isCollected = isCollected;
    }

    public void setFloorType(String floorType) {
        this.floorType = floorType;
    }


}
