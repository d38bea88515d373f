/*
 * Supplies a CommonNavigator with one tab title per string in titles and one line indicator under
 * the selected tab. Text size and side padding are converted from 15dp and 10dp to pixels once, in
 * the constructor, and reused for every title view. Each title is a TabTitleView, which turns bold
 * when selected. Each title also gets a TabClickListener built from this adapter, the view and its
 * position. The ViewPager passed in is kept in a package-visible field next to context.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.core.ui.dimen.DimensionUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public final class MagicProductTabAdapter extends CommonNavigatorAdapter {
	public static ChangeQuickRedirect patchRedirect;
	/**
	 * Holds the pixel value of 15dp. It is passed to setTextSize with COMPLEX_UNIT_PX so it is not
	 * scaled a second time.
	 */
	private int textSize;
	/**
	 * 左右padding 10
	 */
	private int padding;
	private List<String> titles;
	Context context;
	ViewPager viewPager;

	public MagicProductTabAdapter(Context context, List<String> titles, ViewPager viewPager) {
		this.context = context;
		this.titles = titles;
		textSize = DimensionUtil.dipToPx(context, 15.0F);
		padding = DimensionUtil.dipToPx(context, 10.0F);
		this.viewPager = viewPager;
	}

	@Override
	public final int getCount() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15036, new Class[0],
				Integer.TYPE);
		if (result.isSupported) {
			return (Integer) result.result;
		} else {
			// A null titles list gives zero tabs instead of throwing.
			return titles == null ? 0 : titles.size();
		}
	}

	@Override
	public final IPagerTitleView getTitleView(Context context, final int position) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { context, position }, this, patchRedirect, false,
				15037, new Class[] { Context.class, Integer.TYPE }, IPagerTitleView.class);
		if (result.isSupported) {
			return (IPagerTitleView) result.result;
		} else {
			SimplePagerTitleView simplePagerTitleView = new TabTitleView(this, context);
			simplePagerTitleView.setNormalColor(Color.parseColor("#353535"));
			simplePagerTitleView.setSelectedColor(Color.parseColor("#ff463c"));
			// position must lie in 0..getCount()-1, since titles.get throws for any other index.
			simplePagerTitleView.setText(titles.get(position));
			simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			simplePagerTitleView.setPadding(padding, 0, padding, 0);
			simplePagerTitleView.setOnClickListener(new TabClickListener(this, simplePagerTitleView, position));
			return simplePagerTitleView;
		}
	}

	@Override
	public final IPagerIndicator getIndicator(Context context) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { context }, this, patchRedirect, false, 15038,
				new Class[] { Context.class }, IPagerIndicator.class);
		if (result.isSupported) {
			return (IPagerIndicator) result.result;
		} else {
			LinePagerIndicator indicator = new LinePagerIndicator(context);
			indicator.setMode(1);
			indicator.setLineHeight(UIUtil.dip2px(context, 2.0));
			indicator.setRoundRadius((float) UIUtil.dip2px(context, 10.0));
			// Unlike the other sizes here, the line width is a raw 100 pixels with no dp
			// conversion, so its physical width varies with screen density.
			indicator.setLineWidth(100.0F);
			indicator.setYOffset(DimensionUtil.dipToPx(context, 2.0F));
			indicator.setColors(new Integer[] { Color.parseColor("#f3344a") });
			return indicator;
		}
	}
}
