/*
 * ArrayAdapter for the chips at the top of a result page. The element type of items depends on
 * itemType: Strings for 1 and 3, CategoryInfo for 2, HotBrand for 4. getView binds each chip's
 * text and, for types 1 to 3, attaches a TopItemClickListener. That listener calls back into
 * saveSearchHistory and startToActivity. setData swaps the list; getCount and getView read the
 * items field rather than the list given to the superclass.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.CategoryInfo;
import com.dangdang.model.HotBrand;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 搜索结果页面顶部控件适配器
 */
public final class TopItemAdapter extends ArrayAdapter {
	public static ChangeQuickRedirect patchRedirect;
	private String[] colorSetBg;

	private LayoutInflater inflater;
	/**
	 * Must hold elements matching itemType, since getView and the click listener cast them without
	 * checks.
	 */
	List items;
	Context context;
	 /**
	  * Selects layout, binding and click behaviour: 1 and 3 are keyword chips, 2 category chips, 4
	  * brand chips.
	  */
	 int itemType;
	boolean isSearchMode;

	/**
	 * Appended to the "searchtype=hotkey" log text when a chip is clicked.
	 */
	String searchParam = "";

	public TopItemAdapter(Context ctx, List items, int type,boolean isSearchMode, String searchParam) {
		super(ctx, R.layout.product_list_top_item, items);
		this.items = items;
		this.inflater = LayoutInflater.from(ctx);
		this.context = ctx;
		this.itemType = type;
		this.isSearchMode = isSearchMode;
		this.searchParam = searchParam;
	}

	@Override
	public View getView(int position, View semiView, ViewGroup viewGroup) {
		TopItemViewHolder tempHolder;
		PatchProxyResult result = PatchProxy.proxy(new Object[]{position, semiView, viewGroup}, this, patchRedirect, false, 880, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
		if (result.isSupported) {
			return (View) result.result;
		}
		View convertView;
		// Inflated without a parent; the holder is stored as the tag so recycled views can be
		// rebound without lookups.
		if (null == semiView) {
			convertView = inflater.inflate(R.layout.product_list_top_item, null);
			TopItemViewHolder holder = new TopItemViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.item_title);
			convertView.setTag(holder);
		} else {
			convertView = semiView;
		}
		// Assumes every recycled view carries a TopItemViewHolder, which holds for views made in
		// either branch here.
		TopItemViewHolder holder = (TopItemViewHolder) convertView.getTag();
		if (itemType == 1) {
			colorSetBg = context.getResources().getStringArray(R.array.zhao_color_set_bg);
			holder.titleView.setText((String) items.get(position));
			holder.titleView.setBackgroundResource(R.drawable.fuxk_gray_btn_radius_selector);
		} else if (itemType == 2) {
			holder.titleView.setText(((CategoryInfo) items.get(position)).name);
		} else if (itemType == 3) {
			holder.titleView.setText((String) items.get(position));
		} else if (itemType == 4) {
			// Type 4 inflates a fresh brand layout on every call instead of reusing semiView, and
			// writes hot_word into both the title and the brand id views.
			convertView = inflater.inflate(R.layout.product_list_top_brand_item, null);
			tempHolder = new TopItemViewHolder();
			tempHolder.titleView = (TextView) convertView.findViewById(R.id.item_title);
			tempHolder.brandIdView = (TextView) convertView.findViewById(R.id.brand_id);
			convertView.setTag(tempHolder);
			tempHolder.titleView.setText(((HotBrand) items.get(position)).hot_word);
			tempHolder.brandIdView.setText(((HotBrand) items.get(position)).hot_word);
		}

		// Brand chips get no click listener. The others get a new listener on each bind so it
		// carries the current position.
		if (itemType == 1 || itemType == 3 || itemType == 2)
			convertView.setOnClickListener(new TopItemClickListener(this, position));

		return convertView;
	}


	@Override
	public int getCount() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 882, new Class[0], Integer.TYPE);
		if (result.isSupported) {
			return ((Integer) result.result).intValue();
		}
		// Counts the items field, so a list passed to setData changes the count after
		// notifyDataSetChanged.
		return items.size();
	}

	/**
	 * brandIdView is set only for type 4 chips and stays null otherwise.
	 */
	public static final class TopItemViewHolder {
		public TextView brandIdView;
		public TextView titleView;

		public TopItemViewHolder() {
		}
	}

	/**
	 * Replaces the backing list and redraws; the new list must hold the element type the current
	 * itemType expects.
	 */
	public void setData(List datas) {
		if (PatchProxy.proxy(new Object[]{datas}, this, patchRedirect, false, 883, new Class[]{List.class}, Void.TYPE).isSupported) {
			return;
		}
		items = datas;
		notifyDataSetChanged();
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
		if (PatchProxy.proxy(new Object[]{dataSetObserver}, this, patchRedirect, false, 885, new Class[]{DataSetObserver.class}, Void.TYPE).isSupported) {
			return;
		}
		// A null observer is ignored, since the base observable throws on null.
		if (dataSetObserver == null) {
			return;
		}
		super.unregisterDataSetObserver(dataSetObserver);
	}

	// 将关键词移到搜索记录末尾，记录过多时去掉最早的一条
	static void saveSearchHistory(TopItemAdapter adapter, Context context, String str) {
		// History is a comma-joined string under "key" in the "matches" preferences. Stored
		// "a,b,c" with str "b" gives "a,c,b". With nothing stored, str alone is saved.
		if (!PatchProxy.proxy(new Object[]{context, str}, adapter, patchRedirect, false, 884, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
			SharedPreferences sharedPreferences = context.getSharedPreferences("matches", Context.MODE_PRIVATE);
			String key = sharedPreferences.getString("key", "");
			StringBuilder sb = new StringBuilder();
			if (!TextUtils.isEmpty(key)) {
				String[] strArr = key.split(",");
				for (int i = 0; i < strArr.length; i++) {
					if (!str.equals(strArr[i])) {
						sb.append(strArr[i]);
						sb.append(",");
					}
				}
			}
			String key2 = sb.toString();
			if (!TextUtils.isEmpty(key2)) {
				// Once 50 other entries remain, the first is dropped before appending, keeping at
				// most 50 entries.
				if (key2.split(",").length > 49) {
					str = key2.substring((key2.split(",")[0] + ",").length()) + str;
				} else {
					str = key2 + str;
				}
			}
			SharedPreferences.Editor edit = sharedPreferences.edit();
			edit.putString("key", str);
			// commit writes synchronously on the calling thread.
			edit.commit();
		}
	}

	/**
	 * 跳转至分类或搜索结果页面
	 */
	static void startToActivity(TopItemAdapter adapter, String actionStr, String cidStr, String keywordStr) {
		// Category chips route to a category URL built by concatenation; everything else opens the
		// search page with cid, action and keyword as extras.
		if (!PatchProxy.proxy(new Object[]{actionStr, cidStr, keywordStr}, adapter, patchRedirect, false, 881, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
			if ("list_category".equals(actionStr)) {
				UrlDispatcher.getInstance().route(adapter.context, "category://cid=" + cidStr + "&key=" + keywordStr).start();
			} else {
				Bundle bundle = new Bundle();
				bundle.putString("cid", cidStr);
				bundle.putString("action", actionStr);
				bundle.putString("keyword", keywordStr);

				UrlDispatcher.getInstance().route(adapter.context, "search://").startWithExtras(bundle);
			}
		}
	}
}
