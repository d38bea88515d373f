/*
 * Supplies the tabs and underline for a MagicIndicator CommonNavigator from a list of title
 * strings. The navigator asks getCount for the tab count, then getTitleView for each index, and
 * getIndicator for the underline. Each title view gets a HighlightClickListener that reads titles
 * and listener back from this adapter on click, so both fields are state shared between the two
 * classes.
 */
package com.dangdang.buy2.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;

import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public final class HighlightTitleAdapter extends CommonNavigatorAdapter {
    /**
     * Static, so one installed patch covers every adapter instance; each overridden method checks
     * it first.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * May be set after the views exist, since clicks read it lazily; null means taps are ignored.
     */
    HighlightClickCallback listener;
    List<String> titles;

    /**
     * Stored as given, not copied, so later edits to the list are seen by getCount and by click
     * lookups.
     */
    public HighlightTitleAdapter(List<String> titles) {
        this.titles = titles;
    }

    public final void setListener(HighlightClickCallback listener) {
        this.listener = listener;
    }

    @Override
    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22928, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null list counts as zero tabs rather than throwing.
        return titles != null ? titles.size() : 0;
    }

    @Override
    public final IPagerTitleView getTitleView(Context context, int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, index}, this, patchRedirect, false, 22929,
                new Class[]{Context.class, int.class}, IPagerTitleView.class);
        if (result.isSupported) {
            return (IPagerTitleView) result.result;
        }
        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
        // 13dp padding on each side; the text is bold 15sp and switches from #141414 to #DEBE8D
        // when selected.
        simplePagerTitleView.setPadding(UIUtil.dip2px(context, 13), 0, UIUtil.dip2px(context, 13), 0);
        simplePagerTitleView.setText(titles.get(index));
        simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        simplePagerTitleView.setNormalColor(Color.parseColor("#141414"));
        simplePagerTitleView.setSelectedColor(Color.parseColor("#DEBE8D"));
        // Each view captures its own index for its click listener.
        simplePagerTitleView.setOnClickListener(new HighlightClickListener(this, index));
        return simplePagerTitleView;
    }

    @Override
    public final IPagerIndicator getIndicator(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 22930,
                new Class[]{Context.class}, IPagerIndicator.class);
        if (result.isSupported) {
            return (IPagerIndicator) result.result;
        }
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // The underline reuses the selected text colour, 2dp tall and 33dp wide.
        indicator.setColors(new Integer[]{Color.parseColor("#DEBE8D")});
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
        indicator.setLineWidth(UIUtil.dip2px(context, 33));
        // Mode 2 is LinePagerIndicator.MODE_EXACTLY, so the fixed 33dp width applies rather than
        // the title's width.
        indicator.setMode(2);
        indicator.setYOffset(DensityUtils.dp2px(context, 1));
        return indicator;
    }

    public interface HighlightClickCallback {
        void onTitleSelected(int position, String cateId);
    }
}
