/*
 * Supplies the titles and underline indicator for a tab bar built from a list of article sections.
 * The tab count follows the section list, and each title view shows one section's title. Each
 * title also gets a click listener holding its index, and that listener forwards taps to the one
 * set with setListener. setTabs must be called before titles are requested, because getTitleView
 * indexes into the list without a null check and throws for an index past its end. Each of the
 * three overridden methods first lets a patch return the result instead.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;

import com.dangdang.discovery.biz.richdiscovery.model.ArticleSection;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.List;

public final class TabTitleAdapter extends CommonNavigatorAdapter {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Null until setTabs is called. The caller's list is kept by reference.
     */
    private List<ArticleSection> tabs;

    public final void setTabs(List<ArticleSection> tabs) {
        this.tabs = tabs;
    }

    /**
     * Package-private so TabClickListener can read it at click time. It may stay null, and then
     * taps are ignored.
     */
    OnTabClickListener listener;

    public final void setListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 27374, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // A null list counts as zero tabs, so the navigator asks for no title views.
        if (tabs != null) {
            return tabs.size();
        }
        return 0;
    }

    @Override
    public final IPagerTitleView getTitleView(Context context, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(position)}, this, patchRedirect, false, 27375, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class);
        if (result.isSupported) {
            return (IPagerTitleView) result.result;
        }
        // The declared type is the base class. TabTextView adds the weight and size switch on
        // selection.
        net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView tabTextView = new TabTextView(this, context);
        tabTextView.setPadding(UIUtil.dip2px(context, 13.0), 0, UIUtil.dip2px(context, 13.0), 0);
        tabTextView.setText(tabs.get(position).title);
        // Starts bold at 15 sp, the same style TabTextView applies when selected.
        tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
        tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // This replaces the 13 dp side padding set above. The final padding is 10 dp on top and
        // zero on the other three sides.
        tabTextView.setPadding(0, DensityUtils.dpToPx(context, 10), 0, 0);
        tabTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        // Normal and selected colours are the same, so selection shows only through weight, size
        // and the indicator line.
        tabTextView.setNormalColor(Color.parseColor("#141414"));
        tabTextView.setSelectedColor(Color.parseColor("#141414"));
        // Each title gets its own listener holding its index, and that index is what
        // OnTabClickListener receives.
        tabTextView.setOnClickListener(new TabClickListener(this, position));
        return tabTextView;
    }

    @Override
    public final IPagerIndicator getIndicator(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 27376, new Class[]{Context.class}, IPagerIndicator.class);
        if (result.isSupported) {
            return (IPagerIndicator) result.result;
        }
        net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
        indicator.setColors(new Integer[]{Color.parseColor("#ff463c")});
        indicator.setLineHeight(UIUtil.dip2px(context, 3D));
        indicator.setLineWidth(UIUtil.dip2px(context, 18D));
        indicator.setMode(2);
        indicator.setRoundRadius((float) DensityUtils.dpToPx(context, 15));
        indicator.setYOffset(DensityUtils.dpToPx(context, 2));
        return indicator;
    }

    /**
     * Receives the zero-based index of the tapped tab, matching its position in the list passed to
     * setTabs.
     */
    public interface OnTabClickListener {
        void onClick(int pos);
    }
}
