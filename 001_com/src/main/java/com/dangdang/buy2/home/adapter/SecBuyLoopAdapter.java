/*
 * Builds the pages of a product carousel in which each page is a ProductGroup showing at most two
 * products side by side. getView inflates the page layout only when no recycled view is given,
 * sizes both halves to itemSize squares, and keeps the child views in a ViewHolder stored as the
 * view's tag. It then binds the group's first two products through bindProduct. Because resizing
 * happens only at inflation, setItemSize has to be called before the first page is built. Every
 * method first offers its call to PatchProxy, and a supported patch result replaces the method
 * body.
 */
package com.dangdang.buy2.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.component2.ProductGroup;
import com.dangdang.buy2.home.component2.ProductItem2;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.singlenewsview.SingleNewsAdapter;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 秒杀商品轮播Adapter
 *
 *
 */

public final class SecBuyLoopAdapter extends SingleNewsAdapter<ProductGroup> {

	public SecBuyLoopAdapter(Context context) {
		this.context = context;
	}


	@Override
	public final View getView(int position, View convertView) {
		// When a Robust patch registered in patchRedirect supports this method, its returned View
		// is used and nothing below runs.
		PatchProxyResult result = PatchProxy.proxy(new Object[]  { position, convertView }, this, patchRedirect, false, 11705, new Class[]{Integer.TYPE, View.class}, View.class);
		if (result.isSupported) {
			return (View) result.result;
		}
		ViewHolder holder;
		if(convertView == null) {
			holder = new ViewHolder();
			// The layout is inflated with no parent, so the root's layout params from XML are not
			// applied. Both halves are sized explicitly just below.
			convertView = LayoutInflater.from(context).inflate(R.layout.home_sec_buy_loop_item, null);
			holder.leftLayout = convertView.findViewById(R.id.left_layout);
			holder.rightLayout = convertView.findViewById(R.id.right_layout);
			holder.leftImage = (ImageView) convertView.findViewById(R.id.left_iv);
			holder.leftPriceText = (EasyTextView) convertView.findViewById(R.id.left_price_tv);
			holder.rightImage = (ImageView) convertView.findViewById(R.id.right_iv);
			holder.rightPriceText = (EasyTextView) convertView.findViewById(R.id.right_price_tv);

			// Each half becomes an itemSize by itemSize square. A recycled view keeps the size it
			// was given when it was first inflated.
			resizeItemView(holder.leftLayout);
			resizeItemView(holder.rightLayout);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// With no items the view is returned unbound, though it has already been created and
		// sized.
		if (ListUtils.isEmpty(items)) {
			return convertView;
		}
		ProductGroup group = items.get(position);
		// A group with a single product hides the right half with INVISIBLE rather than GONE. The
		// right half keeps its space, so the left half stays where it is.
		holder.rightLayout.setVisibility(ListUtils.size(group.products) > 1 ? View.VISIBLE : View.INVISIBLE);
		// 每页最多显示左右两个商品
		for (int i = 0, size = Math.min(2, ListUtils.size(group.products)); i < size; i++) {
			// Index 0 binds the left half and index 1 the right. A group of three products binds
			// only products 0 and 1; an empty group binds neither.
			switch (i) {
			case 0:
				bindProduct(holder.leftImage, holder.leftPriceText, group.products.get(i), position);
				break;
			case 1:
				bindProduct(holder.rightImage, holder.rightPriceText, group.products.get(i), position);
				break;
			}
		}
		return convertView;
	}

	public final void setSide(int side) {
		this.side = side;
	}

	/**
	 * Must be set before getView first inflates a page, because resizeItemView reads it only then.
	 */
	public final void setItemSize(int itemSize) {
		this.itemSize = itemSize;
	}

	private void resizeItemView(View v) {
		if (PatchProxy.proxy(new Object[]  { v }, this, patchRedirect, false, 11706, new Class[]{View.class}, Void.TYPE).isSupported) {
			return;
		}
		// The existing LayoutParams are reused, so only width and height change; both are set in
		// pixels.
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		lp.width = itemSize;
		lp.height = itemSize;
		v.setLayoutParams(lp);
	}

	private void bindProduct(ImageView imageView, EasyTextView priceView, ProductItem2 item, int position) {
		if (PatchProxy.proxy(new Object[]  { imageView, priceView, item, position }, this, patchRedirect, false, 11707, new Class[]{ImageView.class, EasyTextView.class, ProductItem2.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Besides setting the image and price, the new click listener replaces any earlier one. A
		// recycled page therefore opens the product it now shows, with its page position.
		ImageLoader.getInstance().load(context, item.imageUrl, imageView);
		priceView.setContent(item.price);
		imageView.setOnClickListener(new LoopItemClickListener(this, item, position));
	}

	Context context;
	int side;
	private int itemSize;

	/**
	 * Caches the six child lookups so that findViewById runs once per inflated page, not once per
	 * bind.
	 */
	static final class ViewHolder {
		View leftLayout, rightLayout;
		EasyTextView leftPriceText, rightPriceText;
		ImageView leftImage, rightImage;
	}

	public static ChangeQuickRedirect patchRedirect;

}
