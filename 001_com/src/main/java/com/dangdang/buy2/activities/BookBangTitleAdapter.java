/*
 * Feeds the ranking screen's tab indicator from the activity's categories list. getCount reports
 * how many tabs exist, getTitleView builds one bold text title per position and wires it to switch
 * the ViewPager, and getIndicator builds the single underline that marks the selected tab. The
 * list is read on every call and never copied, so the indicator shows whatever categories held
 * when it last asked.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.dangdang.request.BangTabRequest;
import com.dangdang.utils.netease.ui.ScreenUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public final class BookBangTitleAdapter extends CommonNavigatorAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final ActivityBookBang bang;

    BookBangTitleAdapter(ActivityBookBang bang) {
        this.bang = bang;
    }

    @Override
    public final int getCount() {
        // When a hot patch handles the call, its boxed Integer result is returned instead of the
        // count.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1901, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Before the tab response arrives categories is null, and the indicator then shows no tabs
        // instead of failing.
        if (this.bang.categories == null) {
            return 0;
        }
        return this.bang.categories.size();
    }

    @Override
    public final IPagerTitleView getTitleView(Context context, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(i)}, this, patchRedirect, false, 1902, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class);
        if (result.isSupported) {
            return (IPagerTitleView) result.result;
        }
        net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView titleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView(context);
        titleView.setPadding(UIUtil.dip2px(context, 13.0d), 0, UIUtil.dip2px(context, 13.0d), 0);
        // There is no bounds or null check here, so i must be below the count getCount reported
        // from this same list.
        titleView.setText(((BangTabRequest.BangTab) this.bang.categories.get(i)).name);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the 15 scales with the user's font setting.
        titleView.setTextSize(2, 15.0f);
        titleView.setNormalColor(Color.parseColor("#DCDCDC"));
        // Titles blend from this light grey to this gold as their page becomes selected; the
        // indicator line uses the same gold.
        titleView.setSelectedColor(Color.parseColor("#DEBE8D"));
        // Each title gets its own listener holding its position, so tapping the third title calls
        // setCurrentItem(2).
        titleView.setOnClickListener(new BookBangTabClickListener(this, i));
        return titleView;
    }

    @Override
    public final IPagerIndicator getIndicator(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 1903, new Class[]{Context.class}, IPagerIndicator.class);
        if (result.isSupported) {
            return (IPagerIndicator) result.result;
        }
        net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator = new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
        // The only color given, so the line never changes color between tabs.
        indicator.setColors(new Integer[]{Integer.valueOf(Color.parseColor("#DEBE8D"))});
        indicator.setLineHeight(UIUtil.dip2px(context, 2.0d));
        indicator.setMode(1);
        indicator.e(ScreenUtil.dpToPx(this.bang, 1));
        return indicator;
    }
}
