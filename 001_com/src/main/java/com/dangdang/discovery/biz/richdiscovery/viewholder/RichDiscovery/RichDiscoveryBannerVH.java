/*
 * Shows one full-width banner image for a floor and makes it clickable. The constructor sets the
 * image height once from the screen width, keeping 30dp of horizontal margin and a 0.37681
 * height-to-width ratio, and rounds the corners by 12dp. Each bind logs an exposure event and
 * loads the floor's image URL. It then attaches the link, the tracking string and module type 6 to
 * the image as tags before setting the shared click listener.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dangdang.buy2.widget.RoundedImageView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.discovery.biz.richdiscovery.model.FloorDetail;
import com.dangdang.discovery.biz.richdiscovery.model.RichDiscoveryItem;
import com.dangdang.discovery.DiscoveryResource.DiscoveryIds;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

/**
 * @ClassName RichDiscoveryBannerVH
 */
public class RichDiscoveryBannerVH extends RichDiscoveryComponentVH {
    public static ChangeQuickRedirect patchRedirect;
    private WeakReference<Activity> activityRef3;
    private RoundedImageView imageView;
    private View view;

    @Override // com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery.RichDiscoveryComponentVH
    public final void bind(int position, Object object) {
        RichDiscoveryItem item = (RichDiscoveryItem) object;
        // Binding is skipped when a patch handles the call or when the item or its detail is null,
        // so the image and tags from the previous bind stay in place.
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(position), item}, this, patchRedirect, false, 23876, new Class[]{Integer.TYPE, RichDiscoveryItem.class}, Void.TYPE).isSupported && item != null && item.detail != null) {
            FloorDetail floor = item.detail;
            AppLogger.trackEvent(this.activityRef3.get(), 2106, 6403, "", "", 0, "floor=" + item.detail.floor + "#title=" + item.detail.title + "#position=" + position + "#articleId=#" + item.detail.trackInfo, "");
            ImageLoader.getInstance().loadImage(this.activityRef3.get(), floor.imageUrl, this.imageView);
            // Tag keys Integer.MIN_VALUE and Integer.MAX_VALUE hold the link URL and the tracking
            // string, the same keys the other floor holders use, so the click listener receives
            // them with the clicked view.
            this.imageView.setTag(Integer.MIN_VALUE, floor.linkUrl);
            this.imageView.setTag(Integer.MAX_VALUE, "floor=" + item.detail.floor + "#title=" + item.detail.title + "#" + item.detail.trackInfo);
            this.imageView.setTag(DiscoveryIds.tag_rich_module_type, 6);
            this.imageView.setOnClickListener(this.clickListener);
        }
    }

    public RichDiscoveryBannerVH(WeakReference activityRef, View view) {
        super(activityRef, view);
        this.activityRef3 = activityRef;
        this.view = view;
        this.imageView = (RoundedImageView) this.view.findViewById(DiscoveryIds.iv_rich_banner);
        int i = this.activityRef3.get().getResources().getDisplayMetrics().widthPixels;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.imageView.getLayoutParams();
        Context context = this.activityRef3.get();
        Context screenContext = this.activityRef3.get();
        // Screen width converted from px to dp
        PatchProxyResult result = PatchProxy.proxy(new Object[]{screenContext, i}, null, RichDiscoveryComponentVH.patchRedirect, true, 23883, new Class[]{Context.class, Integer.TYPE}, Integer.TYPE);
        int widthDp;
        // Unless a patch supplies the dp value, the pixel width is divided by density and rounded
        // to the nearest integer.
        if (result.isSupported) {
            widthDp = (Integer) result.result;
        } else {
            widthDp = (int) (i / screenContext.getResources().getDisplayMetrics().density + 0.5f);
        }
        // Example at 1080px and density 3: 1080 / 3 + 0.5 truncates to 360dp, minus 30 leaves
        // 330dp, dpToPx gives 990px, and the height becomes (int)(990 * 0.37681) = 373px.
        widthDp -= 30;
        double bannerWidth = dpToPx(context, widthDp);
        layoutParams.height = (int) (bannerWidth * 0.37681d);
        this.imageView.setLayoutParams(layoutParams);
        this.imageView.setCornerRadius(dpToPx(this.activityRef3.get(), 12.0f));
    }
}
