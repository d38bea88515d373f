/*
 * Shows search title categories in a RecyclerView with one layout, one row for each entry in
 * categories. Each bind hides rows whose name is empty, shortens long names and attaches a
 * SearchCategoryClickListener built from this adapter and that row's category. getValueAfterEquals
 * is a static helper that takes the value part of a key=value string.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.SearchActivity;
import com.dangdang.model.SearchTitleCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class SearchCategoryAdapter extends RecyclerView.Adapter {
	public static ChangeQuickRedirect changeQuickRedirect;
	Context context;
	public ArrayList<SearchTitleCategory> categories;
	public SearchTitleCategory selectedCategory;
	SearchActivity.CategoryCallback listener;

	// 取等号后面的部分，没有等号时返回原串
	static String getValueAfterEquals(SearchCategoryAdapter adapter, String text) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, adapter, changeQuickRedirect, false, 1039, new Class[]{String.class}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		// Example: "a=b" gives "b", "a=b=c" gives "b" and "abc" gives "abc". String.split drops
		// trailing empty parts, so "a=" yields one part and is returned unchanged.
		String[] parts = text.split("=");
		return parts.length > 1 ? parts[1] : text;
	}

	public class LinearViewHolder extends RecyclerView.ViewHolder {
		public int position;
		public TextView contentText;
		public RelativeLayout contentLayout;

		public LinearViewHolder(View view) {
			super(view);
			this.contentLayout = (RelativeLayout)view.findViewById(R.id.rl_stc_content);
			this.contentText = (TextView)view.findViewById(R.id.tv_stc_content);
		}
	}

	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		LinearViewHolder viewHolder = (LinearViewHolder)holder;
		if (PatchProxy.proxy(new Object[]{viewHolder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 1038, new Class[]{LinearViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		} else {
			viewHolder.position = position;
			String name = this.categories.get(position).name;
			SearchTitleCategory category = this.categories.get(position);
			// An empty or null name hides the row's layout rather than removing the row, so
			// getItemCount still counts it.
			if (TextUtils.isEmpty(name)) {
				viewHolder.contentLayout.setVisibility(View.GONE);

			} else {
				// Names longer than 5 characters keep the first 4 plus an ellipsis, so "ABCDEF"
				// shows as "ABCD..."; a 5-character name is shown whole.
				if (name.length() > 5) {
					name = name.substring(0, 4) + "...";
				}

				String text = name;
				viewHolder.contentText.setText(text);
				// A new listener is made on each bind and carries this position's category.
				viewHolder.contentLayout.setOnClickListener(new SearchCategoryClickListener(this, category));
				viewHolder.contentLayout.setVisibility(View.VISIBLE);
			}

		}
	}

	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 1037, new Class[]{ViewGroup.class, Integer.TYPE}, LinearViewHolder.class);
		if (result.isSupported) {
			return (LinearViewHolder) result.result;
		} else {
			// Inflated with no parent, so the root's layout params are not derived from the
			// RecyclerView.
			View view = View.inflate(parent.getContext(), R.layout.item_stc_popup_window, null);
			return new LinearViewHolder(view);
		}
	}

	public int getItemCount() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1040, new Class[0], Integer.TYPE);
		if (result.isSupported) {
			return (Integer) result.result;
		} else {
			// categories is public and read on each call, so replacing or editing it must be
			// followed by a notify call before the list shows the change.
			return this.categories.size();
		}
	}

	public int getItemViewType(int position) {
		// Every position uses the single row type.
		return 0;
	}

	public SearchCategoryAdapter(Context context, SearchActivity.CategoryCallback listener, ArrayList<SearchTitleCategory> categories) {
		this.context = context;
		this.categories = categories;
		this.listener = listener;
	}


}
