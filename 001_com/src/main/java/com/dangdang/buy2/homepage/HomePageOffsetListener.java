/*
 * Fades the home page title bar in step with how far the AppBarLayout has collapsed, driving the
 * avatar, user name, background view and divider line held by the activity. When the bar is fully
 * expanded they are hidden. When it is fully collapsed they are fully shown. In between, their
 * opacity follows the scroll fraction.
 */
package com.dangdang.buy2.homepage;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.widget.RoundedImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * toolbar滑动监听
 */
public final class HomePageOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final HomePageActivity activity;

    HomePageOffsetListener(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (PatchProxy.proxy(new Object[]{appBarLayout, verticalOffset}, this, changeQuickRedirect, false, 12180, new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        View alphaView;
        // An offset of zero means fully expanded. The toolbar background is left as it was here;
        // only the title views are hidden.
        if (verticalOffset == 0) {
            this.activity.titleAvatar.setAlpha(0);
            this.activity.titleUserName.setAlpha(0.0F);
            this.activity.titleBgView.setAlpha(0.0F);
            this.activity.titleLine.setAlpha(0.0F);
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {

            // The avatar takes an integer alpha on a 0–255 scale, while the other views take
            // floats from 0.0 to 1.0.
            this.activity.titleAvatar.setAlpha(255);
            this.activity.titleUserName.setAlpha(1.0F);
            this.activity.titleBgView.setAlpha(1.0F);

            // On the empty state the toolbar keeps its current background and the divider keeps
            // its last alpha, even when fully collapsed.
            if (!this.activity.emptyState) {
                this.activity.toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                this.activity.titleLine.setAlpha(1.0F);
            }
        } else {

            // While the bar is part-way collapsed, the toolbar is a fully transparent white, so
            // only the fading background view shows.
            this.activity.toolbar.setBackgroundColor(Color.parseColor("#00FFFFFF"));

            alphaView = this.activity.titleBgView;
            double offset = (double) Math.abs(verticalOffset);
            double range = (double) appBarLayout.getTotalScrollRange();

            Double.isNaN(offset);
            Double.isNaN(range);
            // This branch runs only when the offset is nonzero and smaller than the scroll range,
            // so the range is above zero here. For example, offset -150 with range 300 gives an
            // alpha of 0.5.
            alphaView.setAlpha((float) (offset / range));

            // With the same numbers, 150 × 255 / 300 = 127.5, which the cast truncates to 127.
            this.activity.titleAvatar.setAlpha((int) ((double) Math.abs(verticalOffset) * 255.0D / (double) appBarLayout.getTotalScrollRange()));

            alphaView = this.activity.titleUserName;
            offset = (double) Math.abs(verticalOffset);
            range = (double) appBarLayout.getTotalScrollRange();

            Double.isNaN(offset);
            Double.isNaN(range);
            alphaView.setAlpha((float) (offset / range));

            alphaView = this.activity.titleLine;
            offset = (double) Math.abs(verticalOffset);
            range = (double) appBarLayout.getTotalScrollRange();

            Double.isNaN(offset);
            Double.isNaN(range);
            alphaView.setAlpha((float) (offset / range));

        }
    }
}
