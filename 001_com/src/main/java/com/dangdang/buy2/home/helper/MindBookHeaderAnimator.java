/*
 * Shrinks a header as a list scrolls and animates its text to match. The header height moves
 * between a measured maximum and a 100dp minimum. The collapsed fraction scales the title, shrinks
 * and fades the subtitle, and fades in the hint. measureHeights must run before onScrolled,
 * because the height bounds and scrollRange are zero until then. onScrolled adjusts the height,
 * clamps it via changedHeaderStyles, then passes the fraction to onScaleChanged.
 */
package com.dangdang.buy2.home.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.activities.HomeMindBookListActivity;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MindBookHeaderAnimator {
    public static ChangeQuickRedirect patchRedirect;
    private final RelativeLayout header;
    private final TextView hintView;
    private int maxHeight;
    private int minHeight;
    /**
     * Pixels the header can collapse; for example, at density 2 a 137dp header is 274px and the
     * minimum is 200px, giving 74.
     */
    private int scrollRange;
    private final TextView subtitleView;
    private final TextView titleView;

    public MindBookHeaderAnimator(HomeMindBookListActivity context) {
        this.header = context.headLayout;
        this.titleView = context.titleText;
        this.subtitleView = context.nameText;
        this.hintView = context.topNameText;
    }

    public final void measureHeights(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 14113, new Class[]{Context.class}, Void.TYPE).isSupported) {
            try {
                if (this.header.getLayoutParams() != null) {
                    // The height at the time of the call becomes the expanded size, so measuring
                    // after a partial collapse lowers the maximum.
                    this.maxHeight = this.header.getLayoutParams().height;
                } else {
                    this.maxHeight = DensityUtils.dpToPx(context, 137.0f);
                }
                this.minHeight = DensityUtils.dpToPx(context, 100.0f);
                this.scrollRange = this.maxHeight - this.minHeight;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void onScrolled(int dy, int totalHeight) {
        // Only reacts while totalHeight is within the expanded height. A positive dy shrinks the
        // header and a negative one grows it.
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(dy), Integer.valueOf(totalHeight)}, this, patchRedirect, false, 14114, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported && totalHeight <= this.maxHeight) {
            ViewGroup.LayoutParams params = this.header.getLayoutParams();
            params.height -= dy;
            this.header.setLayoutParams(params);
            // Clamping runs before the fraction is computed, so with a positive scrollRange the
            // fraction stays between 0 and 1.
            changedHeaderStyles();
            this.header.requestLayout();
            // Fraction collapsed: with max 274, range 74 and height 237 it is (274-237)/74 = 0.5.
            double collapsed = (double) (this.maxHeight - this.header.getLayoutParams().height);
            double d = (double) this.scrollRange;
            Double.isNaN(collapsed);
            Double.isNaN(d);
            onScaleChanged((float) (collapsed / d));
        }
    }

    // Clamps the header height between minHeight and maxHeight
    private void changedHeaderStyles() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 14116, new Class[0], Void.TYPE).isSupported) {
            ViewGroup.LayoutParams tempPt = this.header.getLayoutParams();
            if (tempPt.height < this.minHeight) {
                tempPt.height = this.minHeight;
                this.header.setLayoutParams(tempPt);
                this.header.requestLayout();
            }
            if (tempPt.height > this.maxHeight) {
                tempPt.height = this.maxHeight;
                this.header.setLayoutParams(tempPt);
                this.header.requestLayout();
            }
        }
    }

    private void onScaleChanged(float change) {
        if (!PatchProxy.proxy(new Object[]{Float.valueOf(change)}, this, patchRedirect, false, 14115, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            float change4 = 1.0f - change;
            try {
                // Math.max returns NaN for a NaN input, so a NaN fraction (0/0 when scrollRange is
                // zero) skips every view update.
                if (!Float.isNaN(Math.max(change4, 0.7f)) && !Float.isNaN(Math.max(change4, 0.0f))) {
                    // The subtitle fades three times as fast as it shrinks. At fraction 0.5 its
                    // alpha is max(1-1.5, 0) = 0 while its scale is 0.5, the title holds at its
                    // 0.7 floor and the hint alpha is 0.5.
                    float change3 = 1.0f - (3.0f * change);
                    if (!Float.isNaN(Math.max(change3, 0.0f))) {
                        this.titleView.setScaleY(Math.max(change4, 0.7f));
                        this.titleView.setScaleX(Math.max(change4, 0.7f));
                        this.titleView.setPivotX(0.0f);
                        this.titleView.setPivotY(0.0f);
                        this.subtitleView.setVisibility(View.VISIBLE);
                        this.subtitleView.setScaleY(Math.max(change4, 0.0f));
                        this.subtitleView.setScaleX(Math.max(change4, 0.0f));
                        this.subtitleView.setPivotX(0.0f);
                        this.subtitleView.setPivotY(0.0f);
                        this.subtitleView.setAlpha(Math.max(change3, 0.0f));
                        this.hintView.setVisibility(View.VISIBLE);
                        this.hintView.setAlpha(change);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
