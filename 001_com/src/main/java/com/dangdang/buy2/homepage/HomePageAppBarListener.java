/*
 * Fades the home page title bar in as the app bar collapses, with alpha 0 when fully expanded, 1
 * when fully collapsed, and the scrolled fraction in between.
 */
package com.dangdang.buy2.homepage;

import android.graphics.Color;

import com.google.android.material.appbar.AppBarLayout;

public final class HomePageAppBarListener implements AppBarLayout.OnOffsetChangedListener {

    final HomePageActivity activity;

    HomePageAppBarListener(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // AppBarLayout reports offsets from 0 down to minus the total scroll range, so 0 means
        // fully expanded.
        if (offset == 0) {
            activity.titleAvatarView.setAlpha(0);
            activity.titleNameView.setAlpha(0);
            activity.titleBgView.setAlpha(0);
            activity.statusView.setAlpha(0);
            activity.titleCertifiedView.setAlpha(0);
        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
            activity.titleAvatarView.setAlpha(1);
            activity.titleNameView.setAlpha(1);
            activity.titleCertifiedView.setAlpha(1);
            activity.titleBgView.setAlpha(1);
            // The white toolbar and the status view only appear at full collapse when the activity
            // has content.
            if (!activity.isEmpty) {
                activity.toolbar.setBackgroundColor(Color.parseColor("#FFFFFF"));
                activity.statusView.setAlpha(1);
            }
        } else {
            // Mid-scroll the toolbar goes back to transparent, undoing the white set at full
            // collapse.
            activity.toolbar.setBackgroundColor(Color.parseColor("#00FFFFFF"));
            // Alpha is the scrolled fraction. For example, offset -150 with a scroll range of 300
            // gives 150 / 300 = 0.5.
            activity.titleBgView.setAlpha((float) ((double) Math.abs(offset) / (double) appBarLayout.getTotalScrollRange()));
            activity.titleAvatarView.setAlpha((float) ((double) Math.abs(offset) / (double) appBarLayout.getTotalScrollRange()));
            activity.titleNameView.setAlpha((float) ((double) Math.abs(offset) / (double) appBarLayout.getTotalScrollRange()));
            activity.statusView.setAlpha((float) ((double) Math.abs(offset) / (double) appBarLayout.getTotalScrollRange()));
            activity.titleCertifiedView.setAlpha((float) ((double) Math.abs(offset) / (double) appBarLayout.getTotalScrollRange()));
        }
    }
}
