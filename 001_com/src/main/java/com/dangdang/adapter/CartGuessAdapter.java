/*
 * Shows recommended products, all in one layout, and records exposure while binding. It keeps the
 * highest adapter position bound so far and the product at that position, counting only products
 * that carry a non-empty requestId. Both values are public fields.
 */
package com.dangdang.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.CartGuessViewHolder;
import com.dangdang.model.BaseProductInfo;

import java.util.ArrayList;
import java.util.List;

/**
 *  购物车猜你喜欢适配器
 */

public class CartGuessAdapter extends RecyclerView.Adapter {

	private Context context;
	/**
	 * Starts empty; setProducts may replace it with null, which getItemCount treats as zero rows.
	 */
	private List<BaseProductInfo> products = new ArrayList<>();
	/**
	 * 你可能喜欢中最后曝光的商品
	 */
	public BaseProductInfo lastExposedProduct;
	/**
	 * 已曝光的最大位置
	 */
	public int maxExposedPosition = -1;

	public CartGuessAdapter(Context context) {
		this.context = context;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final CartGuessViewHolder viewHolder;
		// 推荐商品
		View itemView = LayoutInflater.from(context).inflate(R.layout.item_cart_guess_you_like, parent, false);
		viewHolder = new CartGuessViewHolder(itemView);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		final CartGuessViewHolder cartGuessViewHolder = (CartGuessViewHolder) holder;
		// Uses the holder's adapter position rather than the position argument for the lookup,
		// binding and exposure check.
		final BaseProductInfo baseProductInfo = products.get(cartGuessViewHolder.getAdapterPosition());
		cartGuessViewHolder.bind(context, baseProductInfo, cartGuessViewHolder.getAdapterPosition());
		int throwMexPosition = maxExposedPosition;
		// Only new highs count. Example: with maximum 5, rebinding 3 while scrolling back changes
		// nothing, while binding 6 with a requestId sets the maximum to 6.
		if (cartGuessViewHolder.getAdapterPosition() > throwMexPosition) {
			if (!TextUtils.isEmpty(baseProductInfo.requestId)) {
				maxExposedPosition = cartGuessViewHolder.getAdapterPosition();
				lastExposedProduct = baseProductInfo;
			}
		}
	}

	@Override
	public int getItemCount() {
		return products != null ? products.size() : 0;
	}

	/**
	 * Sends no change notification and does not reset the exposure fields.
	 */
	public final void setProducts(List<BaseProductInfo> products) {
		this.products = products;
	}

}
