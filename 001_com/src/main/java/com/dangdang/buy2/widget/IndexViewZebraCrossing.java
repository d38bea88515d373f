/*
 * Shows a vertical list of entry images under a title row for a home-page layout entry. The
 * constructor inflates a goods-list layout and keeps its root view and ListView. bindEntry takes a
 * LayoutInfo, records its id and passes the scroll model stored under key "0" to bindImageInfo.
 * bindImageInfo fills a new EntryImageAdapter, sets it on the list, then sets the title text and
 * optional colors parsed from a pipe-separated pageName. The inflated root is never added to this
 * layout; getContentView hands it out.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.model.EntryView.EntryViewImage;
import com.dangdang.buy2.model.EntryView.EntryViewImageScroll;
import com.dangdang.buy2.model.LayoutInfo;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.Entry;
import com.dangdang.utils.DDBusinessUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 * 斑马线
 *
 */
public class IndexViewZebraCrossing extends LinearLayout {
	/** 条目Id */
	String entryId = "";
	/**
	 * The three colors are filled only from a pageName with at least five pipe-separated parts,
	 * taken from parts 2, 3 and 4. They otherwise keep their previous values, so a later bind
	 * without colors reuses the last ones.
	 */
	private String backgroundColor = "";
	private String accentColor = "";
	private String textColor = "";
	int layoutCode = 1074;// 布局代码
	private View rootView;
	private ListView listView;
	/** 页面名 */
	private String pageName = "";
	/**
	 * Used by the adapter both to create its ImageViews and to load images into them.
	 */
	Context context;
	public static ChangeQuickRedirect changeQuickRedirect;

	public IndexViewZebraCrossing(Context context) {
		this(context, null);
	}

	public IndexViewZebraCrossing(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Inflation runs only when the patch proxy does not take over; otherwise rootView and
		// listView stay null.
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25496, new Class[0], Void.TYPE).isSupported) {
			rootView = LayoutInflater.from(this.context).inflate(com.dangdang.buy2.R.layout.index_view_sale_goods_list, null);
			listView = (ListView) rootView.findViewById(com.dangdang.buy2.R.id.list_view_goods);
			rootView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			rootView.setTag(-1000, rootView.findViewById(com.dangdang.buy2.R.id.refresh));
		}
	}

	/**
	 * 设置图片信息
	 */
	private void bindImageInfo(EntryViewImageScroll infoScroll) {
		// When the patch proxy handles the call, nothing below runs. An empty image list leaves
		// the list, title and colors as they were. A null infoScroll, such as a layoutMap without
		// key "0", throws NullPointerException.
		if (PatchProxy.proxy(new Object[]{infoScroll}, this, changeQuickRedirect, false, 25497, new Class[]{EntryViewImageScroll.class}, Void.TYPE).isSupported) {
			return;
		}
		// 获取图片集合
		if (!infoScroll.getImageList().isEmpty()) {
			EntryView.EntryViewImageScroll entryViewImageScroll = infoScroll;
			EntryImageAdapter adapter = new EntryImageAdapter(context);
			ArrayList<EntryView.EntryViewImage> imageScroll = infoScroll.getImageList();
			// Copies every image into the adapter while holding a lock on the source list, so the
			// copy does not interleave with other code synchronizing on that list.
			if (!PatchProxy.proxy(new Object[]{imageScroll}, adapter, EntryImageAdapter.changeQuickRedirect, false, 25502, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
				synchronized (imageScroll) {
					for (EntryViewImage image : imageScroll) {
						adapter.add(image);
					}
				}
			}
			// A new adapter on each bind replaces all rows instead of appending to the old ones.
			listView.setAdapter(adapter);
			// 设置标题
			TextView title = (TextView) rootView.findViewById(R.id.title);
			String pageName = entryViewImageScroll.pageName;
			if (!TextUtils.isEmpty(pageName)) {
				if (pageName.contains("|")) {
					// split takes a regular expression, so the pipe is escaped. For example
					// "Sale|x|#FFFFFF|#FF0000|#333333" gives title "Sale", background "#FFFFFF",
					// accent "#FF0000" and text "#333333". Part 1 is ignored. "Sale|x" sets only
					// the title.
					String[] titleAndColor = pageName.split("\\|");
					title.setText(titleAndColor[0]);
					if (titleAndColor.length >= 5) {
						backgroundColor = titleAndColor[2];
						accentColor = titleAndColor[3];
						textColor = titleAndColor[4];
					}
				} else {
					title.setText(pageName);
				}
				// 设置字体颜色
				if (!TextUtils.isEmpty(textColor)) {
					// Color.parseColor throws IllegalArgumentException for a string it cannot
					// parse.
					title.setTextColor(Color.parseColor(textColor));
				}
				// 设置背景色
				if (!TextUtils.isEmpty(backgroundColor)) {
					rootView.setBackgroundColor(Color.parseColor(backgroundColor));
				}
			}
		}
	}

	/**
	 * 设置条目
	 */
	public final void bindEntry(Entry entry) {
		// Entries that are not a LayoutInfo are ignored. The cast assumes the value under "0" is
		// an EntryViewImageScroll and throws ClassCastException otherwise.
		if (PatchProxy.proxy(new Object[]{entry}, this, changeQuickRedirect, false, 25500, new Class[]{Entry.class}, Void.TYPE).isSupported) {
			return;
		}
		if (entry == null) {
			return;
		}
		if (entry instanceof LayoutInfo) {
			LayoutInfo layoutInfo = (LayoutInfo) entry;
			entryId = layoutInfo.id;
			bindImageInfo((EntryViewImageScroll) layoutInfo.layoutMap.get("0"));
		}
	}

	/**
	 * 获取视图
	 */
	public final View getContentView() {
		return rootView;
	}

	public final void setPageName(String pageName) {
		this.pageName = pageName;
	}

	/**
	 * convertView is never reused, so every getView call returns a new ImageView.
	 */
	private final class EntryImageAdapter extends ArrayAdapter<EntryViewImage> {
		public static ChangeQuickRedirect changeQuickRedirect;

		public EntryImageAdapter(Context context) {
			super(context, 0);
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 25503, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
			if (result.isSupported) {
				return (View) result.result;
			}
			EntryViewImage data = getItem(position);
			ImageView target = new ImageView(IndexViewZebraCrossing.this.context);
			// Each row starts with the default icon, centered; the load below targets this same
			// view.
			target.setImageResource(R.drawable.default_icon);
			target.setScaleType(ScaleType.CENTER);
			// 设置图片
			if (!PatchProxy.proxy(new Object[]{data.imageUrl, target}, IndexViewZebraCrossing.this, IndexViewZebraCrossing.changeQuickRedirect, false, 25498, new Class[]{String.class, ImageView.class}, Void.TYPE).isSupported
					&& !DDBusinessUtils.setMagicIcon(data.imageUrl, target, true)) {
				// ImageLoader runs only when the patch proxy skips this step and
				// DDBusinessUtils.setMagicIcon returns false for the URL.
				ImageLoader.getInstance().load(IndexViewZebraCrossing.this.context, data.imageUrl, target);
			}
			// 绑定事件
			if (!PatchProxy.proxy(new Object[]{target, data.pageId}, IndexViewZebraCrossing.this, IndexViewZebraCrossing.changeQuickRedirect, false, 25499, new Class[]{View.class, String.class}, Void.TYPE).isSupported) {
				// Each row gets its own listener, which holds the outer view and that image's
				// pageId.
				target.setOnClickListener(new ZebraCrossingClickListener(IndexViewZebraCrossing.this, data.pageId));
			}
			// ListView children need AbsListView.LayoutParams; each row fills the width and wraps
			// its height.
			AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			target.setLayoutParams(layoutParams);

			return target;
		}
	}
}
