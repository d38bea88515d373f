/*
 * Feeds a MagicIndicator CommonNavigator with one bold title per entry in bang.bookBangList, plus
 * a single line indicator under the selected title. The count and titles are read live from the
 * activity's list, so the list must be in place before the navigator builds its views. Tapping a
 * title moves bang.viewPager to the same index, which keeps tab positions and pager pages aligned
 * by index.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;

import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 榜单标签导航
 */
public final class BookBangTabNavigatorAdapter extends CommonNavigatorAdapter {

	/*redirect flag*/
	public static ChangeQuickRedirect patchRedirect;
	
	final ActivityBookBang bang;
	
	BookBangTabNavigatorAdapter(ActivityBookBang bang) {
		this.bang = bang;
	}
	
	@Override
	public final int getCount() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3024, new Class[0], Integer.TYPE);
		if (proxyResult.isSupported) {
			return (Integer) proxyResult.result;
		}
		// A null list yields zero tabs instead of a NullPointerException on size().
		if (bang.bookBangList == null) {
			return 0;
		}
		return bang.bookBangList.size();
	}

	@Override
	public final IPagerTitleView getTitleView(Context context, int index) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, index}, this, patchRedirect, false, 3025, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class);
		if (proxyResult.isSupported) {
			return (IPagerTitleView) proxyResult.result;
		}
		SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
		// 13dp of padding on the left and right sets the spacing between neighbouring titles.
		simplePagerTitleView.setPadding(UIUtil.dip2px(context, 13), 0, UIUtil.dip2px(context, 13), 0);
		// An empty list leaves the title blank. A non-empty list must have an entry at index, or
		// get throws.
		if (!ListUtils.isEmpty(bang.bookBangList)) {
			simplePagerTitleView.setText(bang.bookBangList.get(index).title);
		}
		simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
		simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
		simplePagerTitleView.setNormalColor(Color.parseColor("#DCDCDC"));
		// The selected title color is the same value used for the indicator line in getIndicator.
		simplePagerTitleView.setSelectedColor(Color.parseColor("#DEBE8D"));
		// The lambda captures this title's index, so each title jumps to its own page.
		simplePagerTitleView.setOnClickListener((v)-> {
			selectTab(index,v);
		});
		return simplePagerTitleView;
	}
	@SensorsDataInstrumented
	private void selectTab(int index,View v){
		if (PatchProxy.proxy(new Object[]{index,v}, this,
				patchRedirect, false, 3027, new Class[]{int.class,View.class}, Void.TYPE).isSupported) {
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// Pager pages must line up with list positions for a tab to open the matching page.
		bang.viewPager.setCurrentItem(index);
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
	@Override
	public final IPagerIndicator getIndicator(Context context) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 3026, new Class[]{Context.class}, IPagerIndicator.class);
		if (proxyResult.isSupported) {
			return (IPagerIndicator) proxyResult.result;
		}
		LinePagerIndicator indicator = new LinePagerIndicator(context);
		// A single color is given, so the indicator line keeps that color on every tab.
		indicator.setColors(new Integer[]{Color.parseColor("#DEBE8D")});
		indicator.setLineHeight(UIUtil.dip2px(context, 2));
		indicator.setMode(1);
		// Both the line height and the Y offset convert dp to pixels. The height uses UIUtil with
		// the supplied context, and the offset uses DensityUtils with the activity.
		indicator.setYOffset(DensityUtils.dp2px(this.bang, 1));
		return indicator;
	}
}
