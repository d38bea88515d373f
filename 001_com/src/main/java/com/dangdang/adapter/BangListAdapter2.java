/*
 * Feeds a list of ranking-title entries into a list view, showing each as a text label cut to four
 * characters and marking one entry as selected. Entries only grow: setItems appends to the
 * internal list and refreshes, and setSelectedIndex moves the highlight and refreshes. Each bound
 * label gets a BangTitleClickListener, which writes the tapped position back into selectedIndex
 * and forwards the tap to the registered OnTitleClickListener. Each method except the constructor,
 * setters for the listener and getItemId first offers the call to the PatchProxy redirect and
 * returns its result when it reports the call as supported.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.model.BangListItemEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public final class BangListAdapter2 extends BaseAdapter {
	public static ChangeQuickRedirect patchRedirect;
	/**
	 * Position drawn as selected. It starts at the first entry and is also written directly by
	 * BangTitleClickListener.
	 */
	int selectedIndex = 0;
	private Context context;

	public interface OnTitleClickListener {
		void onTitleClick(int position, View titleView);
	}

	/**
	 * Optional; while it is null, taps only update selectedIndex.
	 */
	OnTitleClickListener titleClickListener;

	public BangListAdapter2(Context context) {
		this.context = context;
	}

	public void setOnTitleClickListener(OnTitleClickListener listener) {
		this.titleClickListener = listener;
	}

	/**
	 * Backing list in display order. Only setItems adds to it, and nothing in this class removes
	 * entries.
	 */
	private ArrayList<BangListItemEntity> titles = new ArrayList<BangListItemEntity>();

	@Override
	public int getCount() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 49, new Class[0], Integer.TYPE);
		if (result.isSupported) {
			return ((Integer) result.result).intValue();
		}
		return titles.size();
	}

	@Override
	public Object getItem(int position) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, 50, new Class[]{Integer.TYPE}, BangListItemEntity.class);
		if (result.isSupported) {
			return (BangListItemEntity) result.result;
		}
		return titles.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position), convertView, parent}, this, patchRedirect, false, 51, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
		if (result.isSupported) {
			return (View) result.result;
		}
		TitleViewHolder2 titleViewHolder;

		// A recycled row reuses the holder stored in its tag, so findViewById runs only once per
		// inflated row.
		if (convertView == null) {
			titleViewHolder = new TitleViewHolder2();
			convertView = View.inflate(context, R.layout.bang_title_item_layout, null);
			titleViewHolder.titleView = (TextView) convertView.findViewById(R.id.bang_title_text);
			convertView.setTag(titleViewHolder);
		} else {
			titleViewHolder = (TitleViewHolder2) convertView.getTag();
		}

		// Titles are shown with at most four characters
		String title = titles.get(position).getName();
		if (!TextUtils.isEmpty(title)) {
			// For example "Bestsellers" becomes "Best". A null or empty name skips this and is
			// passed to setText as is.
			if (title.length() >= 4) {
				title = title.substring(0, 4);
			}
			else {
				title.length();
			}
		}
		titleViewHolder.titleView.setSelected(selectedIndex == position);
		titleViewHolder.titleView.setText(title);
		// A fresh listener is made on each bind because a recycled row may now show a different
		// position.
		titleViewHolder.titleView.setOnClickListener(new BangTitleClickListener(this, position));
		return convertView;
	}

	public void setItems(List<BangListItemEntity> titles) {
		if (PatchProxy.proxy(new Object[]{titles}, this, patchRedirect, false, 52, new Class[]{List.class}, Void.TYPE).isSupported) {
			return;
		}
		// A null list is ignored. Entries are appended, not replaced, so passing the same list
		// twice shows each entry twice.
		if (titles == null) {
			return;
		}
		// Grows the list once up front; for example, 3 held plus 2 new reserves room for 5.
		this.titles.ensureCapacity(this.titles.size() + titles.size());
		this.titles.addAll(titles);
		notifyDataSetChanged();
	}

	public void setSelectedIndex(int selectedIndex) {
		if (PatchProxy.proxy(new Object[]{Integer.valueOf(selectedIndex)}, this, patchRedirect, false, 53, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		this.selectedIndex = selectedIndex;
		notifyDataSetChanged();
	}

	final class TitleViewHolder2 {
		TextView titleView;
	}
}
