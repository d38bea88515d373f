/*
 * Resizes the activity's arc header image as the AppBarLayout collapses and expands. When an
 * offset differs from the last one handled, the callback picks one of three cases: fully expanded,
 * fully collapsed or in between. It then sets the arc offset and a height on the activity's shared
 * headLayoutParams, records the offset in tabIndexLimit and applies the params to headArcImage
 * again. On API 21 and above, contentWidth is added to every height.
 */
package com.dangdang.discovery.biz.richdiscovery.main;

import android.os.Build;
import android.widget.RelativeLayout;

import com.dangdang.core.utils.CommonUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Owning activity; every header view and size, and the last-offset field, are read and written
     * through it.
     */
    final RichDiscoveryActivity activity;
    public static ChangeQuickRedirect changeQuickRedirect;

    AppBarOffsetListener(RichDiscoveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // When PatchProxy reports the call as supported, the whole body is skipped.
        if (!PatchProxy.proxy(new Object[]{appBarLayout, new Integer(verticalOffset)}, this, changeQuickRedirect, false, 27944, new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // tabIndexLimit holds the last offset handled here, so an offset equal to it returns
            // without touching layout and setLayoutParams is not called again.
            if (this.activity.tabIndexLimit != verticalOffset) {
                // AppBarLayout reports 0 when fully expanded and negative values as it scrolls up;
                // at 0 the arc offset is removed and the full height is used.
                if (verticalOffset == 0) {
                    this.activity.headArcImage.setArcOffset(0);
                    if (Build.VERSION.SDK_INT >= 21) {
                        this.activity.headLayoutParams.height = this.activity.headHeight + this.activity.contentWidth;
                    } else {
                        this.activity.headLayoutParams.height = this.activity.headHeight;
                    }
                } else if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    this.activity.headArcImage.setArcOffset(CommonUtils.dpToPx(this.activity.mContext, 60));
                    if (Build.VERSION.SDK_INT >= 21) {
                        this.activity.headLayoutParams.height = CommonUtils.dpToPx(this.activity.mContext, 106) + this.activity.contentWidth;
                    } else {
                        this.activity.headLayoutParams.height = CommonUtils.dpToPx(this.activity.mContext, 106);
                    }
                } else {
                    this.activity.headArcImage.setArcOffset(CommonUtils.dpToPx(this.activity.mContext, 60));
                    // Shrink the header in proportion to how far the app bar has scrolled
                    if (Build.VERSION.SDK_INT >= 21) {
                        RelativeLayout.LayoutParams layoutParams = this.activity.headLayoutParams;
                        int fullHeight = this.activity.headHeight + this.activity.contentWidth;
                        double shrinkRange = (double) (this.activity.headHeight - CommonUtils.dpToPx(this.activity.mContext, 106));
                        double abs = Math.abs(verticalOffset);
                        double totalScrollRange = (double) appBarLayout.getTotalScrollRange();
                        Double.isNaN(abs);
                        Double.isNaN(totalScrollRange);
                        Double.isNaN(shrinkRange);
                        // Example: headHeight 600, 106dp = 318px, contentWidth 60, scroll range
                        // 400, offset -200 gives shrinkRange 282 and ratio 0.5. The int cast
                        // truncates 141.0 to 141, so the height is 660 - 141 = 519.
                        layoutParams.height = fullHeight - ((int) (shrinkRange * (abs / totalScrollRange)));
                    } else {
                        RelativeLayout.LayoutParams layoutParams2 = this.activity.headLayoutParams;
                        int fullHeight2 = this.activity.headHeight;
                        double shrinkRange2 = (double) (this.activity.headHeight - CommonUtils.dpToPx(this.activity.mContext, 106));
                        double abs2 = Math.abs(verticalOffset);
                        double totalScrollRange2 = (double) appBarLayout.getTotalScrollRange();
                        Double.isNaN(abs2);
                        Double.isNaN(totalScrollRange2);
                        Double.isNaN(shrinkRange2);
                        layoutParams2.height = fullHeight2 - ((int) (shrinkRange2 * (abs2 / totalScrollRange2)));
                    }
                }
                // The offset is recorded only after the new height is computed, so the next
                // callback compares against it.
                this.activity.tabIndexLimit = verticalOffset;
                // headLayoutParams is the activity's own instance; changing its height has no
                // effect until it is set back on the view here.
                this.activity.headArcImage.setLayoutParams(this.activity.headLayoutParams);
            }
        }
    }
}
