/*
 * Reacts to selection changes on one tab title created by TabNavigatorAdapter. On selection it
 * uses the shared selectedIndex to drop repeats. It then chooses whether to log a click event,
 * stay silent, or log a swipe-style event, based on flags in ActivityIndex that
 * TabTitleClickListener and other code set. It updates the host activity's current id, then turns
 * the title bold in the tab colour. On deselection the title goes back to normal weight and a
 * translucent version of the colour.
 */
package com.dangdang.buy2.index.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.index.ActivityIndex;
import com.dangdang.buy2.index.model.TabInfo;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public final class TabPageChangeListener implements CommonPagerTitleView.OnPagerTitleChangeListener {
    public static ChangeQuickRedirect redirect;
    final TextView titleView;
    final TabInfo tab;
    final TabNavigatorAdapter navigator;

    TabPageChangeListener(TabNavigatorAdapter navigator, TabInfo tab, TextView titleView) {
        this.navigator = navigator;
        this.tab = tab;
        this.titleView = titleView;
    }

    @Override
    public final void onSelected(int index, int totalCount) {
        if (PatchProxy.proxy(new Object[]{index, totalCount}, this, redirect, false, 16001, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Repeated callbacks for an index that is already selected are dropped, so logging and
        // setCurrentId run once per change.
        if (navigator.selectedIndex == index) {
            return;
        }
        navigator.selectedIndex = index;
        // Precedence is fixed: a pending tab click is logged and consumed first. Otherwise a
        // pending programmatic position is cleared without logging. Otherwise, unless tracking is
        // suppressed, one skip is consumed or the other event is logged.
        if (ActivityIndex.tabClicked) {
            AppLogger.logEvent(navigator.context, 2002, 6924, "", "", 0, navigator.buildTrackParam(tab, index));
            ActivityIndex.tabClicked = false;
        } else if (ActivityIndex.pendingSelectPosition >= 0) {
            ActivityIndex.pendingSelectPosition = -1;
        } else if (!ActivityIndex.trackSuppressed) {
            // trackSkipOnce mutes exactly one untracked selection and then clears itself.
            if (ActivityIndex.trackSkipOnce) {
                ActivityIndex.trackSkipOnce = false;
            } else {
                AppLogger.logEvent(navigator.context, 2002, 6920, "", "", 0, navigator.buildTrackParam(tab, index));
            }
        }
        ((NormalActivity) navigator.context).setCurrentId(navigator.buildTrackParam(tab, index));
        // This runs after setCurrentId, whose cast requires the navigator's context to be a
        // NormalActivity. Style 1 is bold.
        titleView.setTypeface(Typeface.defaultFromStyle(1));
        try {
            // A null or unparsable textColor leaves the previous colour in place.
            titleView.setTextColor(Color.parseColor(this.tab.textColor));
        } catch (Exception e) {
            return;
        }
    }

    @Override
    public final void onDeselected(int index, int totalCount) {
        if (PatchProxy.proxy(new Object[]{index, totalCount}, this, redirect, false, 16002, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Style 0 restores normal weight.
        titleView.setTypeface(Typeface.defaultFromStyle(0));
        try {
            // Unselected tabs use the tab colour with a "b2" alpha prefix
            if (tab.textColor.startsWith("#")) {
                // For example, "#ff3344" becomes "#b2ff3344", which is about 70% opacity (0xB2 =
                // 178 of 255). A colour that already has eight hex digits, or a null colour, makes
                // parseColor or startsWith throw, and the colour is left unchanged.
                titleView.setTextColor(Color.parseColor("#b2" + tab.textColor.substring(1, tab.textColor.length())));
            } else {
                titleView.setTextColor(Color.parseColor("#b2" + tab.textColor));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Scroll progress is ignored, so styling changes only on full selection or deselection.
     */
    @Override
    public final void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    @Override
    public final void onLeave(int i, int i2, float leavePercent, boolean leftToRight) {
    }
}
