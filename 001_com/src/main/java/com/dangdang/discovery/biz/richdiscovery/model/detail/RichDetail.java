/*
 * Holds one rich article detail as parsed data, plus fields that its methods derive for display.
 * The derived fields are label TextViews, video product fragments, praise and comment labels, wish
 * state and follow-button state. Each build or apply method reads one or two input fields and
 * writes its own set of outputs, so they can run in any order, but each must run before its
 * outputs are read. buildVideoFragments needs no Context but relies on articleId and pageType
 * already being set.
 */
package com.dangdang.discovery.biz.richdiscovery.model.detail;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dangdang.discovery.biz.richdiscovery.fragment.RichDetailVideoProductFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class RichDetail {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String articleId;
    public String coverImage;
    public String title;
    public String authorId;
    public String authorName;
    public String authorAvatar;
    public boolean followed;
    public String summary;
    public String content;
    /**
     * maxLabels and maxLines default to 8 and 3. No method in this class reads them, so
     * buildLabels makes a view for every label however many there are.
     */
    public int maxLabels = 8;
    public int maxLines = 3;
    public String hasBadge;
    public String createTime;
    public String hasImage;
    public String hasVideo;
    public String hasLink;
    public String shareTitle;
    public String shareContent;
    public String shareIcon;
    public String shareH5Url;
    /**
     * recommendItems and guessLikeItems are held for callers; this class's methods never read
     * them.
     */
    public List<RecommendItem> recommendItems;
    public List<GuessLikeItem> guessLikeItems;
    /**
     * Feeds buildVideoFragments, which makes one fragment per entry in list order.
     */
    public List<VideoProductItem> videoProducts;
    /**
     * Feeds buildLabels. A null or empty list leaves labelViews as it was.
     */
    public List<LabelItem> labels;
    public List<String> imageUrls;
    public List<Span> spans;
    public String shareUrl;
    public String coverUrlShare;
    public String playUrl;

    public String publishTime;
    public String sourceName;

    public String viewCount;
    public String commentCount;

    public String avatarUrl;
    public String iconUrl;
    public String cardTitle;
    public String cardSubtitle;
    public String pageType;
    public String videoUrl;
    public String bookId;
    public String bookTitle;
    public String bookImage;
    public String bookAuthor;
    public String bookSummary;
    public String bookPrice;
    public String bookOriginalPrice;
    public String bookBrand;
    public String bookLabel;
    public String bookCategory;
    public String bookUrl;

    /**
     * collected, wished and following are inputs. applyLikeState reads wished and
     * applyFollowButton reads following.
     */
    public boolean collected;

    public boolean wished;
    public boolean following;

    /**
     * followText and followHint are separate from the followButton fields and are not set by any
     * method here.
     */
    public String followText;
    public String followHint;
    public String followButtonText;
    public String followButtonHint;
    public int followButtonBg;
    public int followButtonTextColor;
    /**
     * Written by applyLikeState; wishAlpha is always either 0 or 1 after that call.
     */
    public int wishBg;
    public String wishHint;
    public String wishLabel;
    public float wishAlpha;

    public String collectText;
    public String praiseText;
    public String commentText;

    public String followColor;
    public String collectLabel;
    public String praiseLabel;
    public String collectColor;
    public String praiseColor;
    /**
     * Input to applyFollowStatus, which picks the praise label and color from whether this value
     * is non-zero.
     */
    public String praiseCount;

    public String commentLabelText;
    public String praiseLabelText;
    public int praiseLabelColor;

    /**
     * Filled by buildLabels. Each TextView is created with the Context passed to that call.
     */
    public List<TextView> labelViews;
    public String detailUrl;
    /**
     * Filled by buildVideoFragments, in the same order as videoProducts.
     */
    public List<Fragment> videoFragments;

    /**
     * Builds one centered TextView per label, at size 12 and a fixed color. Every label except the
     * last gets a bullet separator appended, so neighbouring views are visibly separated.
     */
    public final void buildLabels(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 28020, new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        // Returns before allocating anything, so with no labels an earlier labelViews list is kept
        // rather than cleared.
        if(labels == null || labels.size() == 0){
            return;
        }
        // A fresh list on each call replaces earlier views instead of appending to them.
        labelViews = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            TextView labelView = new TextView(context);
            // Example with labels A, B, C: the views read "A  •  ", "B  •  " and "C". A single
            // label gets no separator.
            if(i == labels.size() - 1) {
                labelView.setText(labels.get(i).text);
            }else{
                labelView.setText(labels.get(i).text + "  \u2022  ");
            }
            labelView.setGravity(Gravity.CENTER);
            // The one-argument setTextSize takes scaled pixel units.
            labelView.setTextSize(12);
            labelView.setTextColor(Color.parseColor("#666666"));
            labelViews.add(labelView);
        }
    }

    /**
     * Creates one RichDetailVideoProductFragment per video product and passes it the product,
     * articleId and pageType. articleId and pageType are read at call time, so set them before
     * calling.
     */
    public final void buildVideoFragments() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28021, new Class[0], void.class).isSupported) {
            return;
        }
        // A null list returns early and keeps the old videoFragments. An empty list still replaces
        // it with an empty one.
        if (videoProducts == null) {
            return;
        }
        videoFragments = new ArrayList<>();
        for (int i = 0; i < videoProducts.size(); i++) {
            RichDetailVideoProductFragment fragment = RichDetailVideoProductFragment.newInstance();
            fragment.setProduct(videoProducts.get(i));
            fragment.setArticleId(articleId);
            fragment.setPageType(pageType);
            videoFragments.add(fragment);
        }
    }

    /**
     * Derives the praise label and color from praiseCount, and the comment label from
     * commentCount. Neither count is modified.
     */
    public final void applyFollowStatus(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 28022, new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        // For example, praiseCount "5" gives the active label and color, while null, "" or "0"
        // give the inactive pair.
        if(!TextUtils.isEmpty(praiseCount) && !praiseCount.equals("0")){
            praiseLabelText = context.getResources().getString(
                    com.dangdang.discovery.DiscoveryResources.StringRes2.activeLabel);
            praiseLabelColor = Color.parseColor("#F85959");
        }else{
            praiseLabelText = context.getResources().getString(
                    com.dangdang.discovery.DiscoveryResources.StringRes2.inactiveLabel);
            praiseLabelColor = Color.parseColor("#B2B2B2");
        }

        // A commentCount of "0" or empty gives an empty commentLabelText, so no zero is shown.
        if(!TextUtils.isEmpty(commentCount)&&!commentCount.equals("0")){
            commentLabelText = commentCount;
        }else{
            commentLabelText = "";
        }
    }

    /**
     * Sets the wish background, hint, label and alpha from wished. The Context is needed only for
     * the hint when not wished.
     */
    public final void applyLikeState(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 28023, new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        if(wished){
            wishBg = com.dangdang.discovery.DiscoveryResources.DrawableRes2.wishedBackground;
            wishHint = "";
            wishLabel = "已想读";
            // Alpha is 0 when wished and 1 otherwise. Both branches assign all four fields.
            wishAlpha = 0;
        }else{
            wishBg = com.dangdang.discovery.DiscoveryResources.DrawableRes2.wishBackground;
            wishHint = context.getResources().getString(
                    com.dangdang.discovery.DiscoveryResources.StringRes2.wishHint);
            wishLabel = "想读";
            wishAlpha = 1;
        }
    }

    /**
     * Uses the same mapping as FollowState.applyState, applied to this detail's following flag and
     * its followButton fields.
     */
    public final void applyFollowButton(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 28024, new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        if(following){
            followButtonText = "已关注";
            followButtonHint = "";
            followButtonBg = com.dangdang.discovery.DiscoveryResources.DrawableRes2.followedBackground;
            followButtonTextColor = Color.parseColor("#FFFFFF");
        }else{
            followButtonHint = context.getResources().getString(
                    com.dangdang.discovery.DiscoveryResources.StringRes2.followHint);
            followButtonText = "关注";
            followButtonBg = com.dangdang.discovery.DiscoveryResources.DrawableRes2.followBackground;
            followButtonTextColor = Color.parseColor("#FFFFFF");
        }

    }

    /**
     * A start and end position pair; no method in this class reads spans.
     */
    public static class Span {
        public int start;
        public int end;

    }
}
