/*
 * Restyles one tab when the navigator selects or deselects it. Selecting makes a visible title
 * bold and white in iconMode or dark otherwise, shows the icon from selectedIcons in iconMode or
 * normalIcons otherwise, and turns the subtitle white. Deselecting restores normal weight, dark
 * text, the normal icon and a grey subtitle. Icons come only from the owner's caches, which the
 * load callbacks fill.
 */
package com.dangdang.buy2.home.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public final class TitleChangeListener implements CommonPagerTitleView.OnPagerTitleChangeListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final TextView titleText;
    final ImageView iconView;
    final TextView subTitleText;
    final HomeTabNavigatorAdapter owner;
    /**
     * Fixed tab index used for icon lookups; the index arguments of the callbacks are not used.
     */
    final int position;

    TitleChangeListener(HomeTabNavigatorAdapter owner, TextView titleText, ImageView iconView, int position,
            TextView subTitleText) {
        this.owner = owner;
        this.titleText = titleText;
        this.iconView = iconView;
        this.position = position;
        this.subTitleText = subTitleText;
    }

    // 选中
    @Override
    public void onSelected(int index, int listSize) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), new Integer(listSize)}, this, changeQuickRedirect,
                false, 13787,
                new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // getTitleView shows either the text or the icon for each tab, so only the one that is
        // visible is restyled.
        if (ViewUtils.isVisible(titleText)) {
            titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            titleText.setTextColor(owner.iconMode ? 0xFFFFFFFF : Color.parseColor("#141414"));
        }
        if (ViewUtils.isVisible(iconView)) {
            // SparseArray.get returns null for an index whose icon has not loaded yet, and
            // setImageDrawable(null) then clears the view.
            iconView
                    .setImageDrawable((owner.iconMode ? owner.selectedIcons : owner.normalIcons).get(position));
        }
        // The subtitle is coloured whether or not it is visible.
        subTitleText.setTextColor(0xFFFFFFFF);
    }

    // 取消选中
    @Override
    public void onDeselected(int index, int listSize) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), new Integer(listSize)}, this, changeQuickRedirect,
                false, 13788,
                new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (ViewUtils.isVisible(titleText)) {
            titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            titleText.setTextColor(Color.parseColor("#141414"));
        }

        if (ViewUtils.isVisible(iconView)) {
            iconView.setImageDrawable(owner.normalIcons.get(position));
        }
        subTitleText.setTextColor(Color.parseColor("#999999"));
    }

    /**
     * Scroll progress is ignored, so styles switch only at full selection changes.
     */
    @Override
    public void onEnter(int index, int listSize, float percent, boolean leftToRight) {

    }

    @Override
    public void onLeave(int index, int listSize, float percent, boolean leftToRight) {

    }

}
