/*
 * Shows the keys of an ordered map as single-text rows and highlights the row at
 * DebugState.selectedIndex. The constructor copies keys and values into two parallel lists in the
 * map's iteration order, so a LinkedHashMap keeps insertion order. Only keys are displayed and
 * returned by getItem. Because the selection lives in a static field, every adapter instance sees
 * it, and it outlasts any one adapter. Each method first lets PatchProxy supply the result.
 */
package com.dangdang.shakedebug.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.shakedebug.DebugState;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class DebugOptionAdapter extends BaseAdapter {
	public static ChangeQuickRedirect changeQuickRedirect;

	private LayoutInflater inflater;
	private List<String> keys;
	private List<String> values;
	private Context context;

	/**
	 * A null map throws NullPointerException when loadEntries calls entrySet; the lists must exist
	 * before loadEntries runs.
	 */
	public DebugOptionAdapter(Context context, LinkedHashMap<String, String> entries) {
		keys = new LinkedList<String>();
		values = new LinkedList<String>();
		this.context = context;
		inflater = LayoutInflater.from(context);
		loadEntries(entries);
	}

	private void loadEntries(HashMap<String, String> entries) {
		if (PatchProxy.proxy(new Object[]{entries}, this, changeQuickRedirect, false, 33141, new Class[]{HashMap.class}, void.class).isSupported) {
			return;
		}
		for (Map.Entry<String, String> entry : entries.entrySet()) {
			String key = entry.getKey();
			String value = entry.getValue();

			keys.add(key);
			values.add(value);
		}
	}

	/**
	 * Refreshes only on a real change: setting 3 twice calls notifyDataSetChanged once.
	 */
	public final void setSelectedIndex(int index) {
		if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 33143, new Class[]{int.class}, void.class).isSupported) {
			return;
		}
		if (DebugState.selectedIndex != index) {
			DebugState.selectedIndex = index;
			notifyDataSetChanged();
		}
	}

	public static int getSelectedIndex() {
		return DebugState.selectedIndex;
	}

	@Override
	public final int getCount() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33144, new Class[0], int.class);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		return keys == null ? 0 : keys.size();
	}

	@Override
	public final Object getItem(int position) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 33145, new Class[]{int.class}, Object.class);
		if (result.isSupported) {
			return result.result;
		}
		return keys == null ? null : keys.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are plain positions, so they are not stable if the entries change.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 33146,
				new Class[]{int.class, View.class, ViewGroup.class}, View.class);
		if (result.isSupported) {
			return (View) result.result;
		}
		OptionViewHolder holder;
		View view = null;

		// Recycles convertView through the holder stored in its tag, so a new view is inflated
		// only when none is offered.
		if (convertView == null) {
			holder = new OptionViewHolder();
			view = inflater.inflate(R.layout.shake_debug_item_left_list, parent, false);
			holder.label = (TextView) view.findViewById(R.id.tv_left_action);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (OptionViewHolder) view.getTag();
		}
		holder.label.setText(keys.get(position));
		// Both branches set the state, because a recycled view may still carry the selected state
		// from its previous position.
		if (position == DebugState.selectedIndex) {
			holder.label.setSelected(true);
		} else {
			holder.label.setSelected(false);
		}

		return view;
	}

	static final class OptionViewHolder {
		TextView label;
	}

}
