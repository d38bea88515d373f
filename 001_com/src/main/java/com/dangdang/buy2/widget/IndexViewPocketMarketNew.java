/*
 * Builds a pocket-market block from a LayoutInfo entry: a title, a poster and up to ten image
 * cells, each tied to a click listener. Construction inflates the layout and logs a track event.
 * bindEntry copies layout map entries into a ModelPocketMarket that is reused across calls, and
 * bindData then fills the title, poster and cells from it. Each cell goes through bindItem by
 * entry type, and every image goes through loadImage. Callers get the inflated tree from
 * getContentView, since rootView is never added to this LinearLayout.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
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

public class IndexViewPocketMarketNew extends LinearLayout {

	/**
	 * Robust patch hook: each method first offers its call to PatchProxy.proxy and skips its own
	 * body when a patch reports isSupported.
	 */
	public static ChangeQuickRedirect quickRedirect;
	Context context;
	private View rootView; // 根视图
	private ModelPocketMarket model; // data
	/**
	 * Event id that init sends to DebugLog.logEvent once per construction.
	 */
	static int trackId = 1075;
	String currentPageId = "";
	String pageParam = "";

	/**
	 * Both constructors end in init, so the layout and the model exist before any bind call.
	 */
	public IndexViewPocketMarketNew(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public IndexViewPocketMarketNew(Context context) {
		this(context, null);
	}

	private void init() {
		if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 21490, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		model = new ModelPocketMarket();
		// The layout is inflated without a parent, so the tree is not a child of this view and is
		// reached only through getContentView.
		rootView = LayoutInflater.from(context).inflate(R.layout.index_view_pocket_market, null);
		// Stores the refresh view as a keyed tag on the root, so code holding only the root view
		// can reach it.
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
		// A null entry or one that is not a LayoutInfo is ignored, and the current content stays
		// as it is.
		if (PatchProxy.proxy(new Object[] { entry }, this, quickRedirect, false, 21498, new Class[] { Entry.class }, Void.TYPE).isSupported) {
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

			// Key "0" must hold an EntryViewImageScroll, or the cast throws ClassCastException; it
			// must also be present, since bindData reads its pageName.
			model.mNewPoster = (EntryViewImageScroll) layoutInfo.layoutMap.get(String.valueOf(0));
			// Keys "1" to "10" fill the ten cells in order. A missing key adds null, which
			// bindItem rejects with IllegalArgumentException. The model is reused, so the list is
			// cleared before each fill.
			model.mNewItemList.clear();
			model.mNewItemList.add(layoutInfo.layoutMap.get(String.valueOf(1)));
			model.mNewItemList.add(layoutInfo.layoutMap.get(String.valueOf(2)));
			model.mNewItemList.add(layoutInfo.layoutMap.get(String.valueOf(3)));
			model.mNewItemList.add(layoutInfo.layoutMap.get(String.valueOf(4)));
			model.mNewItemList.add(layoutInfo.layoutMap.get(String.valueOf(5)));
			model.mNewItemList.add(layoutInfo.layoutMap.get(String.valueOf(6)));
			model.mNewItemList.add(layoutInfo.layoutMap.get(String.valueOf(7)));
			model.mNewItemList.add(layoutInfo.layoutMap.get(String.valueOf(8)));
			model.mNewItemList.add(layoutInfo.layoutMap.get(String.valueOf(9)));
			model.mNewItemList.add(layoutInfo.layoutMap.get(String.valueOf(10)));

			bindData(model);
			return;
		}
	}

	private void bindData(ModelPocketMarket pocketMarket) {
		if (PatchProxy.proxy(new Object[] { pocketMarket }, this, quickRedirect, false, 21491, new Class[] { ModelPocketMarket.class }, Void.TYPE).isSupported)
			return;

		TextView textView = (TextView) rootView.findViewById(R.id.title);
		// The title comes from the poster's pageName, not titleName, and only the text before the
		// first '|' is shown: "Digital|extra" shows "Digital". An empty name leaves the earlier
		// text in place.
		String s = pocketMarket.mNewPoster.pageName;
		if (!TextUtils.isEmpty(s))
			if (s.contains(Character.toString('|')))
				textView.setText(s.split("\\|")[0]);
			else
				textView.setText(s);
		bindPoster(pocketMarket.mNewPoster);
		int size = pocketMarket.mNewItemList.size();
		// At most ten cells are bound. Each cell view is found by adding i to R.id.shuma1, so the
		// ten cell ids must be consecutive integers.
		for (int i = 0; i < size && i <= 9; i++) {
			View view = rootView.findViewById(R.id.shuma1 + i);
			EntryView entryview = pocketMarket.mNewItemList.get(i);
			bindItem(view, entryview);
		}
	}

	private void bindPoster(EntryViewImageScroll entryViewImageScroll) {
		String s;
		if (PatchProxy.proxy(new Object[] { entryViewImageScroll }, this, quickRedirect, false, 21492,
				new Class[] { EntryViewImageScroll.class }, Void.TYPE).isSupported)
			return;
		ImageView imageview = (ImageView) rootView.findViewById(R.id.poster);
		// 设置默认的图片
		imageview.setImageResource(R.drawable.default_icon);
		// CENTER scaling shows the default icon at its own size until loadImage sets the real
		// image.
		imageview.setScaleType(ScaleType.CENTER);

		// Only the first image of the scroll entry is read, so its image list must not be empty.
		s = entryViewImageScroll.getImageList().get(0).imageUrl;
		loadImage(s, imageview);

		// The poster click goes by pageId, and no listener is set here when pageId is empty.
		s = entryViewImageScroll.getImageList().get(0).pageId;
		if (!TextUtils.isEmpty(s))
			imageview.setOnClickListener(new PocketMarketLinkClickListener(this, s));
	}

	/**
	 * Tiles click through to their first image's linkUrl, and queries to a built query string. The
	 * exception for any other type stops the cells after it from being bound.
	 */
	private void bindItem(View view, EntryView entryview) {
		if (PatchProxy.proxy(new Object[] { view, entryview }, this, quickRedirect, false, 21493, new Class[] { View.class, EntryView.class }, Void.TYPE).isSupported)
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
		if (PatchProxy.proxy(new Object[] { view, entryViewImageTile }, this, quickRedirect, false, 21494, new Class[] { View.class, EntryViewImageTile.class }, Void.TYPE).isSupported)
			return;
		// A cell whose view is not an ImageView, including null when no view has the id, is
		// skipped without error.
		if (view instanceof ImageView) {
			ImageView imageview = (ImageView) view;
			String s = entryViewImageTile.getImageList().get(0).linkUrl;
			String imageUrl = entryViewImageTile.getImageList().get(0).imageUrl;
			imageview.setImageResource(R.drawable.default_icon);
			imageview.setScaleType(ScaleType.CENTER);
			loadImage(imageUrl, imageview);
			bindClick(imageview, s);
		}
	}

	private void bindImageQuery(View view, EntryViewImageQuery entryViewImageQuery) {
		if (PatchProxy.proxy(new Object[] { view, entryViewImageQuery }, this, quickRedirect, false, 21495, new Class[] { View.class, EntryViewImageQuery.class }, Void.TYPE).isSupported)
			return;
		if (view instanceof ImageView) {
			ImageView imageview = (ImageView) view;
			// The click payload joins queryUrl and text with "##": queryUrl "q=pen" and text
			// "Pens" give "q=pen##Pens". A null field is appended as "null".
			String s = (new StringBuilder()).append(entryViewImageQuery.queryUrl).append("##").append(entryViewImageQuery.text).toString();
			String imageUrl = entryViewImageQuery.imageUrl;
			imageview.setImageResource(R.drawable.default_icon);
			imageview.setScaleType(ScaleType.CENTER);
			loadImage(imageUrl, imageview);
			bindClick(imageview, s);

		}
	}

	private void loadImage(String s, ImageView imageview) {
		if (PatchProxy.proxy(new Object[] { s, imageview }, this, quickRedirect, false, 21496, new Class[] { String.class, ImageView.class }, Void.TYPE).isSupported)
			return;
		// When setMagicIcon reports that it has set the image, the ImageLoader request is skipped.
		if (BrowseHistoryManager.setMagicIcon(s, imageview))
			return;
		ImageLoader.getInstance().load(context, s, imageview);
	}

	private void bindClick(View view, String s) {
		if (PatchProxy.proxy(new Object[] { view, s }, this, quickRedirect, false, 21497, new Class[] { View.class, String.class }, Void.TYPE).isSupported)
			return;

		// Each bind attaches a new listener, which receives this widget and the payload, in place
		// of any earlier one.
		view.setOnClickListener(new PocketMarketProductClickListener(this, s));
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
