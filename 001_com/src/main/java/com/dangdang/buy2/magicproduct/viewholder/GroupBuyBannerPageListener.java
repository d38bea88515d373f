/*
 * Reacts to page changes of the group-buy card pager owned by GroupBuyBannerVH and drives the
 * countdown shown on the current card. On selection it syncs owner.pageIndex with the pager and
 * replaces the owner's single CountDownTicker with one for the selected banner's end time. It also
 * binds a GroupBuyTimerCallback to that page's views. While scrolling, it writes the next banner's
 * remaining time into the page's timer text. Each page's timer TextView is expected to carry its
 * timer LinearLayout as its tag, and that layout's visibility decides whether a countdown is
 * shown.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.helper.MagicTextUtils;
import com.dangdang.buy2.magicproduct.model.BannerItem2;
import com.dangdang.buy2.magicproduct.widget.CardStackPageTransformer;
import com.dangdang.buy2.magicproduct.widget.timer.CountDownTicker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 团购轮播pager的listener
 */
public final class GroupBuyBannerPageListener implements CardStackPageTransformer.PageChangeCallback {

    public static ChangeQuickRedirect patchRedirect;

    final GroupBuyBannerVH owner;

    GroupBuyBannerPageListener(GroupBuyBannerVH owner) {
        this.owner = owner;
    }
    @Override
    public final void onPageSelected(View page) {
        // 热修复修改
        if (PatchProxy.proxy(new Object[]{page}, this, patchRedirect, false, 16341, new Class[]{View.class}, Void.TYPE).isSupported)
        {
            return;
        }
        // end
        BannerItem2 item = null;
        if (owner.banners == null || owner.banners.size() == 0) {
            return;
        }
        // pageIndex is read fresh from the pager on each call.
        owner.pageIndex = owner.bannerPager.getCurrentItem();
        TextView timerView = (TextView) page.findViewById(R.id.tv_group_timer);
        LinearLayout timerContent = null;
        // An index outside the banner list leaves item null, which ends the call.
        if (owner.pageIndex >= 0 && owner.pageIndex < owner.banners.size()) {
            item = (BannerItem2) owner.banners.get(owner.pageIndex);
        }
        if (item == null) {
            return;
        }
        if (timerView != null && timerView.getTag() != null) {
            timerContent = (LinearLayout) timerView.getTag();
        }
        // A ticker is built only when the page's timer container is visible; any previous ticker
        // is cancelled first so that the old countdown stops before the new one takes over.
        if (timerContent != null && timerContent.getVisibility() != View.GONE) {
            if (owner.countDownTimer == null) {
                // Remaining milliseconds come from the banner's end time measured against the
                // owner's serverTime.
                owner.countDownTimer = new CountDownTicker(MagicTextUtils.getRemainingMillis(item.endTime, owner.serverTime));
            } else {
                owner.countDownTimer.cancel();
                owner.countDownTimer = new CountDownTicker(MagicTextUtils.getRemainingMillis(item.endTime, owner.serverTime));
            }
            owner.countDownTimer.setListener(new GroupBuyTimerCallback(this, page));
        }
        // Starts whichever ticker the owner holds, whether it was just created or kept from
        // before.
        if (owner.countDownTimer != null) {
            owner.countDownTimer.start();
        }
    }

    @Override
    public final void onPageScrolled(View page) {
        // 热修复修改
        if (PatchProxy.proxy(new Object[]{page}, this, patchRedirect, false, 16342, new Class[]{View.class}, Void.TYPE).isSupported)
        {
            return;
        }
        // end
        owner.pageIndex = owner.bannerPager.getCurrentItem();
        // Looks one banner ahead and wraps to the first: with 3 banners and current item 2, i
        // becomes 3 and is reset to 0.
        int i = owner.pageIndex +  1;
        if( i == owner.banners.size()){i = 0; }
        BannerItem2 bannerItem = null;
        if (i >= 0 && i < owner.banners.size()) {
            bannerItem = (BannerItem2) owner.banners.get(i);
        }
        if (bannerItem == null) return;
        TextView timerView = (TextView) page.findViewById(R.id.tv_group_timer);
        LinearLayout timerContent = null;
        if (timerView != null && timerView.getTag() != null) {
            timerContent = (LinearLayout) timerView.getTag();
        }
        // With no container, or a container set to GONE, the timer text is left as it is.
        if (timerContent == null || timerContent.getVisibility() == View.GONE) {
        } else {
            timerView.setText(GroupBuyBannerVH.formatRemainTime(MagicTextUtils.getRemainingMillis(bannerItem.endTime, owner.serverTime)));
        }
    }
}
