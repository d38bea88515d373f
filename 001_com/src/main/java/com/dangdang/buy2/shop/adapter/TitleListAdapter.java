/*
 * Feeds a MagicIndicator CommonNavigator with plain text tabs built from a list of title strings,
 * without a visible underline. getCount sizes the tab strip, and getTitleView builds each tab and
 * wires a TitleClickListener that reads titles and listener back from this adapter when tapped.
 * getIndicator returns a hidden indicator. The layout mirrors HighlightTitleAdapter except for
 * 14sp text, #F9332C as the selected colour and the hidden indicator.
 */
package com.dangdang.buy2.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;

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

public final class TitleListAdapter extends CommonNavigatorAdapter {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Read at click time, so it can be set after the tabs are built; null drops taps.
     */
    TitleClickCallback listener;
    /**
     * Kept by reference from the constructor; getCount treats null as empty.
     */
    List<String> titles;

    public TitleListAdapter(List<String> titles) {
        this.titles = titles;
    }

    public final void setListener(TitleClickCallback listener) {
        this.listener = listener;
    }

    @Override
    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22924, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return titles != null ? titles.size() : 0;
    }

    @Override
    public final IPagerTitleView getTitleView(Context context, int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, index}, this, patchRedirect, false, 22925,
                new Class[]{Context.class, int.class}, IPagerTitleView.class);
        if (result.isSupported) {
            return (IPagerTitleView) result.result;
        }
        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
        // 13dp horizontal padding, bold 14sp text, #141414 normally and #F9332C once selected.
        simplePagerTitleView.setPadding(UIUtil.dip2px(context, 13), 0, UIUtil.dip2px(context, 13), 0);
        simplePagerTitleView.setText(titles.get(index));
        simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        simplePagerTitleView.setNormalColor(Color.parseColor("#141414"));
        simplePagerTitleView.setSelectedColor(Color.parseColor("#F9332C"));
        // Each tab gets its own listener carrying its index.
        simplePagerTitleView.setOnClickListener(new TitleClickListener(this, index));
        return simplePagerTitleView;
    }

    @Override
    public final IPagerIndicator getIndicator(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 22926,
                new Class[]{Context.class}, IPagerIndicator.class);
        if (result.isSupported) {
            return (IPagerIndicator) result.result;
        }
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // An indicator object is still returned, but it is set to GONE so no underline is drawn
        // under the selected tab.
        indicator.setVisibility(View.GONE);
        return indicator;
    }

    public interface TitleClickCallback {
        /**
         * The second argument receives the tab's title text.
         */
        void onTitleClick(int position, String cateId);
    }
}
