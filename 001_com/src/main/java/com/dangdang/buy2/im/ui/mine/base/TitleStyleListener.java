/*
 * Selection listener for one tab title. It switches the label to bold when the strip selects that
 * tab and back to normal when the tab is deselected, with no change during the scroll in between.
 */
package com.dangdang.buy2.im.ui.mine.base;

import android.graphics.Typeface;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * Magic Indicator选中改变样式
 */
public final class TitleStyleListener implements CommonPagerTitleView.OnPagerTitleChangeListener {

            public static ChangeQuickRedirect patchRedirect;
            final BaseMineFragment.TabNavigatorAdapter navAdapter;
            /**
             * The label inside this tab's title view, found by id in getTitleView.
             */
            final TextView titleView;

            TitleStyleListener(BaseMineFragment.TabNavigatorAdapter adapter, TextView titleView) {
                navAdapter = adapter;
                this.titleView = titleView;
            }

            @Override
            public final void onSelected(int index, int totalCount) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(index), Integer.valueOf(totalCount)}, this, patchRedirect, false, 15605, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Only the typeface changes; the text and color stay as the tab layout set them.
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            @Override
            public final void onDeselected(int index, int totalCount) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(index), Integer.valueOf(totalCount)}, this, patchRedirect, false, 15606, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            /**
             * Left empty, as is onLeave, so the style flips at selection instead of fading with
             * enterPercent or leavePercent.
             */
            @Override
            public final void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            }


            @Override
            public final void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            }
        }
