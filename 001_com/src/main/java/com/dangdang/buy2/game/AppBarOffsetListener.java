/*
 * Colors the GameActivity's headRecycler1 by how far the app bar has scrolled: opaque white once
 * the bar is fully collapsed, light grey #F6F6F6 while any part of it is still showing.
 */
package com.dangdang.buy2.game;

import android.graphics.Color;

import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AppBarOffsetListener implements AppBarLayout.BaseOnOffsetChangedListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final GameActivity activity;

    AppBarOffsetListener(GameActivity gameActivity) {
        this.activity = gameActivity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (!PatchProxy.proxy(new Object[]{appBarLayout, i}, this, changeQuickRedirect, false, 11333, new Class[]{AppBarLayout.class, int.class}, void.class).isSupported) {
            // The offset is zero or negative as the bar collapses, so Math.abs compares its
            // distance with the full scroll range; -1 is the ARGB int for opaque white.
            if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                activity.headRecycler1.setBackgroundColor(-1);
                return;
            }
            activity.headRecycler1.setBackgroundColor(Color.parseColor("#F6F6F6"));
        }
    }

}
