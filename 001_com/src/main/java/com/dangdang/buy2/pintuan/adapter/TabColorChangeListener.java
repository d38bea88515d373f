/*
 * Restyles one tab title as its tab gains or loses selection: larger white text when selected,
 * smaller tinted text otherwise. The scroll progress callbacks are empty, so the change happens at
 * once rather than easing between the two states.
 */
package com.dangdang.buy2.pintuan.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public final class TabColorChangeListener implements CommonPagerTitleView.OnPagerTitleChangeListener {
        public static ChangeQuickRedirect patchRedirect;
        final PinTuanHomeTabAdapter owner;
        /**
         * The TextView inside the inflated title layout, not the CommonPagerTitleView that wraps
         * it.
         */
        final TextView titleView;

        TabColorChangeListener(PinTuanHomeTabAdapter owner, TextView titleView) {
            this.owner = owner;
            this.titleView = titleView;
        }

        @Override
        public final void onSelected(int index, int total) {
            if (PatchProxy.proxy(new Object[]{new Integer(index), new Integer(total)}, this, patchRedirect, false, 17617, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported)
                return;
            // TextView.setTextSize(float) takes sp units, so the selected title is 16 sp, against
            // 14 sp when deselected.
            this.titleView.setTextSize(16.0F);
            this.titleView.setTextColor(Color.parseColor("#FFFFFF"));
        }


        @Override
        public final void onDeselected(int index, int total) {
            if (PatchProxy.proxy(new Object[]{new Integer(index), new Integer(total)}, this, patchRedirect, false, 17618, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported)
                return;
            this.titleView.setTextSize(14.0F);
            this.titleView.setTextColor(Color.parseColor("#FFE6EC"));
        }

        /**
         * Empty, like onLeave, so partial scroll offsets have no effect on the title.
         */
        @Override
        public final void onEnter(int index, int total, float lenPercent, boolean toLeft) {
        }

        @Override
        public final void onLeave(int index, int total, float lenPercent, boolean toLeft) {
        }
    }
