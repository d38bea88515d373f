/*
 * Backs a category list view with one row per CategoryInfo, showing its name and keeping its key
 * on the row's holder. getCount and getItem read the adapter's own categories field. setCategories
 * replaces that field and calls notifyDataSetChanged, so the list view asks for counts and rows
 * again. getView stores a CategoryViewHolder in each row's tag, so findViewById runs only when a
 * row is first inflated.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.CategoryInfo;

import java.util.List;

public final class CategoryAdapter extends ArrayAdapter<CategoryInfo> {

	/**
	 * Selects the row layout in getView; the constructor sets it to 2 and nothing in this class
	 * changes it afterwards.
	 */
	private int mode = 1;
	private LayoutInflater inflater;
	private List<CategoryInfo> categories;
	private static final String imageBaseUrl = "http://img.example/00134/sort/";
	private Context context;
	private ImageLoader imageLoader;
	public CategoryAdapter(Context context, List<CategoryInfo> list) {
		super(context, R.layout.category_item, list);
		// Kept by reference. The same list also goes to ArrayAdapter, whose own methods such as
		// getPosition keep using it after setCategories swaps this field.
		categories = list;
		inflater = LayoutInflater.from(context);
		this.context = context;
		imageLoader = ImageLoader.getInstance();
		mode = 2;

	}

	/**
	 * Passing null is accepted: getCount then reports 0, so the list shows no rows.
	 */
	public final void setCategories(List<CategoryInfo> list) {
		categories = list;
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		if (categories == null)
			return 0;
		return categories.size();
	}

	@Override
	public final CategoryInfo getItem(int position) {
		// No null or range check here; the list view asks only for positions below getCount.
		return categories.get(position);
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		if (mode == 1) {
			CategoryViewHolder viewholder;
			CategoryInfo info;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.category_item, null);
				viewholder = new CategoryViewHolder();
				viewholder.icon = ((ImageView) convertView
						.findViewById(R.id.item_img));
				viewholder.title = ((TextView) convertView
						.findViewById(R.id.item_title));
				viewholder.subtitle = ((TextView) convertView
						.findViewById(R.id.item_string));
				viewholder.arrow = ((ImageView) convertView
						.findViewById(R.id.item_arow));
				convertView.setTag(viewholder);
			} else {
				viewholder = (CategoryViewHolder) convertView.getTag();
			}
			info = categories.get(position);
			viewholder.arrow.setVisibility(ImageView.GONE);
			info.isSelected();
			if (!TextUtils.isEmpty(info.getIcon_path())) {
				imageLoader.display(context,
						info.getIcon_path(), viewholder.icon);
			}
			viewholder.title.setText(info.getName());
			viewholder.subtitle.setText(info.getMsg());
			viewholder.key = info.getKey();
		} else if (mode == 2) {
			CategoryViewHolder holder;
			// A null convertView means no recycled row is available, so a new row is inflated and
			// its name view looked up once. A recycled row brings its holder back through getTag.
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.multilevel_category_item_second, null);
				holder = new CategoryViewHolder();
				holder.title = ((TextView) convertView
						.findViewById(R.id.category_name));
				convertView.setTag(holder);
			} else {
				holder = (CategoryViewHolder) convertView
						.getTag();
			}
			CategoryInfo info = categories
					.get(position);
			holder.title.setText(info.getName());
			// The holder is the row's tag, so code holding the row view can read which category
			// key it shows.
			holder.key = info.getKey();

		}
		return convertView;
	}

	/**
	 * Holds a row's child views and the bound category key. The same holder is rewritten each time
	 * its row is reused for another position.
	 */
	public static final class CategoryViewHolder {
		public ImageView arrow;
		public ImageView icon;
		public String key;
		public TextView subtitle;
		public TextView title;
	}
}
