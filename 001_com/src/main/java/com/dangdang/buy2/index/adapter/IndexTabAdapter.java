/*
 * Supplies the CommonNavigator with one custom title view per TabInfo, plus a line indicator for
 * the ViewPager. getTitleView inflates a layout and sets spacer, hot-flag and text visibility.
 * When imageUrl is set, it switches the tab to image mode. It stores the layout in tabViews so
 * IndexTabPositionProvider can sum the widths of earlier tabs. Each title gets a click listener
 * that changes the page, a position provider and a TabTextStyler. tabViews is sized once from the
 * list, so the list must not grow after construction.
 */
package com.dangdang.buy2.index.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.TabInfo;
import com.dangdang.buy2.index.home.HomeIndexUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import java.util.List;

/**
 * 首页tab适配器,支持文案和图片两种标签
 */
public final class IndexTabAdapter extends CommonNavigatorAdapter {
	/**
	 * Read by IndexTabClickListener to switch pages.
	 */
	ViewPager viewPager;
	/**
	 * 子项
	 */
	List<TabInfo> tabItems;
	/**
	 * One slot per tab. A slot is filled only when getTitleView runs for that position, and the
	 * position provider reads every slot before its own.
	 */
	View[] tabViews = null;
	/**
	 * 已选项
	 */
	int selectedIndex = -1;
	/**
	 * Used to load the tab image. The Context parameter of getTitleView is used for inflation
	 * instead.
	 */
	Context context = null;

	public IndexTabAdapter(Context context, List<TabInfo> tabItems, ViewPager viewPager) {
		super();
		this.tabItems = tabItems;
		this.viewPager = viewPager;
		this.tabViews = new View[tabItems.size()];
		this.context = context;
	}

	public static ChangeQuickRedirect changeRedirect;

	/**
	 * 生成tab的埋点信息
	 */
	String getTabTrack(TabInfo tabInfo, int index) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { tabInfo, index }, this, changeRedirect, false, 13218,
				new Class[] { TabInfo.class, int.class }, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		// A null tab gives an empty track.
		if (tabInfo == null) {
			return "";
		}
		// Example: text "Books", index 2 and abVersion "b" give "tab=Books-2#ab_version=b"
		// followed by the page anchor of its link.
		return "tab=" + tabInfo.tabText + "-" + index + "#ab_version=" + tabInfo.extraUrl
				+ HomeIndexUtils.getPageAnchor(tabInfo.linkUrl);
	}

	@Override
	public final int getCount() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 13215, new Class[0],
				Integer.TYPE);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		// Must not exceed the tabViews length fixed in the constructor, or getTitleView writes
		// past the array.
		return tabItems.size();
	}

	@Override
	public final IPagerTitleView getTitleView(Context context, int position) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { context, position }, this, changeRedirect, false,
				13216, new Class[] { Context.class, Integer.TYPE }, IPagerTitleView.class);
		if (result.isSupported) {
			return (IPagerTitleView) result.result;
		}
		// 把自定义布局加到标题视图
		CommonPagerTitleView titleView = new CommonPagerTitleView(context);
		View titleTab = LayoutInflater.from(context).inflate(R.layout.index_tablayout_item, null);
		View leftPadding = titleTab.findViewById(R.id.index_tablayout_item_left);
		View rightPadding = titleTab.findViewById(R.id.index_tablayout_item_right);
		ImageView bgView = (ImageView) titleTab.findViewById(R.id.index_tablayout_item_bg);
		View rightPaddingImgMode = titleTab.findViewById(R.id.index_tablayout_item_right_imgmode);
		View hotFlagImgMode = titleTab.findViewById(R.id.index_tablayout_item_hotflag_imgmode);
		// 第一个向左边留出点间隔
		if (position == 0) {
			// INVISIBLE keeps the spacer's room, so only the first tab gets a left margin. Other
			// tabs drop it with GONE.
			leftPadding.setVisibility(View.INVISIBLE);
		} else {
			leftPadding.setVisibility(View.GONE);
		}
		ImageView hotFlagView = (ImageView) titleTab.findViewById(R.id.index_tablayout_item_hotflag);
		TextView textView = (TextView) titleTab.findViewById(R.id.index_tablayout_item_text);
		TabInfo tabInfo = tabItems.get(position);
		// INVISIBLE keeps the flag's room, so hot and non-hot tabs take the same width.
		if (tabInfo.isHot) {
			hotFlagView.setVisibility(View.VISIBLE);
		} else {
			hotFlagView.setVisibility(View.INVISIBLE);
		}
		// 最后一个向右边留出点间隔
		if (position == tabItems.size() - 1) {
			// On the last tab, a hot tab keeps its flag as the right edge. A non-hot tab drops the
			// flag entirely and shows the spacer in its place.
			if (tabInfo.isHot) {
				rightPadding.setVisibility(View.GONE);
				hotFlagView.setVisibility(View.VISIBLE);
			} else {
				rightPadding.setVisibility(View.VISIBLE);
				hotFlagView.setVisibility(View.GONE);
			}

		} else {
			rightPadding.setVisibility(View.GONE);
		}

		// 默认的tab字体颜色
		if (tabInfo.textColor != null && tabInfo.textColor.length() > 2) {
			try {
				textView.setTextColor(Color.parseColor(tabInfo.textColor));
			} catch (Exception e) {

			}
		}
		// "-1" is treated like an empty text: the label is blanked, and the flag and right spacer
		// are removed.
		if (TextUtils.isEmpty(tabInfo.tabText) || "-1".equals(tabInfo.tabText)) {
			// 如果文字为空,则隐藏
			textView.setText("");
			hotFlagView.setVisibility(View.GONE);
			rightPadding.setVisibility(View.GONE);
		} else {
			textView.setText(tabInfo.tabText);
		}
		titleView.setContentView(titleTab);
		titleView.setOnClickListener(new IndexTabClickListener(this, position));
		// The stored view is the inflated layout, not the CommonPagerTitleView wrapper, and its
		// width is what later tabs sum.
		tabViews[position] = titleTab;

		// Image mode runs after text setup, so it wins. It clears the text, hides the text-mode
		// flag and spacer and uses the image-mode ones. "-1" again means no image.
		if (!TextUtils.isEmpty(tabInfo.imageUrl) && !"-1".equals(tabInfo.imageUrl)) {
			hotFlagView.setVisibility(View.GONE);
			rightPadding.setVisibility(View.GONE);
			textView.setText("");
			if (tabInfo.isHot) {
				hotFlagImgMode.setVisibility(View.VISIBLE);
			} else {
				hotFlagImgMode.setVisibility(View.INVISIBLE);
			}
			// In image mode, only a last tab that is not hot swaps the image-mode flag for the
			// image-mode right spacer.
			if (position == tabItems.size() - 1 && !tabInfo.isHot) {
				hotFlagImgMode.setVisibility(View.GONE);
				rightPaddingImgMode.setVisibility(View.VISIBLE);
			} else {
				rightPaddingImgMode.setVisibility(View.GONE);
			}

			ImageLoader.getInstance().load(this.context, tabInfo.imageUrl, bgView);
		}
		// The provider gets bgView and textView, so it can measure the image or the text according
		// to the same imageUrl test.
		titleView.setContentPositionDataProvider(new IndexTabPositionProvider(this, position, tabInfo, bgView, textView));
		titleView.setOnPagerTitleChangeListener(new TabTextStyler(this, tabInfo, textView));
		return titleView;
	}

	/**
	 * 生成indicator
	 */
	@Override
	public final IPagerIndicator getIndicator(Context context) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { context }, this, changeRedirect, false, 13217,
				new Class[] { Context.class }, IPagerIndicator.class);
		if (result.isSupported) {
			return (IPagerIndicator) result.result;
		}
		LinePagerIndicator indicator = new LinePagerIndicator(
				context);
		indicator.setMode(1);
		// Line height is 1.5 dp and corner radius 10 dp, both converted to pixels for this
		// context.
		indicator.setLineHeight(UIUtil.dip2px(
				context, 1.5));
		indicator.setRoundRadius((float) UIUtil.dip2px(
				context, 10.0));
		indicator.setLineWidth(100.0F);
		// A single color is given, so the line keeps one color on every tab.
		indicator.setColors(new Integer[] { Integer.valueOf(Color.parseColor("#f3344a")) });
		return indicator;
	}
}
