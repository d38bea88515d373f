/*
 * Builds a pocket-market block from a LayoutInfo entry: a poster from map key "0" and one image
 * cell for each later key, with a title taken from the poster's page name. Construction inflates
 * index_view_pocket_market_l and logs a track event. bindEntry fills a reused ModelPocketMarket,
 * and bindData pushes it into the views. Cells are bound by bindItem according to entry type,
 * images go through loadImage, and click targets go to listener objects that receive this widget.
 * The inflated tree is reached only through getContentView, since it is never added to this
 * LinearLayout.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.model.EntryView.EntryViewImageQuery;
import com.dangdang.buy2.model.EntryView.EntryViewImageScroll;
import com.dangdang.buy2.model.EntryView.EntryViewImageSkip;
import com.dangdang.buy2.model.EntryView.EntryViewImageTile;
import com.dangdang.buy2.model.LayoutInfo;
import com.dangdang.buy2.model.ModelPocketMarket;
import com.dangdang.core.log.DebugLog;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.Entry;
import com.dangdang.utils.BrowseHistoryManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IndexViewPocketMarketNewL extends LinearLayout {

	/**
	 * Robust patch hook: each method first offers its call to PatchProxy.proxy and returns early
	 * when a patch handles it.
	 */
	public static ChangeQuickRedirect quickRedirect;
	Context context;
	private View rootView; // 根视图
	private ModelPocketMarket model; // data
	static int trackId = 1075;
	String currentPageId = "";
	String pageParam = "";

	public IndexViewPocketMarketNewL(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public IndexViewPocketMarketNewL(Context context) {
		this(context, null);
	}

	private void init() {
		if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 21501, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		model = new ModelPocketMarket();
		// The layout is inflated without a parent, so the tree is not a child of this view.
		rootView = LayoutInflater.from(context).inflate(R.layout.index_view_pocket_market_l, null);
		// Keyed tag on the root that lets code holding only the root view reach the refresh view.
		rootView.setTag(-1000, rootView.findViewById(R.id.refresh));
		DebugLog.logEvent(context, trackId, 0, "", 0, 0);
	}

	public final View getContentView() {
		return rootView;
	}

	/**
	 * 绑定数据源
	 * 
	 * @param entry
	 */
	public final void bindEntry(Entry entry) {
		if (PatchProxy.proxy(new Object[] { entry }, this, quickRedirect, false, 21509, new Class[] { Entry.class }, Void.TYPE).isSupported) {
			return;
		}
		if (entry == null)
			return;
		if (entry instanceof LayoutInfo) {
			LayoutInfo layoutInfo = (LayoutInfo) entry;
			if (!TextUtils.isEmpty(layoutInfo.templetId))
				Integer.valueOf(layoutInfo.templetId).intValue();
			currentPageId = layoutInfo.id;

			model.mTitle = layoutInfo.titleName;
			model.mPageId = layoutInfo.id;
			// Key "0" must hold an EntryViewImageScroll, or the cast throws ClassCastException.
			model.mNewPoster = (EntryViewImageScroll) layoutInfo.layoutMap.get(String.valueOf(0));
			// Items come from keys "1" to size-1, so the keys must run from "0" without gaps. For
			// example, a map of 7 entries binds keys "1" to "6". A gap adds null, which bindItem
			// rejects with IllegalArgumentException. Repeated calls replace the contents of the
			// reused model list.
			model.mNewItemList.clear();
			for (int i = 1, size = layoutInfo.layoutMap.size(); i < size; i++)
				model.mNewItemList.add(layoutInfo.layoutMap.get(String.valueOf(i)));

			bindData(model);
			return;
		}
	}

	private void bindData(ModelPocketMarket pocketMarket) {
		if (PatchProxy.proxy(new Object[] { pocketMarket }, this, quickRedirect, false, 21502, new Class[] { ModelPocketMarket.class }, Void.TYPE).isSupported)
			return;

		TextView textView = (TextView) rootView.findViewById(R.id.title);
		// The text before the first '|' becomes the title, so "Books|more" shows "Books". An empty
		// pageName leaves the title as it was.
		String s = pocketMarket.mNewPoster.pageName;
		if (!TextUtils.isEmpty(s))
			if (s.contains(Character.toString('|')))
				textView.setText(s.split("\\|")[0]);
			else
				textView.setText(s);
		bindPoster(pocketMarket.mNewPoster);
		int size = pocketMarket.mNewItemList.size();
		// There is no upper bound here: each list item goes to the view with id R.id.shuma1 + i,
		// so the layout needs that many consecutive cell ids. Where no view has that id,
		// findViewById returns null and the instanceof checks skip the cell.
		for (int i = 0; i < size; i++) {
			View view = rootView.findViewById(R.id.shuma1 + i);
			EntryView entryview = pocketMarket.mNewItemList.get(i);
			bindItem(view, entryview);
		}
	}

	private void bindPoster(EntryViewImageScroll entryViewImageScroll) {
		String s;
		if (PatchProxy.proxy(new Object[] { entryViewImageScroll }, this, quickRedirect, false, 21503,
				new Class[] { EntryViewImageScroll.class }, Void.TYPE).isSupported)
			return;
		ImageView imageview = (ImageView) rootView.findViewById(R.id.poster);

		// No placeholder is set before loading, and only the first image is read, so the image
		// list must not be empty.
		s = entryViewImageScroll.getImageList().get(0).imageUrl;
		loadImage(s, imageview);

		// The poster click goes by pageId, and no listener is attached when pageId is empty.
		s = entryViewImageScroll.getImageList().get(0).pageId;
		if (!TextUtils.isEmpty(s))
			imageview.setOnClickListener(new PocketMarketLinkClickListener2(this, s));
	}

	/**
	 * Tiles click through to their first image's linkUrl, and queries to a queryUrl##text string.
	 * Any other type throws IllegalArgumentException, and the cells after it are not bound.
	 */
	private void bindItem(View view, EntryView entryview) {
		if (PatchProxy.proxy(new Object[] { view, entryview }, this, quickRedirect, false, 21504, new Class[] { View.class, EntryView.class }, Void.TYPE).isSupported)
			return;
		if (entryview instanceof EntryViewImageTile) {
			bindImageTile(view, (EntryViewImageTile) entryview);
			return;
		} else if (entryview instanceof EntryViewImageQuery) {
			bindImageQuery(view, (EntryViewImageQuery) entryview);
			return;
		} else {
			throw new IllegalArgumentException("The entry type is error !");
		}
	}

	private void bindImageTile(View view, EntryViewImageTile entryViewImageTile) {
		if (PatchProxy.proxy(new Object[] { view, entryViewImageTile }, this, quickRedirect, false, 21505, new Class[] { View.class, EntryViewImageTile.class }, Void.TYPE).isSupported)
			return;
		// A view that is not an ImageView, or is null, is skipped.
		if (view instanceof ImageView) {
			ImageView imageview = (ImageView) view;
			String s = entryViewImageTile.getImageList().get(0).linkUrl;
			String imageUrl = entryViewImageTile.getImageList().get(0).imageUrl;

			loadImage(imageUrl, imageview);

			bindClick(imageview, s);
		}
	}

	private void bindImageQuery(View view, EntryViewImageQuery entryViewImageQuery) {
		if (PatchProxy.proxy(new Object[] { view, entryViewImageQuery }, this, quickRedirect, false, 21506, new Class[] { View.class, EntryViewImageQuery.class }, Void.TYPE).isSupported)
			return;
		if (view instanceof ImageView) {
			ImageView imageview = (ImageView) view;
			// For example, queryUrl "k=pen" and text "Pen" give "k=pen##Pen".
			String s = (new StringBuilder()).append(entryViewImageQuery.queryUrl).append("##").append(entryViewImageQuery.text).toString();
			String imageUrl = entryViewImageQuery.imageUrl;

			loadImage(imageUrl, imageview);

			bindClick(imageview, s);
		}
	}

	private void loadImage(String s, ImageView imageview) {
		if (PatchProxy.proxy(new Object[] { s, imageview }, this, quickRedirect, false, 21507, new Class[] { String.class, ImageView.class }, Void.TYPE).isSupported)
			return;
		// When setMagicIcon reports that it has set the image, the loader is not called.
		if (BrowseHistoryManager.setMagicIcon(s, imageview))
			return;
		ImageLoader.getInstance().load(context, s, imageview);
	}

	private void bindClick(View view, String s) {
		if (PatchProxy.proxy(new Object[] { view, s }, this, quickRedirect, false, 21508, new Class[] { View.class, String.class }, Void.TYPE).isSupported)
			return;

		// Replaces any earlier click listener on the cell.
		view.setOnClickListener(new PocketMarketLinkProductClickListener(this, s));
	}

	/**
	 * 设置页内参数
	 * 
	 * @param pageParam
	 */
	public final void setPageParam(String pageParam) {
		this.pageParam = pageParam;
	}

}
