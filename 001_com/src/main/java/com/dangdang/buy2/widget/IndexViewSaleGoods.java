/*
 * Shows a sale-goods block: a header gallery from layout key "0" above a list in which goods from
 * key "1" appear three to a row. bindEntry fills a reused ModelSaleGoods and calls bindData.
 * bindData splits the '|'-separated title into the shown text, a background color and two values
 * for every row, then rebuilds the header and installs a fresh adapter. The inner SaleGoodsAdapter
 * reads extraParam, secondParam, thirdParam and currentPageId from this view whenever it builds a
 * row. setExtraParam must come before bindEntry for the caption to reach the header.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.EntryView.EntryViewGoods;
import com.dangdang.buy2.model.EntryView.EntryViewImageScroll;
import com.dangdang.buy2.model.EntryView.EntryViewSaleGoods;
import com.dangdang.buy2.model.LayoutInfo;
import com.dangdang.buy2.model.ModelSaleGoods;
import com.dangdang.core.log.DebugLog;
import com.dangdang.model.Entry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class IndexViewSaleGoods extends LinearLayout {
	public static ChangeQuickRedirect quickRedirect;
	/**
	 * Event id logged by trackConfigInfo.
	 */
	private static int trackId = 1072;
	/**
	 * backgroundColor, secondParam and thirdParam are parsed from the title in bindData, and they
	 * keep earlier values when a later title has fewer than five parts.
	 */
	private String backgroundColor = "";
	private ListView listView = null; 
	/**
	 * Created on the first bindData call and kept as the list's only header; later binds replace
	 * only its child.
	 */
	private LinearLayout headerContainer = null;
	private Context context; // 上下文
	private ModelSaleGoods model; // data
	private View rootView; // 根视图
	private String secondParam = "";
	private String thirdParam = "";
	private String currentPageId = "";
	private String extraParam = "";

	public IndexViewSaleGoods(Context context, AttributeSet ats) {
		super(context, ats);
		this.context = context;
		init();
	}

	public IndexViewSaleGoods(Context context) {
		this(context, null);
	}

	private void init() {
		if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 21512, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		model = new ModelSaleGoods();
		rootView = LayoutInflater.from(context).inflate(R.layout.index_view_sale_goods, null);
		rootView.setTag(-1000, rootView.findViewById(R.id.refresh));
		listView = (ListView) rootView.findViewById(R.id.list_view_goods);
	}

	public final void bindEntry(Entry entry) {
		if (PatchProxy.proxy(new Object[] { entry }, this, quickRedirect, false, 21517, new Class[] { Entry.class }, Void.TYPE).isSupported) {
			return;
		}
		if (entry == null)
			return;
		if (entry instanceof LayoutInfo) {
			LayoutInfo layoutInfo = (LayoutInfo) entry;
			// A non-numeric templetId throws NumberFormatException here, and an empty one skips
			// the track event.
			if (!TextUtils.isEmpty(layoutInfo.templetId))
				trackConfigInfo(Integer.valueOf(layoutInfo.templetId).intValue());
			currentPageId = layoutInfo.id;

			model.mPageId = layoutInfo.id;
			// Key "0" must hold an EntryViewImageScroll and key "1" an EntryViewGoods, or the
			// casts throw ClassCastException.
			model.mScroll = (EntryViewImageScroll) layoutInfo.layoutMap.get(String.valueOf(0));
			model.mGoods = (EntryViewGoods) layoutInfo.layoutMap.get(String.valueOf(1));

			// The block title is the goods entry's pageName, not layoutInfo.titleName.
			String s = ((EntryViewGoods) layoutInfo.layoutMap.get(String.valueOf(1))).pageName;
			model.mTitle = s;
			bindData(model);
			return;
		}
	}
	
	/**
	 * Logs the fixed trackId event, once per bind that carries a templetId.
	 */
	private void trackConfigInfo(int i) {
		if(PatchProxy.proxy(new Object[]{i}, this, quickRedirect, false, 21513, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
		{
			return;
		}else{
			DebugLog.logEvent(context, trackId, 0, "", 0, 0);
		}
	}

	private void bindData(ModelSaleGoods productSales) {
		if (PatchProxy.proxy(new Object[] { productSales }, this, quickRedirect, false, 21514, new Class[] { ModelSaleGoods.class }, Void.TYPE).isSupported)
			return;
		TextView textView = (TextView) rootView.findViewById(R.id.title);
		String s = productSales.mTitle;
		if (!TextUtils.isEmpty(s))
			if (s.contains(Character.toString('|'))) {
				// Part 0 is shown, part 2 is the block background, part 3 the row background and
				// part 4 the row text color; part 1 is not read. For example,
				// "Deals|x|#FFEEDD|#FFFFFF|#333333" shows "Deals" on #FFEEDD. With fewer than five
				// parts, only the text is set.
				String rgb[] = s.split("\\|");
				textView.setText(rgb[0]);
				if (rgb.length >= 5) {
					backgroundColor = rgb[2];
					secondParam = rgb[3];
					thirdParam = rgb[4];
				}
			} else {
				textView.setText(s);
			}
		if (!TextUtils.isEmpty(backgroundColor)) {
			// Color.parseColor throws IllegalArgumentException for a string that is neither a
			// #RRGGBB or #AARRGGBB value nor a known color name.
			rootView.setBackgroundColor(Color.parseColor(backgroundColor));
		}

		// The header must go in before setAdapter in bindGoods, because before KitKat
		// addHeaderView throws once an adapter is set. The header container is added once and
		// each bindData call replaces its content.
		if (headerContainer == null) {
			headerContainer = new LinearLayout(context);
			listView.addHeaderView(headerContainer);
		}
		headerContainer.removeAllViews();
		headerContainer.addView(createHeader(productSales.mScroll), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		bindGoods(productSales.mGoods);
	}

	private View createHeader(EntryViewImageScroll entryViewImageScroll) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] { entryViewImageScroll }, this, quickRedirect, false, 21515, new Class[] { EntryViewImageScroll.class }, View.class);
		if(result.isSupported)
		{
			return (View) result.result;
		} else {
			// The gallery gets the scroll entry and a bottom padding of 5 pixels, and a caption
			// only when extraParam is non-empty.
			SlowSpeedGallery imagegallery = new SlowSpeedGallery(context);
			imagegallery.bindEntry(entryViewImageScroll);
			imagegallery.setPadding(0, 0, 0, 5);
			if (!TextUtils.isEmpty(extraParam))
				imagegallery.setCaption(extraParam);
			return imagegallery;
		}
	}

	private void bindGoods(EntryViewGoods entryviewgoods) {
		if (PatchProxy.proxy(new Object[] { entryviewgoods }, this, quickRedirect, false, 21516, new Class[] { EntryViewGoods.class }, Void.TYPE).isSupported)
			return;
		// Placeholders are appended to the very list that getGoodsList returns.
		ArrayList<EntryViewSaleGoods> goodsList = entryviewgoods.getGoodsList();
		ArrayList<EntryViewSaleGoods[]> rows = new ArrayList<EntryViewSaleGoods[]>();
		// pad the list with placeholder goods so it fills whole rows of three
		int i = goodsList.size() % 3;
		if (i != 0)
			i = 3 - i;
		else
			i = 0;
		while (i != 0) {
			EntryViewSaleGoods placeholder = new EntryViewSaleGoods();
			placeholder.mFlag = "default";
			goodsList.add(placeholder);
			int remaining = i - 1;
			i = remaining;
		}
		int j = goodsList.size() / 3;
		int k = 0;
		// Row k takes goods 3k, 3k+1 and 3k+2, so row 1 holds indices 3 to 5.
		while (k < j) {
			EntryViewSaleGoods row[] = new EntryViewSaleGoods[3];
			i = 0;
			while (i < 3) {
				row[i] = goodsList.get(k * 3 + i);
				i++;
			}
			rows.add(row);
			k++;
		}

		// Each bind installs a new adapter, so rows from earlier binds are dropped.
		SaleGoodsAdapter adapter = new SaleGoodsAdapter(context);
		adapter.addRows(rows);
		listView.setAdapter(adapter);
	}

	public final View getContentView() {
		return rootView;
	}

	public final void setExtraParam(String param) {
		extraParam = param;
	}
	
	/**
	 * An inner class, so that getView can read the enclosing view's current extraParam, colors and
	 * page id.
	 */
	private final class SaleGoodsAdapter extends ArrayAdapter<EntryViewSaleGoods[]> {
		public static ChangeQuickRedirect quickRedirect;
		private Context context;

		public SaleGoodsAdapter(Context context) {
			super(context, 0);
			this.context = context;
		}

		public final void addRows(ArrayList<EntryViewSaleGoods[]> rows) {
			if (PatchProxy.proxy(new Object[] { rows }, this, quickRedirect, false, 21518, new Class[] { ArrayList.class }, Void.TYPE).isSupported)
				return;
			synchronized (rows) {
				for (EntryViewSaleGoods row[] : rows)
					add(row);

			}
			return;
		}

		@Override
		public final View getView(int i, View view, ViewGroup viewgroup) {
			PatchProxyResult result = PatchProxy.proxy(new Object[] { Integer.valueOf(i), view, viewgroup }, this, quickRedirect, false, 21519, new Class[] { Integer.TYPE, View.class, ViewGroup.class }, View.class);
			if (result.isSupported)
				return (View) result.result;
			// Each call builds a new item view instead of reusing the view passed in, so each row
			// takes the outer values current when it is created.
			EntryViewSaleGoods row[] = getItem(i);
			IndexViewSaleGoodsSimpleItem itemView = new IndexViewSaleGoodsSimpleItem(context);
			if (!TextUtils.isEmpty(extraParam))
				itemView.setPageCode(extraParam);
			// thirdParam becomes the text color and secondParam the background, from title parts 4
			// and 3.
			itemView.setTextColor(thirdParam);
			itemView.setBgColor(secondParam);
			itemView.setPageId(currentPageId);
			itemView.bindGoods(row);
			return itemView;
		}

	}

}
