/*
 * List adapter that shows pocket info entries as single text rows. Items are appended with
 * addItems. Each row keeps a holder cached in its view's tag, and each bind attaches a fresh
 * PocketItemClickListener that carries the row's item and uses the adapter's context to open the
 * item's link.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.model.PocketInfoList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 口袋信息adpater
 * 
 */
public final class PocketInfoAdapter extends ArrayAdapter<PocketInfoList.PocketInfo> {
	public static ChangeQuickRedirect changeQuickRedirect;
	Context context;
	private LayoutInflater inflater;

	private final class ItemHolder {
		TextView text;
	}

	public PocketInfoAdapter(Context context) {
		// Resource id 0 is never inflated by ArrayAdapter because getView is overridden below.
		super(context, 0);
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * 添加items
	 * 
	 * @param user items to add
	 */
	public final void addItems(List<PocketInfoList.PocketInfo> user) {
		if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 1117, new Class[]{List.class}, Void.TYPE).isSupported) {
			return;
		}
		// Locks on the caller's list while iterating; each add() goes through ArrayAdapter, which
		// by default notifies observers once per item.
		synchronized (user) {
			for (PocketInfoList.PocketInfo info : user) {
				add(info);
			}
		}
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder;
		PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeQuickRedirect, false, 1118, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
		if (result.isSupported) {
			return (View) result.result;
		}
		// A null convertView means no recycled row: one is inflated and its TextView is cached in
		// a holder stored as the tag, and recycled rows read that tag back.
		if (convertView == null) {
			// Inflating with a null parent means the layout root's XML layout params are not
			// applied.
			convertView = inflater.inflate(R.layout.self_service_item, null);
			holder = new ItemHolder();
			holder.text = (TextView) convertView.findViewById(R.id.self_txt);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		PocketInfoList.PocketInfo currIndex = getItem(position);
		holder.text.setText(currIndex.show_word);
		convertView.setClickable(true);
		// A new listener on each bind keeps the click tied to the item now shown, since recycled
		// rows change items.
		convertView.setOnClickListener(new PocketItemClickListener(this, currIndex));
		return convertView;
	}
}
