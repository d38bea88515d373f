/*
 * Shows a list of recommended products, each row holding an image, a price prefixed with the money
 * symbol, and a name, all read by position from recoList. setRecos swaps in the whole list and
 * refreshes the view. Rows are inflated once and reused through a holder tag. Tapping the image
 * goes to a RecoClickListener bound to this adapter, with the product id stored on the image.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public final class RecoAdapter2 extends BaseAdapter {

	/**
	 * Starts empty, so getCount returns 0 until setRecos is called.
	 */
	private List<BaseProductInfo.Reco> recoList = new ArrayList<BaseProductInfo.Reco>();
	private LayoutInflater inflater;
	Context context;
	private String moneySymbol = "";
	public static ChangeQuickRedirect changeRedirect;

	public RecoAdapter2(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		moneySymbol = context.getString(R.string.money_symbol);
	}

	public final void setRecos(List<BaseProductInfo.Reco> recos) {
		if (PatchProxy.proxy(new Object[]{recos}, this, changeRedirect, false, 736, new Class[]{List.class}, Void.TYPE).isSupported)
			return;
		// The caller's list becomes the backing list itself, so later changes to it appear on the
		// next refresh.
		recoList = recos;
		this.notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 737, new Class[0], Integer.TYPE);
		if (result.isSupported)
			return (Integer) result.result;
		return recoList.size();
	}

	@Override
	public final Object getItem(int position) {
		// Rows are read straight from recoList in getView, so getItem and getItemId return fixed
		// values.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, changeRedirect, false, 738, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
		if (result.isSupported)
			return (View) result.result;
		RecoViewHolder holder = null;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.new_reco_item, null);
			holder = new RecoViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.reco_img3);
			holder.price = (TextView) convertView
					.findViewById(R.id.reco_price3);
			holder.title = (TextView) convertView
					.findViewById(R.id.reco_title3);
			convertView.setTag(holder);
		} else {
			holder = (RecoViewHolder) convertView.getTag();
			// A reused row shows the loading placeholder until the new image arrives.
			holder.image.setImageResource(R.drawable.jiazai);
		}
		ImageLoader.getInstance().load(context, recoList.get(position).image_url, holder.image);
		// The listener receives only the adapter, so the row's product id is attached to the image
		// view itself under key Integer.MAX_VALUE.
		holder.image.setTag(Integer.MAX_VALUE, recoList.get(position).id);
		holder.price.setText(moneySymbol + recoList.get(position).price);
		holder.title.setText(recoList.get(position).name);
		holder.image.setOnClickListener(new RecoClickListener(this));
		return convertView;
	}

	private final class RecoViewHolder {
		ImageView image;
		TextView title;
		TextView price;
	}
}
