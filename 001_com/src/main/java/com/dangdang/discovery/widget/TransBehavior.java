/*
 * CoordinatorLayout behavior that fades in a title bar as an AppBarLayout scrolls away. It
 * measures a scroll range once, or again after requestRecalculation, turns the app bar's top
 * offset into a progress value, and sets that as the alpha of the title background and text in the
 * child. It switches the indicator's background to plain white when progress is exactly 1.
 */
package com.dangdang.discovery.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dangdang.discovery.DiscoveryResources;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TransBehavior extends CoordinatorLayout.Behavior {
    public static ChangeQuickRedirect patchRedirect;
    private View alphaView;
    private MagicIndicator indicator;
    /**
     * 滑动最大范围
     */
    private int scrollRange = -1;
    /**
     * Set by requestRecalculation; forces the scroll range to be measured again on the next
     * dependency change.
     */
    private boolean needsRecalc;
    private TextView titleView;

    public TransBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final void requestRecalculation() {
        needsRecalc = true;
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        // Any AppBarLayout sibling becomes the dependency whose moves drive
        // onDependentViewChanged.
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, child, dependency}, this, patchRedirect, false, 28668, new Class[]{CoordinatorLayout.class, View.class, View.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            if (scrollRange < 0 || needsRecalc) {
                needsRecalc = false;
                RelativeLayout header = dependency.findViewById(DiscoveryResources.IdRes2.header_container);
                View indicatorView = dependency.findViewById(DiscoveryResources.IdRes2.magic_indicator);
                ViewGroup.LayoutParams lp = indicatorView.getLayoutParams();
                // The range is the header height plus the indicator's top margin, less the child's
                // height: header 600, margin 40 and child 150 give 490, and an app bar top of -245
                // then gives progress 0.5.
                scrollRange = header.getHeight() + ((AppBarLayout.LayoutParams) lp).topMargin - child.getHeight();
            }
            // A range of zero or less, as when the child is taller than the header and margin
            // together, leaves the alphas and the background unchanged.
            if (scrollRange > 0) {
                float progress = (float) Math.abs(dependency.getTop()) / scrollRange;
                // The three views are looked up once and then reused on later calls.
                if (null == alphaView) {
                    alphaView = child.findViewById(DiscoveryResources.IdRes2.title_bar_background);
                }
                if (null == titleView) {
                    titleView = child.findViewById(DiscoveryResources.IdRes2.title_bar_text);
                }
                if (indicator == null) {
                    indicator = dependency.findViewById(DiscoveryResources.IdRes2.magic_indicator);
                }
                // 设置控件透明度
                alphaView.setAlpha(progress);
                titleView.setAlpha(progress);

                if (progress == 1) {
                    indicator.setBackgroundColor(Color.parseColor("#ffffff"));
                } else {
                    indicator.setBackgroundResource(DiscoveryResources.DrawableRes2.indicator_background);
                }
            }
            return true;
        }
    }
}
