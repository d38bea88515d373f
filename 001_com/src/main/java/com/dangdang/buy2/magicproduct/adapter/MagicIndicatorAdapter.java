/*
 * Builds the tab strip for a MagicIndicator CommonNavigator bound to a ViewPager: one text title
 * per entry in titles and a single line indicator under the selected tab. The navigator asks
 * getCount for the number of tabs, then getTitleView for each index, and getIndicator once. Every
 * title gets a TabClickListener that logs the tab text and moves viewPager to that index. Text
 * size and padding are converted from dp once in the constructor and reused for every title.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public final class MagicIndicatorAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private, like viewPager, because TabClickListener reads both.
     */
    Context context;
    private int padding;
    private int textSize;
    private List<String> titles;
    ViewPager viewPager;

    public MagicIndicatorAdapter(Context paramContext, List<String> paramList, ViewPager paramViewPager) {
        this.context = paramContext;
        this.titles = paramList;
        // 15 dp is converted to pixels here. getTitleView passes it with COMPLEX_UNIT_PX, so the
        // value is applied as pixels without a second scaling.
        this.textSize = DensityUtils.dip2px(paramContext, 15.0F);
        // 10 dp in pixels, applied to both the left and right of each title, with no top or bottom
        // padding.
        this.padding = DensityUtils.dip2px(paramContext, 10.0F);
        this.viewPager = paramViewPager;
    }

    @Override
    public final int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18001, new Class[0], Integer.TYPE);
        if (result.isSupported)
            return ((Integer) result.result).intValue();
        // A null titles list shows no tabs. getTitleView indexes titles directly, so it relies on
        // being called only for indices below this count.
        return (this.titles == null) ? 0 : this.titles.size();
    }

    @Override
    public final net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context paramContext, int paramInt) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paramContext, Integer.valueOf(paramInt)}, this, changeQuickRedirect, false, 18002, new Class[]{Context.class, Integer.TYPE}, net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView.class);
        if (result.isSupported)
            return (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView) result.result;
        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(paramContext) {
            public final void onSelected(int param1Int1, int param1Int2) {
                super.onSelected(param1Int1, param1Int2);
            }

        };
        // Titles switch between the normal colour and the selected colour as the selected page
        // changes.
        simplePagerTitleView.setNormalColor(Color.parseColor("#353535"));
        simplePagerTitleView.setSelectedColor(Color.parseColor("#ff463c"));
        simplePagerTitleView.setText(this.titles.get(paramInt));
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
        int i = this.padding;
        simplePagerTitleView.setPadding(i, 0, i, 0);
        // The listener keeps this title view and its index, so the text it logs is read from the
        // view at click time.
        simplePagerTitleView.setOnClickListener(new TabClickListener(this,simplePagerTitleView,paramInt));
        return simplePagerTitleView;
    }

    @Override
    public final net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context paramContext) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paramContext}, this, changeQuickRedirect, false, 18003, new Class[]{Context.class}, net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator.class);
        if (result.isSupported)
            return (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator) result.result;
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(paramContext);
        linePagerIndicator.setMode(1);
        // Line height (2 dp) and corner radius (10 dp) use the library's UIUtil converter, while
        // the y offset uses DensityUtils. Both turn dp into pixels.
        linePagerIndicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(paramContext, 2.0D));
        linePagerIndicator.setRoundRadius((float) net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(paramContext, 10.0D));
        // The width is given in pixels, not dp.
        linePagerIndicator.setLineWidth(100.0F);
        linePagerIndicator.setYOffset(DensityUtils.dip2px(paramContext, 2.0F));
        // A one-element colour array gives every tab the same line colour.
        linePagerIndicator.setColors(new Integer[]{Integer.valueOf(Color.parseColor("#f3344a"))});
        return linePagerIndicator;
    }
}
