/*
 * Feeds a grid of ranked recommended products from an in-memory list. Callers fill the list with
 * append or prepend and empty it with clear. None of these methods notifies observers, so the
 * caller must call notifyDataSetChanged afterwards for the grid to refresh. Each cell shows the
 * product image, name, price and a rank badge, and the top three ranks get a distinct background.
 * Positions also serve as item ids.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐商品的适配器
 *
 */
public final class RecommendProductAdapter extends BaseAdapter {
	public static ChangeQuickRedirect patchRedirect;

	private Context context;
	private LayoutInflater inflater;
	/**
	 * Never null: it is created here and afterwards only cleared or extended. List order is
	 * display order.
	 */
	private List<BaseProductInfo.NameOnListProduct> products = new ArrayList<BaseProductInfo.NameOnListProduct>();

	public RecommendProductAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public final void unregisterDataSetObserver(DataSetObserver observer) {
		if (PatchProxy.proxy(new Object[]{observer},this,patchRedirect,false,695,new Class[]{DataSetObserver.class},Void.TYPE).isSupported){
			return;
		}
		// Null observers are ignored, because the base observable rejects a null unregister with
		// IllegalArgumentException.
		if (observer != null) {
			super.unregisterDataSetObserver(observer);
		}
	}

	@Override
	public final int getCount() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0],this,patchRedirect,false,696,new Class[0],Integer.TYPE);
		if (result.isSupported){
			return (Integer) result.result;
		}
		return products.size();
	}

	@Override
	public final Object getItem(int i) {
		return getProduct(i);
	}

	/**
	 * Throws IndexOutOfBoundsException for a position outside the list.
	 */
	public final BaseProductInfo.NameOnListProduct getProduct(int position) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{position},this,patchRedirect,false,697,new Class[]{Integer.TYPE},BaseProductInfo.NameOnListProduct.class);
		if (result.isSupported){
			return (BaseProductInfo.NameOnListProduct) result.result;
		}
		return products.get(position);
	}

	public final void clear() {
		if (PatchProxy.proxy(new Object[0],this,patchRedirect,false,698,new Class[0],Void.TYPE).isSupported){
			return;
		}
		products.clear();
	}

	public final void append(List<BaseProductInfo.NameOnListProduct> infos) {
		if (PatchProxy.proxy(new Object[]{infos},this,patchRedirect,false,699,new Class[]{List.class},Void.TYPE).isSupported){
			return;
		}
		if (infos != null) {
			products.addAll(infos);
		}
	}

	public final void prepend(List<BaseProductInfo.NameOnListProduct> infos) {
		if (PatchProxy.proxy(new Object[]{infos},this,patchRedirect,false,700,new Class[]{List.class},Void.TYPE).isSupported){
			return;
		}
		// Inserts the batch at index 0 in its own order, which shifts the existing items and so
		// changes their positions and ids.
		if (infos != null) {
			products.addAll(0, infos);
		}
	}

	@Override
	public final long getItemId(int position) {
		// Ids are positions, so they change whenever prepend or clear shifts the list.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent},this,
				patchRedirect,false,701,new Class[]{Integer.TYPE, View.class, ViewGroup.class},View.class);
		if (result.isSupported){
			return (View) result.result;
		}
		PatchProxyResult result1 = PatchProxy.proxy(new Object[]{position,convertView,parent},this,
				patchRedirect,false,702,new Class[]{Integer.TYPE,View.class,ViewGroup.class},View.class);
		if (result1.isSupported){
			return (View) result1.result;
		}
		// Without a context no layout can be inflated, so null is returned.
		if (context == null) {
			return null;
		}
		// An out-of-range position returns null instead of throwing.
		if (products != null && products.size() > 0 && products.size() > position) {
			RecommendViewHolder holder;
			View view;
			// A new cell caches its five views in a holder stored as its tag, and recycled cells
			// reuse that holder.
			if (convertView == null) {
				holder = new RecommendViewHolder();
				view = inflater.inflate(R.layout.product_recommend_grid_item_qian, parent, false);
				holder.productImage = (ImageView) view.findViewById(R.id.alsobuy_img);
				holder.titleText = (TextView) view.findViewById(R.id.title_tv);
				holder.priceText = (TextView) view.findViewById(R.id.price_tv);
				holder.tagText = (TextView) view.findViewById(R.id.alsobuy_biaoqian);
				holder.background = view.findViewById(R.id.alsobuy_bg);
				view.setTag(holder);
			} else {
				holder = (RecommendViewHolder) convertView.getTag();
				view = convertView;
			}
			// The rank is shown as plain text. For example, rank 2 shows "2" with the top-three
			// background, and rank 5 shows "5" with the other background.
			holder.tagText.setText(String.valueOf(getProduct(position).rank));
			// the top three ranks use a different badge background
			holder.background.setBackgroundDrawable(context.getResources()
					.getDrawable(getProduct(position).rank <= 3 ? R.drawable.book_bang_qian02 : R.drawable.book_bang_qian01));
			BaseProductInfo info = products.get(position);
			String imageUrl = info.image_url;
			// Image, name and price are each set only when non-empty. Otherwise that view keeps
			// whatever it showed before, which on a recycled cell is an earlier product's value.
			if (!CommonUtils.isEmpty(imageUrl)) {
				ImageLoader.getInstance().displayImage(context, imageUrl, holder.productImage);
			}
			String name = info.name;
			if (!CommonUtils.isEmpty(name)) {
				holder.titleText.setText(name);
			}
			String price = info.price;
			if (!CommonUtils.isEmpty(price)) {
				// The price string is inserted into the also_price format resource rather than
				// shown raw.
				holder.priceText.setText(context.getString(R.string.also_price, price));
			}
			return view;
		}
		return null;
	}

	private final class RecommendViewHolder {
		ImageView productImage;
		TextView titleText;
		TextView priceText;
		TextView tagText; // 排行版排名
		View background;
	}

}
