/*
 * Supplies the tab bar of the merged brand flash-sale screen from the fragment's pagerItems list:
 * the tab count, one title view per tab and a single underline indicator. Each title view gets a
 * MergeBrandTabClickListener bound to its index, and that listener switches the fragment's view
 * pager.
 */
package com.dangdang.buy2.secondkill.fragment;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import com.dangdang.buy2.secondkill.view.MergeBrandPagerTitleView;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * <p>
 *   标签栏适配器
 * </p>
 */
public final class MergeBrandTitleAdapter extends CommonNavigatorAdapter {


    public static ChangeQuickRedirect patchRedirect;
    /**
     * Owning fragment; pagerItems, mContext and the view pager are all read through it.
     */
    final MergeBrandSeckillFragment fragment;

    MergeBrandTitleAdapter(MergeBrandSeckillFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 获取数量
     */
    @Override
    public final int getCount() {
        // When an installed patch supports this method, its result is returned instead of the
        // count below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22495, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        // A null list reports zero tabs, so the navigator asks for no title views.
        if (fragment.pagerItems == null) {
            return 0;
        }
        return fragment.pagerItems.size();
    }

    /**
     * 获取 导航栏 标题栏View
     * @return 返回 Title View
     */
    @Override
    public final IPagerTitleView getTitleView(Context context, int index) {
        // index is used directly on pagerItems, so it must be below getCount().
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, index}, this, patchRedirect, false, 22496, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class);
        if (result.isSupported) {
            return (IPagerTitleView) result.result;
        }
        //创建 标题栏View 插件化到 CommonNavigator
        MergeBrandPagerTitleView pagerTitleView = new MergeBrandPagerTitleView(context);
        //当前Tab
        BrandTabInfo tab = fragment.pagerItems.get(index);
        // Each call builds a new title view; none are cached between calls.
        pagerTitleView.setText(tab.getTitle());
        //标题宽度为屏幕宽度的一半
        pagerTitleView.setWidth(StringUtils.getScreenWidth(fragment.mContext) / 2);

        // Text size is given in dip, so it scales with screen density.
        pagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0F);
        //Tab 未选中颜色 深灰
        pagerTitleView.setNormalColor(Color.parseColor("#141414"));
        //Tab 选中颜色 红色
        pagerTitleView.setSelectedColor(Color.parseColor("#FF463C"));
        //点击监听
        pagerTitleView.setOnClickListener(new MergeBrandTabClickListener(this, index));
        return pagerTitleView;
    }

    /**
     * 获取 Indicator（指示器） 例如当前子Tab 在Tab标题栏 下面的 颜色横条
     */
    @Override
    public final IPagerIndicator getIndicator(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 22497, new Class[]{Context.class}, IPagerIndicator.class);
        if (result.isSupported) {
            return (IPagerIndicator) result.result;
        }
        //navigator 工具包提供的 默认 Indicator
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed width set next instead of matching the title
        // width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        // The line is 67dp wide and 2dp high, converted to pixels for this context.
        indicator.setLineWidth(UIUtil.dip2px(context, 67.0D));
        indicator.setLineHeight(UIUtil.dip2px(context, 2.0D));

        //颜色
        Integer[] colors = new Integer[1];
        // One color only, so the line is the same red as a selected title whichever tab is active.
        colors[0] = Integer.valueOf(Color.parseColor("#FF463C"));
        indicator.setColors(colors);

        return indicator;
    }
}
