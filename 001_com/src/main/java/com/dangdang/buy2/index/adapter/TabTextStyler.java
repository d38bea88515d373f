/*
 * Styles one tab title as the pager selects or leaves it: the selected title turns bold in the
 * tab's color, and a deselected one returns to normal weight in a translucent form of that color.
 * On selection it also updates the adapter's selected index and reports the tab's tracking string
 * to the activity. It decides whether to log a tab event by reading, and sometimes clearing,
 * static flags on ActivityIndex.
 */
package com.dangdang.buy2.index.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.index.ActivityIndex;
import com.dangdang.buy2.index.model.TabInfo;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TabTextStyler implements net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView.OnPagerTitleChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    final IndexTabAdapter owner;
    final TabInfo item;
    final TextView titleView;

    TabTextStyler(IndexTabAdapter adapter, TabInfo tabInfo, TextView view) {
        this.owner = adapter;
        this.item = tabInfo;
        this.titleView = view;
    }

    @Override
    public final void onSelected(int position, int totalCount) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), Integer.valueOf(totalCount)}, this, patchRedirect, false, 13224, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Selecting the tab that is already selected does nothing, so its tracking is not logged
        // twice.
        if (this.owner.selectedIndex == position) {
            return;
        }
        this.owner.selectedIndex = position;
        // Exactly one branch runs. A pending refresh logs event 6924 and clears itself. A
        // non-negative selectedTabIndex is reset to -1 without logging. Otherwise, unless a tab
        // switch is in progress, a set isDataLoaded flag is cleared silently and a clear one logs
        // event 6920.
        if (ActivityIndex.isPendingRefresh) {
            DebugLog.logEventDetailed(this.owner.context, 2002, 6924, "", "", 0, this.owner.getTabTrack(this.item, position));
            ActivityIndex.isPendingRefresh = false;
        } else if (ActivityIndex.selectedTabIndex >= 0) {
            ActivityIndex.selectedTabIndex = -1;
        } else if (!ActivityIndex.isSwitchingTab) {
            if (ActivityIndex.isDataLoaded) {
                ActivityIndex.isDataLoaded = false;
            } else {
                DebugLog.logEventDetailed(this.owner.context, 2002, 6920, "", "", 0, this.owner.getTabTrack(this.item, position));
            }
        }
        ((NormalActivity) this.owner.context).setCurrentId(this.owner.getTabTrack(this.item, position));
        this.titleView.setTypeface(Typeface.defaultFromStyle(1));
        try {
            this.titleView.setTextColor(Color.parseColor(this.item.textColor));
        } catch (Exception ignored) {
            // invalid color string: keep the current color
        }
    }

    @Override
    public final void onDeselected(int position, int totalCount) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position), Integer.valueOf(totalCount)}, this, patchRedirect, false, 13225, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.titleView.setTypeface(Typeface.defaultFromStyle(0));
        try {
            // Prefixing b2 turns a six-digit color such as #ff0000 into #b2ff0000, the same color
            // with a lower alpha. A color that already has eight digits becomes ten digits long
            // and fails to parse, which leaves the color unchanged.
            if (this.item.textColor.startsWith("#")) {
                this.titleView.setTextColor(Color.parseColor("#b2" + this.item.textColor.substring(1, this.item.textColor.length())));
            } else {
                this.titleView.setTextColor(Color.parseColor("#b2" + this.item.textColor));
            }
        } catch (Exception ignored) {
            // invalid color string: keep the current color
        }
    }

    @Override
    public final void onEnter(int position, int totalCount, float percent, boolean leftToRight) {
    }

    @Override
    public final void onLeave(int position, int totalCount, float percent, boolean leftToRight) {
    }
}
