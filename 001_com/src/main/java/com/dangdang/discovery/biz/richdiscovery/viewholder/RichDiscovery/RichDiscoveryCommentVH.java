/*
 * Binds a comment-type floor. Each bind logs an exposure event with the comment id and fills the
 * summary, comment text, underlined source line, rating, two labels and the action button from the
 * floor detail, then sets up click data. The item and its detail are stored in fields first,
 * because bindClickEventExposureElement reads them from there and does not take them as arguments.
 * The container and the two labels each get a tracking string, a URL and their own click code (10,
 * 11, 12). The action button carries code 33, the whole detail and the adapter position, and all
 * of these views report to the same shared listener.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.widget.CustomRatingBar;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.discovery.biz.richdiscovery.model.FloorDetail;
import com.dangdang.discovery.biz.richdiscovery.model.RichDiscoveryItem;
import com.dangdang.discovery.DiscoveryResource.DiscoveryIds;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

/**
 * @ClassName RichDiscoveryCommentVH
 * @Description 评论类型
 */
public class RichDiscoveryCommentVH extends RichDiscoveryComponentVH {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * floorInfo and floor keep the last bound detail and item so the click-wiring step can read
     * them, and they are replaced on every successful bind.
     */
    private FloorDetail floorInfo;
    private CustomRatingBar ratingBar;
    private EasyTextView firstLabel;
    private View container;
    private WeakReference<Activity> activityRef5;
    private EasyTextView secondLabel;
    private EasyTextView actionButton;
    private TextView titleView;
    private TextView subtitleView;
    private TextView originalPriceView;
    private RichDiscoveryItem floor;

    @Override // com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichDiscoveryComponentVH
    public final void bind(int position, Object object) {
        RichDiscoveryItem item = (RichDiscoveryItem) object;
        // Nothing is bound when a patch handles the call or when the item or its detail is null,
        // so the views keep whatever the previous bind set.
        if (!PatchProxy.proxy(new Object[]{position, item}, this, patchRedirect, false, 23879, new Class[]{Integer.TYPE, RichDiscoveryItem.class}, Void.TYPE).isSupported && item != null && item.detail != null) {
            this.floorInfo = item.detail;
            AppLogger.trackEvent(this.activityRef5.get(), 2106, 6403, "", "", 0, "floor=" + this.floorInfo.floor + "#position=" + position + "#title=" + this.floorInfo.title + "#articleId=" + this.floorInfo.commentId + "#" + item.detail.trackInfo, "");
            // floor must be set before bindClickEventExposureElement runs, because that method
            // returns early while floor is still null.
            this.floor = item;
            this.titleView.setText(this.floorInfo.summary);
            this.subtitleView.setText(this.floorInfo.commentText);
            this.originalPriceView.setText(this.floorInfo.commentSource);
            this.ratingBar.setRating(this.floorInfo.rating);
            this.firstLabel.setPrimaryText((CharSequence) this.floorInfo.firstLabelText);
            this.actionButton.setPrimaryText((CharSequence) this.floorInfo.actionText);
            this.actionButton.setState(this.floorInfo.actionState);
            this.actionButton.setSecondaryText((CharSequence) this.floorInfo.actionSecondaryText);
            this.secondLabel.setSecondaryText((CharSequence) this.floorInfo.secondLabelText);
            bindClickEventExposureElement(position);
        }
    }

    public RichDiscoveryCommentVH(WeakReference activityRef, View view) {
        super(activityRef, view);
        this.activityRef5 = activityRef;
        this.container = view;
        this.titleView = (TextView) this.container.findViewById(DiscoveryIds.tv_comment_summary);
        this.subtitleView = (TextView) this.container.findViewById(DiscoveryIds.tv_comment_subtitle);
        this.originalPriceView = (TextView) this.container.findViewById(DiscoveryIds.tv_comment_underline);
        this.ratingBar = (CustomRatingBar) this.container.findViewById(DiscoveryIds.rb_comment_rating);
        this.firstLabel = (EasyTextView) this.container.findViewById(DiscoveryIds.etv_comment_first_label);
        this.secondLabel = (EasyTextView) this.container.findViewById(DiscoveryIds.etv_comment_second_label);
        this.actionButton = (EasyTextView) this.container.findViewById(DiscoveryIds.etv_comment_action);
        // Paint flag 8 is UNDERLINE_TEXT_FLAG
        this.originalPriceView.getPaint().setFlags(8);
        this.originalPriceView.getPaint().setAntiAlias(true);
    }

    /**
     * Gives all three clickable views the same tracking string. bindClickTag then stores each
     * view's URL under Integer.MIN_VALUE and its click code as the plain tag.
     */
    private void bindClickEventExposureElement(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 23880, new Class[]{Integer.TYPE}, Void.TYPE).isSupported || this.floor == null) {
            return;
        }
        this.container.setTag(Integer.MAX_VALUE, "floor=" + this.floor.detail.floor + "#title=" + this.floor.detail.title + "#" + this.floor.detail.trackInfo);
        this.secondLabel.setTag(Integer.MAX_VALUE, "floor=" + this.floor.detail.floor + "#title=" + this.floor.detail.title + "#" + this.floor.detail.trackInfo);
        this.firstLabel.setTag(Integer.MAX_VALUE, "floor=" + this.floor.detail.floor + "#title=" + this.floor.detail.title + "#" + this.floor.detail.trackInfo);
        bindClickTag(this.container, this.floorInfo.contentUrl, 10, this.clickListener);
        bindClickTag(this.secondLabel, this.floorInfo.secondLabelUrl, 11, this.clickListener);
        bindClickTag(this.firstLabel, this.floorInfo.firstLabelUrl, 12, this.clickListener);
        // bindClickTag only accepts a String, so the button is set up by hand. Its
        // Integer.MIN_VALUE tag holds the whole FloorDetail rather than a URL, and the adapter
        // position goes under tag_rich_position.
        this.actionButton.setTag(33);
        this.actionButton.setTag(Integer.MIN_VALUE, this.floorInfo);
        this.actionButton.setTag(DiscoveryIds.tag_rich_position, position);
        this.actionButton.setOnClickListener(this.clickListener);
    }
}
