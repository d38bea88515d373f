/*
 * Reacts to page changes in the group-buy banner carousel held by GroupBuyBannerVH and drives the
 * countdown shown on each card. onPageSelected stores the pager's current item in the holder's
 * shared bannerIndex, replaces the holder's single CountDownTicker with one built from that
 * banner's time, and starts it, with a GroupBuyCountdownListener writing each tick into the
 * selected page. onPageScrolled instead writes a one-off remaining-time string for the following
 * banner into the given view, wrapping from the last banner to the first. Both methods locate the
 * timer row through the tag on tv_group_timer and leave a row hidden as GONE alone.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.MagicProductUtils;
import com.dangdang.buy2.magicproduct.model.MagicGroupBannerItem;
import com.dangdang.buy2.magicproduct.widget.CardStackPageTransformer;
import com.dangdang.buy2.magicproduct.widget.timer.CountDownTicker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GroupBuyBannerPageCallback implements CardStackPageTransformer.PageChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    final GroupBuyBannerVH holder;

    GroupBuyBannerPageCallback(GroupBuyBannerVH magicGroupBuyBannerVH) {
        this.holder = magicGroupBuyBannerVH;
    }

    @Override
    public final void onPageSelected(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 19344, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty banner list makes page selection do nothing.
        if (this.holder.banners != null && this.holder.banners.size() != 0) {
            // bannerIndex is holder state that onPageScrolled also overwrites, so it always
            // reflects the last page event seen.
            this.holder.bannerIndex = this.holder.viewPager.getCurrentItem();
            TextView textView = (TextView) view.findViewById(R.id.tv_group_timer);
            int i = this.holder.bannerIndex;
            // An index outside the list yields no item, which skips all timer work below.
            MagicGroupBannerItem item = (i >= 0 && this.holder.bannerIndex < this.holder.banners.size()) ? this.holder.banners.get(this.holder.bannerIndex) : null;
            if (item != null) {
                // the timer row is kept in the timer text view's tag
                LinearLayout linearLayout = null;
                // Without a tag on the timer text there is no row, so no new ticker is built for
                // this page.
                if (textView != null && textView.getTag() != null) {
                    linearLayout = (LinearLayout) textView.getTag();
                }
                // A row hidden as GONE gets no new ticker.
                if (linearLayout != null && linearLayout.getVisibility() != View.GONE) {
                    if (this.holder.countDownTimer == null) {
                        this.holder.countDownTimer = new CountDownTicker(MagicProductUtils.countdownMillis(item.time, this.holder.context));
                    } else {
                        // The holder keeps one ticker, so the old countdown is cancelled before
                        // the new one replaces it and two countdowns never run through this field
                        // at once.
                        this.holder.countDownTimer.cancel();
                        this.holder.countDownTimer = new CountDownTicker(MagicProductUtils.countdownMillis(item.time, this.holder.context));
                    }
                    this.holder.countDownTimer.setListener(new GroupBuyCountdownListener(this, view));
                }
                // start is called on whatever ticker the holder holds, including one kept from an
                // earlier call when none was built here.
                if (this.holder.countDownTimer != null) {
                    this.holder.countDownTimer.start();
                }
            }
        }
    }

    @Override
    public final void onPageScrolled(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 19345, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.holder.bannerIndex = this.holder.viewPager.getCurrentItem();
            // next page, wrapping around to the first one
            int nextIndex = 1 + this.holder.bannerIndex;
            if (nextIndex == this.holder.banners.size()) {
                nextIndex = 0;
            }
            MagicGroupBannerItem magicGroupBannerItem = null;
            if (nextIndex >= 0 && nextIndex < this.holder.floor.banners.size()) {
                magicGroupBannerItem = this.holder.banners.get(nextIndex);
            }
            MagicGroupBannerItem magicGroupBannerItem2 = magicGroupBannerItem;
            if (magicGroupBannerItem2 != null) {
                TextView textView = (TextView) view.findViewById(R.id.tv_group_timer);
                LinearLayout linearLayout = null;
                if (textView != null && textView.getTag() != null) {
                    linearLayout = (LinearLayout) textView.getTag();
                }
                if (linearLayout != null && linearLayout.getVisibility() != View.GONE) {
                    // Only static text is written here; no ticker is created or started while
                    // scrolling.
                    textView.setText(GroupBuyBannerVH.formatRemainTime(MagicProductUtils.countdownMillis(magicGroupBannerItem2.time, this.holder.context)));
                }
            }
        }
    }
}
