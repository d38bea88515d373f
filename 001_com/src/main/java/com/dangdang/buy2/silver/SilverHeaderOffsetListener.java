/*
 * Receives the AppBarLayout's vertical offset, which is 0 when fully expanded and grows negative
 * as it collapses, and resizes the activity's background image and tab strip to match. It writes
 * into layout params objects owned by the activity and then reapplies them to bgImage and
 * tabLayout, so those params must already be set up before the first callback. On Lollipop and
 * later the status bar height passed in at construction is added to each background height. The
 * activity's firstTabSelected flag is shared state: the collapsed branch clears it, and the
 * partial-scroll branch sets it so it restores the tab margins only once after each full collapse.
 */
package com.dangdang.buy2.silver;

import android.os.Build;
import android.widget.RelativeLayout;

import com.dangdang.business.util.ViewUtils;
import com.dangdang.utils.StringUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Shrinks the header background and adjusts the tab margins while the app bar collapses.
 */
public final class SilverHeaderOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SilverDetailsActivity activity;
    /**
     * Pixel height added to the background only on API 21 and above.
     */
    final int statusBarHeight;

    SilverHeaderOffsetListener(SilverDetailsActivity silverDetailsActivity, int i) {
        this.activity = silverDetailsActivity;
        this.statusBarHeight = i;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (PatchProxy.proxy(new Object[]{appBarLayout, Integer.valueOf(i)}, this, changeQuickRedirect, false, 23782, new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Fully expanded: full background height and 12dp side margins on the tabs.
        if (i == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                this.activity.bgLayoutParams.height = this.activity.bgHeight + this.statusBarHeight;
            } else {
                this.activity.bgLayoutParams.height = this.activity.bgHeight;
            }
            this.activity.tabLayoutParams.setMargins(StringUtils.dpToPx(this.activity.mContext, 12), 0, StringUtils.dpToPx(this.activity.mContext, 12), 0);
            this.activity.tabLayout.setLayoutParams(this.activity.tabLayoutParams);
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                this.activity.bgLayoutParams.height = ViewUtils.dpToPx(this.activity.mContext, 50.0f) + this.statusBarHeight;
            } else {
                this.activity.bgLayoutParams.height = ViewUtils.dpToPx(this.activity.mContext, 50.0f);
            }
            this.activity.tabLayoutParams.setMargins(0, 0, 0, 0);
            // Cleared so the next partial scroll puts the 12dp margins back.
            this.activity.firstTabSelected = false;
            this.activity.tabLayout.setLayoutParams(this.activity.tabLayoutParams);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                RelativeLayout.LayoutParams layoutParams = this.activity.bgLayoutParams;
                int i2 = this.activity.bgHeight + this.statusBarHeight;
                double dpToPx = (double) (this.activity.bgHeight - ViewUtils.dpToPx(this.activity.mContext, 50.0f));
                double offset = (double) Math.abs(i);
                double totalScrollRange = (double) appBarLayout.getTotalScrollRange();
                // Height shrinks linearly from bgHeight plus status bar toward 50dp plus status
                // bar; e.g. bgHeight 300, 50dp = 150, status 60, offset -60 of range 120 gives 360
                // - (int)(150 * 0.5) = 285.
                layoutParams.height = i2 - ((int) (dpToPx * (offset / totalScrollRange)));
            } else {
                RelativeLayout.LayoutParams layoutParams2 = this.activity.bgLayoutParams;
                int i3 = this.activity.bgHeight;
                double dpToPx2 = (double) (this.activity.bgHeight - ViewUtils.dpToPx(this.activity.mContext, 50.0f));
                double offset2 = (double) Math.abs(i);
                double totalScrollRange2 = (double) appBarLayout.getTotalScrollRange();
                layoutParams2.height = i3 - ((int) (dpToPx2 * (offset2 / totalScrollRange2)));
            }
            // Guards the margin update so it runs once per pass into the partial range rather than
            // on every scroll frame.
            if (!this.activity.firstTabSelected) {
                this.activity.tabLayoutParams.setMargins(StringUtils.dpToPx(this.activity.mContext, 12), 0, StringUtils.dpToPx(this.activity.mContext, 12), 0);
                this.activity.tabLayout.setLayoutParams(this.activity.tabLayoutParams);
                this.activity.firstTabSelected = true;
            }
        }
        // Applied after every branch, since each one only changes the shared params object.
        this.activity.bgImage.setLayoutParams(this.activity.bgLayoutParams);
    }
}
