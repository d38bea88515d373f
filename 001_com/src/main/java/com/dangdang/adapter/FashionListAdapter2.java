/*
 * Supplies a list or grid widget with one image cell per item in the given list, each showing that
 * item's image URL through the shared image loader. Every public override except getItemId first
 * asks the patch proxy whether a replacement is installed and returns its result if so; otherwise
 * the local logic runs. getView recycles cells through a holder stored in the view tag, so
 * inflation and view lookup happen only when a cell is new.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.model.EntryView;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public final class FashionListAdapter2 extends BaseAdapter {
	/**
	 * Redirect consulted by each proxied method; when the proxy reports isSupported, its result
	 * replaces the local body.
	 */
	public static ChangeQuickRedirect patchRedirect;
	private Context context;
	private ArrayList<EntryView.FashionFloorView.FashionFloorViewItem> items;
	private LayoutInflater inflater;
	private int columns;
	/**
	 * Position whose cell is marked selected; -1 matches no adapter position, so no cell is
	 * selected while it keeps this value.
	 */
	private int selectedPosition = -1;

	
	public FashionListAdapter2(Context context, ArrayList<EntryView.FashionFloorView.FashionFloorViewItem> items) {
		this.context = context;
		this.items = items;
		this.columns = 1;
		inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 542, new Class[0], Integer.TYPE);
		if (result.isSupported) {
			return ((Integer)result.result).intValue();
		}
			// Reads the size of the list reference stored by the constructor, so the count follows
			// that list at call time.
			return items.size();
	}

	public final Object getItem(int position) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 543, new Class[]{Integer.TYPE}, Object.class);
		if (result.isSupported) {
			return result.result;
		}
				return Integer.valueOf(position);
	}

	public final long getItemId(int position) {
		return (long)position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position), convertView, parent}, this, patchRedirect, false, 544, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
		if (result.isSupported) {
			return (View)result.result;
		}
		// items.get throws IndexOutOfBoundsException outside 0..size-1; the list widget only
		// requests positions below getCount.
		EntryView.FashionFloorView.FashionFloorViewItem model = items.get(position);
		ViewHolder holder;
		// A new cell is inflated without a parent and its ImageView cached in a holder on the tag;
		// a recycled cell reuses that holder.
		if(convertView == null){
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.fashion_blasting_model_list_item, null);
			holder.imageView = (ImageView)convertView.findViewById(R.id.img_list_item);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		
		// Selection is set on both branches because a recycled cell may still carry the state of
		// the position it showed before.
		if(position == selectedPosition){
			convertView.setSelected(true);
		}else{
			convertView.setSelected(false);
		}
		// Loading on every bind, recycled or not, replaces whatever image the reused cell held for
		// its previous item.
		ImageLoader.getInstance().load(context, model.img_url, holder.imageView);
		return convertView;
	}

	private static final class ViewHolder{
		private ImageView imageView;
	}
}
