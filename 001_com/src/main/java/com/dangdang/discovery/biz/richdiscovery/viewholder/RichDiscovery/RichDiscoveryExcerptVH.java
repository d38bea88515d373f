/*
 * Binds an excerpt-type floor with no rating bar. Each bind logs an exposure event with the
 * excerpt id, shows the summary in an underlining title view with the excerpt text below it, fills
 * the first label, second label and action button, then sets up click data.
 * bindClickEventExposureElement reads back the stored item and detail. It tags the container,
 * second label and first label with click codes 2, 3 and 4, and gives the action button code 33,
 * the detail and the position.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.UnderlineTextView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.discovery.biz.richdiscovery.model.FloorDetail;
import com.dangdang.discovery.biz.richdiscovery.model.RichDiscoveryItem;
import com.dangdang.discovery.DiscoveryResource.DiscoveryIds;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

/**
 * @ClassName RichDiscoveryExcerptVH
 * @Description 摘要类型
 */
public class RichDiscoveryExcerptVH extends RichDiscoveryComponentVH {
    public static ChangeQuickRedirect patchRedirect;
    private EasyTextView actionButton;
    /**
     * floor and floorInfo are overwritten on each successful bind and are the only data the
     * click-wiring step uses.
     */
    private RichDiscoveryItem floor;
    private EasyTextView secondLabel;
    private FloorDetail floorInfo;
    private View container;
    private WeakReference<Activity> activityRef6;
    private EasyTextView excerptView;
    private TextView subtitleView;
    private UnderlineTextView titleView;

    @Override // com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichDiscoveryComponentVH
    public final void bind(int position, Object object) {
        RichDiscoveryItem item = (RichDiscoveryItem) object;
        // The whole bind is skipped for a null item or detail, or when a patch takes over the
        // call.
        if (!PatchProxy.proxy(new Object[]{position, item}, this, patchRedirect, false, 23884, new Class[]{Integer.TYPE, RichDiscoveryItem.class}, Void.TYPE).isSupported && item != null && item.detail != null) {
            // Assigned before the click step, which returns early while floor is null.
            this.floor = item;
            this.floorInfo = item.detail;
            AppLogger.trackEvent(this.activityRef6.get(), 2106, 6403, "", "", 0, "floor=" + this.floorInfo.floor + "#position=" + position + "#title=" + this.floorInfo.title + "#articleId=" + this.floorInfo.excerptId + "#" + item.detail.trackInfo, "");
            this.titleView.setText(this.floorInfo.summary);
            this.subtitleView.setText(this.floorInfo.excerptText);
            this.excerptView.setPrimaryText((CharSequence) this.floorInfo.firstLabelText);
            this.actionButton.setPrimaryText((CharSequence) this.floorInfo.actionText);
            this.actionButton.setState(this.floorInfo.actionState);
            this.actionButton.setSecondaryText((CharSequence) this.floorInfo.actionSecondaryText);
            this.secondLabel.setSecondaryText((CharSequence) this.floorInfo.secondLabelText);
            bindClickEventExposureElement(position);
        }
    }

    public RichDiscoveryExcerptVH(WeakReference activityRef, View view) {
        super(activityRef, view);
        this.container = view;
        this.activityRef6 = activityRef;
        this.titleView = (UnderlineTextView) view.findViewById(DiscoveryIds.tv_excerpt_title);
        this.subtitleView = (TextView) view.findViewById(DiscoveryIds.tv_excerpt_subtitle);
        this.excerptView = (EasyTextView) view.findViewById(DiscoveryIds.etv_excerpt_first_label);
        this.secondLabel = (EasyTextView) view.findViewById(DiscoveryIds.etv_excerpt_second_label);
        this.actionButton = (EasyTextView) view.findViewById(DiscoveryIds.etv_excerpt_action);
    }

    /**
     * The tracking string is built the same way for the container and both labels. Click codes 2,
     * 3 and 4 differ from the comment floor's 10, 11 and 12 on the shared listener.
     */
    private void bindClickEventExposureElement(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 23885, new Class[]{Integer.TYPE}, Void.TYPE).isSupported || this.floor == null) {
            return;
        }
        this.container.setTag(Integer.MAX_VALUE, "floor=" + this.floor.detail.floor + "#title=" + this.floor.detail.title + "#" + this.floor.detail.trackInfo);
        this.secondLabel.setTag(Integer.MAX_VALUE, "floor=" + this.floor.detail.floor + "#title=" + this.floor.detail.title + "#" + this.floor.detail.trackInfo);
        this.excerptView.setTag(Integer.MAX_VALUE, "floor=" + this.floor.detail.floor + "#title=" + this.floor.detail.title + "#" + this.floor.detail.trackInfo);
        bindClickTag(this.container, this.floorInfo.contentUrl, 2, this.clickListener);
        bindClickTag(this.secondLabel, this.floorInfo.secondLabelUrl, 3, this.clickListener);
        bindClickTag(this.excerptView, this.floorInfo.firstLabelUrl, 4, this.clickListener);


        // Same button scheme as the comment floor: plain tag 33, the FloorDetail under
        // Integer.MIN_VALUE and the position under tag_rich_position. These are set by hand
        // because bindClickTag takes only a String URL.
        this.actionButton.setTag(33);
        this.actionButton.setTag(Integer.MIN_VALUE, this.floorInfo);
        this.actionButton.setTag(DiscoveryIds.tag_rich_position, position);
        this.actionButton.setOnClickListener(this.clickListener);
    }
}
