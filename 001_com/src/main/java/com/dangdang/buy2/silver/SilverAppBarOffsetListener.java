/*
 * Resizes the activity's background image and changes the tab container's side margins as the
 * AppBarLayout scrolls. With offset 0 the background is at full height and the tabs get 12dp
 * margins. Once the offset reaches the total scroll range, the background is 50dp tall and the
 * margins are 0. Between the two, the height is interpolated linearly. The activity's initialized
 * flag, shared with the collapsed branch, makes the partial-scroll branch restore the margins only
 * once after each full collapse.
 */
package com.dangdang.buy2.silver;

import android.os.Build;
import android.widget.RelativeLayout;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.biz.richdiscovery.util.ViewUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SilverAppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SilverDetailsActivity activity;
    /**
     * Extra pixels added to every background height, but only on API 21 and above.
     */
    final int topOffset;

    SilverAppBarOffsetListener(SilverDetailsActivity activity, int i) {
        this.activity = activity;
        this.topOffset = i;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // A supported patch result skips all resizing.
        if (!PatchProxy.proxy(new Object[]{appBarLayout, new Integer(verticalOffset)}, this, changeQuickRedirect, false, 19958, new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE).isSupported) {
            if (verticalOffset == 0) {
                if (Build.VERSION.SDK_INT >= 21) {
                    this.activity.backgroundLayoutParams.height = this.activity.backgroundHeight + this.topOffset;
                } else {
                    this.activity.backgroundLayoutParams.height = this.activity.backgroundHeight;
                }
                this.activity.tabContainerParams.setMargins(CommonUtils.dpToPx(this.activity.mContext, 12), 0, CommonUtils.dpToPx(this.activity.mContext, 12), 0);
                this.activity.tabContainer.setLayoutParams(this.activity.tabContainerParams);
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                if (Build.VERSION.SDK_INT >= 21) {
                    this.activity.backgroundLayoutParams.height = ViewUtils.dpToPx(this.activity.mContext, 50.0f) + this.topOffset;
                } else {
                    this.activity.backgroundLayoutParams.height = ViewUtils.dpToPx(this.activity.mContext, 50.0f);
                }
                this.activity.tabContainerParams.setMargins(0, 0, 0, 0);
                // Clearing the flag makes the next partial offset put the 12dp margins back.
                this.activity.initialized = false;
                this.activity.tabContainer.setLayoutParams(this.activity.tabContainerParams);
            } else {
                if (Build.VERSION.SDK_INT >= 21) {
                    RelativeLayout.LayoutParams layoutParams = this.activity.backgroundLayoutParams;
                    int i = this.topOffset + this.activity.backgroundHeight;
                    double d = (double) this.activity.backgroundHeight;
                    double dpToPx = (double) ViewUtils.dpToPx(this.activity.mContext, 50.0f);
                    Double.isNaN(dpToPx);
                    double d2 = d - dpToPx;
                    double d3 = (double) Math.abs(verticalOffset);
                    double totalScrollRange = (double) appBarLayout.getTotalScrollRange();
                    Double.isNaN(d3);
                    Double.isNaN(totalScrollRange);
                    Double.isNaN(d2);
                    // Example: backgroundHeight 600, 50dp at 150px, range 300, offset -150 gives
                    // d2 = 450 and a ratio of 0.5, so the height is topOffset + 600 - 225. The
                    // cast truncates. The range is never zero here, because this branch needs
                    // |offset| < range.
                    layoutParams.height = i - ((int) (d2 * (d3 / totalScrollRange)));
                } else {
                    // The same interpolation without topOffset, for APIs below 21.
                    RelativeLayout.LayoutParams layoutParams2 = this.activity.backgroundLayoutParams;
                    int i2 = this.activity.backgroundHeight;
                    double d4 = (double) this.activity.backgroundHeight;
                    double dpToPx2 = (double) ViewUtils.dpToPx(this.activity.mContext, 50.0f);
                    Double.isNaN(dpToPx2);
                    double d5 = d4 - dpToPx2;
                    double d6 = (double) Math.abs(verticalOffset);
                    double totalScrollRange2 = (double) appBarLayout.getTotalScrollRange();
                    Double.isNaN(d6);
                    Double.isNaN(totalScrollRange2);
                    Double.isNaN(d5);
                    layoutParams2.height = i2 - ((int) (d5 * (d6 / totalScrollRange2)));
                }
                // Guarded so that margins are set once per entry into the middle range, not on
                // every scroll step.
                if (!this.activity.initialized) {
                    this.activity.tabContainerParams.setMargins(CommonUtils.dpToPx(this.activity.mContext, 12), 0, CommonUtils.dpToPx(this.activity.mContext, 12), 0);
                    this.activity.tabContainer.setLayoutParams(this.activity.tabContainerParams);
                    this.activity.initialized = true;
                }
            }
            // Runs after whichever branch ran, so the image always picks up the new height.
            this.activity.backgroundImage.setLayoutParams(this.activity.backgroundLayoutParams);
        }
    }
}
