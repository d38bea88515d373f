/*
 * Fills a feed card from its item's FloorDetail. The card has an author header, a summary limited
 * to a number of lines from the model, a product block with image, name and info, a bottom button
 * and the shared footer. The constructor looks up the child views once, and bind fills them. bind
 * then tags each clickable view with a click type, a payload under Integer.MIN_VALUE and, for some
 * views, the position or a stat string under Integer.MAX_VALUE. It routes every click to the
 * inherited clickListener, which reads those tags.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.widget.CircleImageView;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.discovery.DiscoveryResource.DiscoveryIds;
import com.dangdang.discovery.biz.richdiscovery.model.FloorDetail;
import com.dangdang.discovery.biz.richdiscovery.model.RichDiscoveryItem;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

/**
 * 想看想读
 */
public class RichDiscoveryWantReadVH extends RichDiscoveryComponentVH {
    /**
     * Hot-patch redirect. When the proxy reports a call as supported, the method returns without
     * running its body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private CircleImageView avatarView;
    private EasyTextView titleView;
    private TextView nameView;
    private TextView dateView;
    private EasyTextView contentView;
    private EasyTextView shareButton;
    private TextView countView;
    private EasyTextView moreButton;
    private EasyTextView badgeView;
    private TextView tagView;
    private ImageView coverImage;
    private EasyTextView bottomView;
    private TextView descView;
    private TextView extraView;
    private View itemView;
    /**
     * Detail of the bound item, kept so the tags and clicks point to the current data.
     */
    private FloorDetail data;
    private WeakReference<Activity> activityRef;

    @Override
    public final void bind(int position, Object data) {
        RichDiscoveryItem richDiscoveryItem = (RichDiscoveryItem) data;
        // The cast throws for a non-RichDiscoveryItem. Null data, or a patched call, leaves the
        // views as they were.
        if (PatchProxy.proxy(new Object[]{position, richDiscoveryItem}, this, patchRedirect, false, 23947, new Class[]{Integer.TYPE, RichDiscoveryItem.class}, Void.TYPE).isSupported || richDiscoveryItem == null) {
            return;
        }
        // Exposure event with the same '#'-joined fields as other cards, for example
        // "floor=2#title=T#position=4#articleId=A#" followed by statExtra.
        AppLogger.trackEvent(this.activityRef.get(), 2106, 6403, "", "", 0, "floor=" + richDiscoveryItem.detail.floor + "#title=" + richDiscoveryItem.detail.title + "#position=" + position + "#articleId=" + richDiscoveryItem.detail.articleId + "#" + richDiscoveryItem.detail.statExtra, "");
        this.data = richDiscoveryItem.detail;
        if (this.data == null) {
            return;
        }
        ImageLoader.getInstance().loadImage(this.activityRef.get(), this.data.avatarUrl, this.avatarView);
        this.titleView.iconText(this.data.headerIconText).text(this.data.headerText).iconColor(this.data.headerColor).textColor(this.data.headerColor).apply();
        this.nameView.setText(this.data.headerTitle);
        this.dateView.setText(this.data.headerSubtitle);
        this.extraView.setText(this.data.summary);
        this.extraView.setMaxLines(this.data.summaryMaxLines);
        // Shows the badge with 0 (VISIBLE), or removes it from the footer layout with 8 (GONE).
        this.badgeView.setVisibility(this.data.showBadge ? 0 : 8);
        this.countView.setText(this.data.countText);
        this.shareButton.text(this.data.likeText).iconText(this.data.likeIconText).iconColor(this.data.likeColor).apply();
        this.contentView.text((CharSequence) this.data.actionText);
        ImageLoader.getInstance().loadImage(this.activityRef.get(), this.data.itemImageUrl, this.coverImage);
        this.descView.setText(this.data.itemName);
        this.tagView.setText(this.data.itemInfo);
        // The model gives a drawable resource id for the button background, so the button style
        // can change per item.
        this.bottomView.setBackgroundResource(this.data.buttonBackground);
        this.bottomView.text(this.data.buttonText).iconText(this.data.buttonIconText).apply();
        // Some views store their type as the plain tag, and the avatar and cover store it under
        // DiscoveryIds.tagClickType. The two forms must match what clickListener reads.
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 23948, new Class[]{Integer.TYPE}, Void.TYPE).isSupported && this.data != null) {
            this.moreButton.setTag(30);
            this.moreButton.setTag(Integer.MIN_VALUE, this.data);
            this.moreButton.setTag(DiscoveryIds.tagPosition, Integer.valueOf(position));
            this.moreButton.setOnClickListener(this.clickListener);
            this.avatarView.setTag(DiscoveryIds.tagClickType, 26);
            this.avatarView.setTag(Integer.MIN_VALUE, this.data.authorId);
            this.avatarView.setOnClickListener(this.clickListener);
            this.titleView.setTag(27);
            this.titleView.setTag(Integer.MIN_VALUE, this.data);
            this.titleView.setTag(DiscoveryIds.tagPosition, Integer.valueOf(position));
            this.titleView.setOnClickListener(this.clickListener);
            this.bottomView.setTag(28);
            this.bottomView.setTag(Integer.MIN_VALUE, this.data);
            this.bottomView.setTag(DiscoveryIds.tagPosition, Integer.valueOf(position));
            this.bottomView.setOnClickListener(this.clickListener);
            this.shareButton.setTag(33);
            this.shareButton.setTag(Integer.MIN_VALUE, this.data);
            this.shareButton.setTag(DiscoveryIds.tagPosition, Integer.valueOf(position));
            this.shareButton.setOnClickListener(this.clickListener);
            this.contentView.setTag(11);
            // The action text carries a stat string under MAX_VALUE and its actionLink under
            // MIN_VALUE, unlike the views that carry the whole FloorDetail.
            this.contentView.setTag(Integer.MAX_VALUE, "floor=" + this.data.floor + "#title=" + this.data.title + "#articleId=" + this.data.articleId + "#" + this.data.statExtra);
            this.contentView.setTag(Integer.MIN_VALUE, this.data.actionLink);
            this.contentView.setOnClickListener(this.clickListener);
            // The cover and the whole card both use type 31 with linkUrl and the same stat string,
            // so a tap on either leads to the same payload.
            this.coverImage.setTag(DiscoveryIds.tagClickType, 31);
            this.coverImage.setTag(Integer.MIN_VALUE, this.data.linkUrl);
            this.coverImage.setTag(Integer.MAX_VALUE, "floor=" + this.data.floor + "#title=" + this.data.title + "#articleId=" + this.data.articleId + "#" + this.data.statExtra);
            this.coverImage.setOnClickListener(this.clickListener);
            this.itemView.setTag(31);
            this.itemView.setTag(Integer.MAX_VALUE, "floor=" + this.data.floor + "#title=" + this.data.title + "#articleId=" + this.data.articleId + "#" + this.data.statExtra);
            this.itemView.setTag(Integer.MIN_VALUE, this.data.linkUrl);
            this.itemView.setOnClickListener(this.clickListener);
        }
    }

    /**
     * Takes a raw WeakReference. If the patch takes the call or the view is null, every child
     * field stays null.
     */
    public RichDiscoveryWantReadVH(WeakReference weakReference, View view) {
        super(weakReference, view);
        this.activityRef = weakReference;
        this.itemView = view;
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23946, new Class[0], Void.TYPE).isSupported || this.itemView == null) {
            return;
        }
        // Header and footer children are searched inside their own containers. The layout must
        // contain these ids, or the chained findViewById calls throw.
        View findViewById = this.itemView.findViewById(DiscoveryIds.headerLayout);
        this.avatarView = (CircleImageView) findViewById.findViewById(DiscoveryIds.avatarImage);
        this.titleView = (EasyTextView) findViewById.findViewById(DiscoveryIds.headerButton);
        this.nameView = (TextView) findViewById.findViewById(DiscoveryIds.headerTitle);
        this.dateView = (TextView) findViewById.findViewById(DiscoveryIds.headerSubtitle);
        View findViewById2 = this.itemView.findViewById(DiscoveryIds.footerLayout);
        this.contentView = (EasyTextView) findViewById2.findViewById(DiscoveryIds.footerActionText);
        this.shareButton = (EasyTextView) findViewById2.findViewById(DiscoveryIds.footerLikeText);
        this.countView = (TextView) findViewById2.findViewById(DiscoveryIds.footerCountText);
        this.moreButton = (EasyTextView) findViewById2.findViewById(DiscoveryIds.moreButton);
        this.badgeView = (EasyTextView) findViewById2.findViewById(DiscoveryIds.badgeText);
        this.coverImage = (ImageView) this.itemView.findViewById(DiscoveryIds.itemImage);
        this.descView = (TextView) this.itemView.findViewById(DiscoveryIds.itemName);
        this.tagView = (TextView) this.itemView.findViewById(DiscoveryIds.itemInfo);
        this.bottomView = (EasyTextView) this.itemView.findViewById(DiscoveryIds.bottomButton);
        this.extraView = (TextView) this.itemView.findViewById(DiscoveryIds.summaryText);
    }
}
