/*
 * Lists products as tiles showing an image, a title and a price formatted to two decimals. Tapping
 * a tile first reports an ad click when the product has an adv_id, then routes to the product page
 * built from its id through UrlDispatcher.
 */
package com.dangdang.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.imageloader.ImageDisplayer;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.helper.AdvHelper;

import java.util.List;

public class CartWantOthersAdapter extends RecyclerView.Adapter {
	private Context context;
	private List<BaseProductInfo> products;
	/**
	 * Display options handed to ImageDisplayer for each image.
	 */
	com.nostra13.universalimageloader.core.DisplayImageOptions imageLoader;

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
		View view = LayoutInflater.from(context).inflate(R.layout.cart_wantothers_layout_recycleviewitem, parent, false);
		WantOthersViewHolder holder = new WantOthersViewHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		WantOthersViewHolder wantOthersViewHolder = (WantOthersViewHolder) holder;
		BaseProductInfo product = products.get(position);
		ImageDisplayer.getInstance().displayImage(product.image_url, wantOthersViewHolder.image, imageLoader);
		wantOthersViewHolder.title.setText(product.name);

		// A null price shows as "0.00", and "12.5" becomes "12.50"; an unparseable value such as
		// "abc" is shown as-is after the stack trace. The format uses the default locale.
		String price = product.price;
		if (price == null) {
			price = "0.00";
		}
		try {
			price = String.format("%.2f", Float.parseFloat(price));
		} catch (Exception e) {
			e.printStackTrace();
		}
		wantOthersViewHolder.price.setText(context.getString(R.string.limit_market_price, price));
	}

	@Override
	public int getItemCount() {
		return products == null ? 0 : products.size();
	}

	/**
	 * The holder registers itself as the click listener for the whole item view.
	 */
	final class WantOthersViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		View rootView;
		ImageView image;
		TextView title;
		TextView price;

		public WantOthersViewHolder(View itemView) {
			super(itemView);
			this.rootView = itemView;
			itemView.setOnClickListener(this);
			image = (ImageView) itemView.findViewById(R.id.cart_wantothers_item_img);
			title = (TextView) itemView.findViewById(R.id.cart_wantothers_item_title);
			price = (TextView) itemView.findViewById(R.id.cart_wantothers_item_price);
		}

		@Override
		public void onClick(View v) {
			// Looks up the product at the holder's current position at click time.
			BaseProductInfo baseProductInfo = products.get(getPosition());
			String idUrl = NormalActivity.generateProductAction(baseProductInfo.id);
			switch (v.getId()) {
				default:
					break;
			}

			// The click is reported only when adv_id is non-empty, and always before routing.
			if (!TextUtils.isEmpty(baseProductInfo.adv_id)) {
				AdvHelper.trackClick(baseProductInfo.adv_url, baseProductInfo.adv_id);
			}
			UrlDispatcher.getInstance().route(context, idUrl).start();
		}
	}
}
