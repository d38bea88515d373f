/*
 * Supplies the tab strip for the new-product screen's pager. It creates one bold title per menu
 * entity and a single white line indicator. Tapping a title moves viewPager to that title's index
 * through NewProductTabClickListener. The tab count and the titles both come from the same
 * entities list.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.graphics.Color;

import com.dangdang.buy2.agilemydang.widget.SimpleBoldPagerTitleView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.model.NewProductFirstStartEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public final class NewProductNavigatorAdapter extends CommonNavigatorAdapter {
	public static ChangeQuickRedirect changeQuickRedirect;

	final NewProductActivity activity;

	/**
	 * Untyped list whose elements are cast to NewProductFirstStartEntity when titles are built.
	 */
	final List entities;

	NewProductNavigatorAdapter(NewProductActivity activity, List entities) {
		this.activity = activity;
		this.entities = entities;
	}

	@Override
	public final int getCount() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5212, new Class[0], Integer.TYPE);
		if (proxy.isSupported) {
			return ((Integer) proxy.result).intValue();
		}
		// The tab count equals the number of entities; each index from 0 to count-1 is later
		// passed to getTitleView.
		return ListUtils.size(this.entities);
	}

	@Override
	public final IPagerTitleView getTitleView(Context context, int position) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, Integer.valueOf(position)}, this, changeQuickRedirect, false, 5213, new Class[]{Context.class, Integer.TYPE}, IPagerTitleView.class);
		if (proxy.isSupported) {
			return (IPagerTitleView) proxy.result;
		}
		SimpleBoldPagerTitleView simpleBoldPagerTitleView = new SimpleBoldPagerTitleView(context);
		// position must be a valid index into entities; the title text is that entity's title
		// field.
		simpleBoldPagerTitleView.setText(((NewProductFirstStartEntity) this.entities.get(position)).title);
		// Unselected titles use a pale color and the selected one solid white, at text size 14.
		simpleBoldPagerTitleView.setNormalColor(Color.parseColor("#F6BCBC"));
		simpleBoldPagerTitleView.setSelectedColor(Color.parseColor("#ffffffff"));
		simpleBoldPagerTitleView.setTextSize(14.0f);
		simpleBoldPagerTitleView.onSelected(position, getCount());
		// The click listener captures the index rather than the entity, so a tap moves the pager
		// to the page at that same index.
		simpleBoldPagerTitleView.setOnClickListener(new NewProductTabClickListener(this, position));
		return simpleBoldPagerTitleView;
	}

	@Override
	public final IPagerIndicator getIndicator(Context context) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5214, new Class[]{Context.class}, IPagerIndicator.class);
		if (proxy.isSupported) {
			return (IPagerIndicator) proxy.result;
		}
		LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
		// Mode 2 is LinePagerIndicator.MODE_EXACTLY, so the line uses the fixed width set next.
		// That is 29 dp wide and 4 dp tall, for example 87 px by 12 px at a density of 3.
		linePagerIndicator.setMode(2);
		linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 29.0d));
		linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 4.0d));
		// A single color entry, so the line stays white under every tab.
		linePagerIndicator.setColors(new Integer[]{Integer.valueOf(Color.parseColor("#ffffff"))});
		return linePagerIndicator;
	}
}
