/*
 * Fades the toolbar as the app bar scrolls. It divides the vertical offset by the card height
 * minus the toolbar height to get a progress ratio, then maps that ratio to a 0–255 background
 * alpha and to the shadow alpha. Once the offset passes half of that range, it swaps the title and
 * icon colors. All state lives in activity fields, and isAppBarExpanded makes each swap happen
 * once per crossing.
 */
package com.dangdang.discovery.biz;

import com.dangdang.discovery.DiscoveryResources;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ToolbarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public static ChangeQuickRedirect patchRedirect;
    final MumBabyClubActivity activity;

    ToolbarOffsetListener(MumBabyClubActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
        if (PatchProxy.proxy(new Object[]{layout, verticalOffset}, this, patchRedirect, false, 25921, new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        //当出现滑动的时候获取的滑动偏移位移。
        activity.lastScrollY = Math.abs(verticalOffset);
        activity.scrollOffset = activity.babyInfoLoaded ? activity.cardHeight : activity.cardWidth;//实时获取展示出来的View的高度。
        // paddingPx is the scroll distance over which the fade runs; for example, scrollOffset 600
        // and toolbarHeight 150 give 450.
        activity.paddingPx = activity.scrollOffset - activity.toolbarHeight;
        // Example: lastScrollY 225 with paddingPx 450 gives 0.5, so the alpha is 127.5, which
        // becomes 127 after the int cast.
        activity.touchStartY = (float) activity.lastScrollY / activity.paddingPx;//滑动进度比例
        activity.touchStartX = 255.0f * activity.touchStartY;
        //进行透明度的调整参数最小0最大255
        if (activity.touchStartX < 0.0f) {
            // Scrolling past paddingPx gives a ratio above 1, which would otherwise push the alpha
            // over 255.
            activity.touchStartX = 0.0f;
        } else if (activity.touchStartX > 255.0f) {
            activity.touchStartX = 255.0f;
        }
        //设置透明度
        activity.toolbarLayout.getBackground().setAlpha((int) activity.touchStartX);
        activity.shadowView.setAlpha(activity.touchStartY);
        // At exactly half neither branch runs, so the current title and icon look stays.
        if (activity.lastScrollY < activity.paddingPx / 2) {
            // The flag limits resource changes to the moment of crossing rather than every offset
            // event.
            if (!activity.isAppBarExpanded) {
                activity.titleText3.setTextColor(activity.context.getResources().getColor(DiscoveryResources.ColorRes2.title_color_expanded));
                activity.backButton3.setImageResource(DiscoveryResources.Drawable2.back_icon_expanded);
                activity.overlayCloseButton.setImageResource(DiscoveryResources.Drawable2.overlay_icon_expanded);
                activity.isAppBarExpanded = true;
            }
        } else if (activity.lastScrollY > activity.paddingPx / 2 && activity.isAppBarExpanded) {
            activity.titleText3.setTextColor(activity.context.getResources().getColor(DiscoveryResources.ColorRes2.title_color_collapsed));
            activity.backButton3.setImageResource(DiscoveryResources.Drawable2.back_icon_collapsed);
            activity.overlayCloseButton.setImageResource(DiscoveryResources.Drawable2.overlay_icon_collapsed);
            activity.isAppBarExpanded = false;
        }
    }
}
