/*
 * Builds the tab strip for a store list with the MagicIndicator CommonNavigator: one MoreStoreTab
 * for each title plus a single line indicator. The caller sets selectedPosition and firstTabActive
 * before the navigator builds its views, because getTitleView and getIndicator read them only when
 * they create a view. Only the tab at index 1 shows its up and down arrows. While that tab is
 * selected, firstTabActive decides which arrow is highlighted. Each tab gets a
 * MoreStoreTabClickListener that holds this adapter and the tab's index.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.player.MagicColors;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 更多门店tab指示器的适配器
 *
 */
public final class MoreStoreIndicatorAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only matters while index 1 is selected: true colours the up arrow red-orange and false
     * colours the down arrow.
     */
    private boolean firstTabActive;
    /**
     * Index whose title, and for index 1 also its arrows, are highlighted when the views are
     * built. It also chooses the indicator's width.
     */
    private int selectedPosition;
    OnTabClickListener tabClickListener;
    private List<String> titles;

    /**
     * Callback that carries the tapped index and its tab view. This adapter only stores it.
     */
    public interface OnTabClickListener {
        void onTabClick(int position, MoreStoreTab moreStoreTab);
    }

    public final void setSelectedPosition(int i) {
        this.selectedPosition = i;
    }

    public final void setFirstTabActive(boolean active) {
        this.firstTabActive = active;
    }

    public final void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.tabClickListener = onTabClickListener;
    }

    public MoreStoreIndicatorAdapter(List<String> list) {
        this.titles = list;
    }

    @Override
    public final int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18129, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Null titles give zero tabs, so getTitleView, which reads titles without a null check, is
        // never asked for one.
        return this.titles == null ? 0 : this.titles.size();
    }

    @Override
    public final net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int i) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, i}, this, changeQuickRedirect, false, 18130, new Class[]{Context.class, Integer.TYPE}, net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView.class);
        if (proxyResult.isSupported) {
            return (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView) proxyResult.result;
        }
        // A new tab view is built on every call, so the arrow colours below are fixed when the tab
        // is built. Later calls to setSelectedPosition or setFirstTabActive only show once the
        // navigator builds the tabs again.
        MoreStoreTab moreStoreTab = new MoreStoreTab(context);
        moreStoreTab.setTitle(this.titles.get(i));
        // Example: with selectedPosition 1 and firstTabActive true, tab 1 shows the up arrow
        // red-orange and the down arrow gray. If tab 0 is selected, tab 1 keeps both arrows but
        // both are gray. Every other index hides its arrows.
        if (i == 1) {
            moreStoreTab.setArrowsHidden(false);
            if (this.selectedPosition == i) {
                moreStoreTab.setArrowsHighlighted(this.firstTabActive);
            } else {
                moreStoreTab.resetArrowColors();
            }
        } else {
            moreStoreTab.setArrowsHidden(true);
        }
        // This only sets the starting title colour. onSelected and onDeselected recolour the title
        // as the pager moves.
        if (i == this.selectedPosition) {
            moreStoreTab.setTitleHighlighted(true);
        } else {
            moreStoreTab.setTitleHighlighted(false);
        }
        // Each tab gets its own listener, which holds this adapter and the tab's index.
        moreStoreTab.setOnClickListener(new MoreStoreTabClickListener(this, i));
        return moreStoreTab;
    }

    @Override
    public final net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 18131, new Class[]{Context.class}, net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator.class);
        if (proxyResult.isSupported) {
            return (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator) proxyResult.result;
        }
        // The indicator is a rounded 2dp line in colorRedOrange.
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setMode(2);
        linePagerIndicator.setLineHeight(DensityUtils.dp2px(context, 2.0f));
        linePagerIndicator.setRoundRadius((float) DensityUtils.dp2px(context, 6.0f));
        linePagerIndicator.setYOffset((float) -DensityUtils.dp2px(context, 2.0f));
        // With the third tab (index 2) selected, the line is 40dp wide, otherwise 27dp. Like the
        // tabs, the width is fixed when this method runs.
        if (this.selectedPosition == 2) {
            linePagerIndicator.setLineWidth(DensityUtils.dp2px(context, 40.0f));
        } else {
            linePagerIndicator.setLineWidth(DensityUtils.dp2px(context, 27.0f));
        }
        linePagerIndicator.setYOffset(DensityUtils.dp2px(context, 2.0f));
        linePagerIndicator.setColors(new Integer[]{Integer.valueOf(MagicColors.colorRedOrange)});
        return linePagerIndicator;
    }

    /**
     * Tab view made of a title and up and down arrow views, inflated from more_store_indicator.
     */
    public static class MoreStoreTab extends FrameLayout implements net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView {
        public static ChangeQuickRedirect changeQuickRedirect;
        private TextView titleView;
        private EasyTextView upView;
        private EasyTextView downView;

        public MoreStoreTab(Context context) {
            this(context, null);
        }

        public MoreStoreTab(Context context, AttributeSet attributeSet) {
            this(context, attributeSet, 0);
        }

        public MoreStoreTab(Context context, AttributeSet attributeSet, int i) {
            super(context, attributeSet, i);
            // attachToRoot is true, so inflate returns this FrameLayout and the lookups search the
            // inflated children.
            View inflate = LayoutInflater.from(context).inflate(R.layout.more_store_indicator, this, true);
            this.titleView = (TextView) inflate.findViewById(R.id.tv_tab_name);
            this.upView = (EasyTextView) inflate.findViewById(R.id.etv_tab_up);
            this.downView = (EasyTextView) inflate.findViewById(R.id.etv_tab_down);
        }

        public final void setTitle(String str) {
            if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 18133, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            this.titleView.setText(str);
        }

        /**
         * Both arrows show or hide together.
         */
        public final void setArrowsHidden(boolean hidden) {
            if (PatchProxy.proxy(new Object[]{new Byte(hidden ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 18134, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            if (hidden) {
                ViewUtils.hide(this.downView);
                ViewUtils.hide(this.upView);
            } else {
                ViewUtils.show(this.downView);
                ViewUtils.show(this.upView);
            }
        }

        /**
         * One arrow is always red-orange and the other gray. For example, true makes the up arrow
         * red-orange and the down arrow gray.
         */
        public final void setArrowsHighlighted(boolean highlighted) {
            if (PatchProxy.proxy(new Object[]{new Byte(highlighted ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 18135, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            if (highlighted) {
                this.upView.setTextColor(MagicColors.colorRedOrange);
                this.downView.setTextColor(MagicColors.colorGray78);
            } else {
                this.upView.setTextColor(MagicColors.colorGray78);
                this.downView.setTextColor(MagicColors.colorRedOrange);
            }
        }

        public final void setTitleHighlighted(boolean highlighted) {
            if (PatchProxy.proxy(new Object[]{new Byte(highlighted ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 18136, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            if (highlighted) {
                this.titleView.setTextColor(MagicColors.colorRedOrange);
            } else {
                this.titleView.setTextColor(MagicColors.colorGray78);
            }
        }

        /**
         * Turns both arrows gray, which getTitleView uses for index 1 when that tab is not
         * selected.
         */
        public final void resetArrowColors() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18137, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            this.upView.setTextColor(MagicColors.colorGray78);
            this.downView.setTextColor(MagicColors.colorGray78);
        }

        /**
         * Nothing changes colour during a swipe. The title switches only on select and deselect.
         */
        @Override
        public void onEnter(int index, int totalCount, float fraction, boolean leftToRight) {
        }

        @Override
        public void onLeave(int index, int totalCount, float fraction, boolean leftToRight) {
        }

        @Override
        public void onSelected(int index, int totalCount) {
            if (PatchProxy.proxy(new Object[]{index, totalCount}, this, changeQuickRedirect, false, 18138, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Typeface style 1 is bold and style 0 is normal. Selecting a tab makes its title bold
            // red-orange, and deselecting makes it normal gray. Neither touches the arrows.
            this.titleView.setTypeface(Typeface.defaultFromStyle(1));
            this.titleView.setTextColor(MagicColors.colorRedOrange);
        }

        @Override
        public void onDeselected(int index, int totalCount) {
            if (PatchProxy.proxy(new Object[]{index, totalCount}, this, changeQuickRedirect, false, 18139, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            this.titleView.setTypeface(Typeface.defaultFromStyle(0));
            this.titleView.setTextColor(MagicColors.colorGray78);
        }
    }
}
