/*
 * Shows one promotion group's products in a RecyclerView, with a price, image, name and quantity
 * controls in each row. The constructor picks the group at the given position and keeps its
 * promotionProductList as the rows' data. Quantity buttons get listener objects that hold this
 * adapter and the row position. updateCart and syncCart send cart update and removal requests
 * whose callbacks receive this adapter and the request.
 */
package com.dangdang.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.model.CartProduct2;
import com.dangdang.buy2.model.PromotionProductOfShopModel;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.request.RemoveCartItemsRequest;
import com.dangdang.request.UpdateCartItemCountRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class AddOnItemInnerAdapter extends RecyclerView.Adapter{

	public static ChangeQuickRedirect changeQuickRedirect;
	List<PromotionProductOfShopModel> items;
	/**
	 * Same list object as items.get(position).promotionProductList, not a copy, so changes made
	 * through either reference are seen by both.
	 */
	public List<CartProduct2> productList;
	final Context context;
	OnActionListener actionListener;
	OnListChangedListener listListener;

	/**
	 * Sends a quantity update with a loading indicator shown and toasts off; CartUpdateCallback
	 * gets the adapter and the request to handle the reply.
	 */
	void updateCart(String param) {
		if (!PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 20, new Class[]{String.class}, Void.TYPE).isSupported) {
			UpdateCartItemCountRequest request = new UpdateCartItemCountRequest(context, param, "");
			request.setShowLoading(true);
			request.setShowToast(false);
			request.asyncJsonRequest(new CartUpdateCallback(this, request));
		}
	}

	/**
	 * Sends a removal request with neither a loading indicator nor a toast, and CartSyncCallback
	 * handles the reply.
	 */
	void syncCart(String param) {
		if (!PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, 21, new Class[]{String.class}, Void.TYPE).isSupported) {
			RemoveCartItemsRequest request = new RemoveCartItemsRequest(context, param, "");
			request.setShowLoading(false);
			request.setShowToast(false);
			request.asyncJsonRequest(new CartSyncCallback(this, request));
		}
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		ViewHolder viewHolder = (ViewHolder) holder;
		// The patch check comes before the range check, so a patch also sees out-of-range
		// positions.
		if (PatchProxy.proxy(new Object[]{viewHolder, position}, this, changeQuickRedirect, false, 23, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// Out-of-range positions bind nothing; with an empty list size-1 is -1, so every position
		// returns here.
		if (position < 0 ||position > ListUtils.size(productList)-1){
			return;
		}
		// Only available products get their texts, image and quantity listeners bound; the rows
		// of unavailable products are cleared.
		if (!productList.get(position).unavailable) {
			viewHolder.originalPriceText.setText(productList.get(position).primePrice);

			// 进行前期的切割
			String discount = productList.get(position).lowPrice;
			// split takes a regex, so the dot is escaped. Example: "39.90" shows "39." and "90";
			// "39" gives one part, so the after-dot text is empty but "39." still ends in a dot.
			String[] discountParts = discount.split("\\.");
			String beforeDot = discountParts[0];
			String afterDot = discountParts.length > 1 ? discountParts[1] : "";
			String mBeforeDot = beforeDot + ".";

			viewHolder.discountPriceText.setText(mBeforeDot);
			viewHolder.afterDotText.setText(afterDot);
			viewHolder.quantityText.setText(String.valueOf(productList.get(position).productCount));
			ImageLoader.getInstance().load(context, productList.get(position).productImage, viewHolder.bookImage);
			viewHolder.describeText.setText(productList.get(position).productName);

			// The strike-through flag is added to the paint's other flags.
			viewHolder.originalPriceText.getPaint().setFlags(viewHolder.originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
			// Each bind creates new listeners that hold this row's position; the decrease listener
			// also receives the holder.
			viewHolder.reduceButton.setOnClickListener(new QuantityDecreaseListener(this, viewHolder, position));
			viewHolder.addButton.setOnClickListener(new QuantityIncreaseClickListener(this, position));
		} else {
			// Each field is blanked and both click handlers are removed, since a reused holder
			// would otherwise keep the previous product's text, image and buttons.
			viewHolder.originalPriceText.setText("");
			viewHolder.discountPriceText.setText("");
			viewHolder.afterDotText.setText("");
			viewHolder.quantityText.setText("");
			viewHolder.describeText.setText("");
			viewHolder.bookImage.setImageDrawable(null);
			viewHolder.reduceButton.setOnClickListener(null);
			viewHolder.addButton.setOnClickListener(null);
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 22, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
		if (result.isSupported) {
			return (ViewHolder) result.result;
		}
		// attachToRoot is false: the parent only supplies layout params, and RecyclerView adds the
		// view itself.
		View view = LayoutInflater.from(context).inflate(R.layout.add_on_item_inner_item_view, parent, false);
		return new ViewHolder(view);
	}

	public AddOnItemInnerAdapter(Context context, List<PromotionProductOfShopModel> items, int position) {
		this.context = context;
		this.items = items;
		// items.get(position) must exist; List.get throws for an index outside the list.
		productList = items.get(position).promotionProductList;
	}

	@Override
	public int getItemCount() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24, new Class[0], Integer.TYPE);
		if (result.isSupported) {
			return ((Integer) result.result).intValue();
		}
		return !ListUtils.isEmpty(productList) ? productList.size() : 0;
	}

	public final void setActionListener(OnActionListener actionListener) {
		this.actionListener = actionListener;
	}
	public final void setListListener(OnListChangedListener listListener) {
		this.listListener = listListener;
	}

	/**
	 * Looks up each row view once, when the holder is created, so binds only set values.
	 */
	class ViewHolder extends RecyclerView.ViewHolder {
		private LinearLayout addButton;

		private LinearLayout reduceButton;
		TextView quantityText;
		private TextView originalPriceText;

		private TextView discountPriceText;
		private TextView describeText;

		private ImageView bookImage;
		private TextView afterDotText;
		private ViewHolder(View itemView) {
			super(itemView);
			addButton = itemView.findViewById(R.id.ll_add);
			reduceButton = itemView.findViewById(R.id.ll_reduce);
			quantityText = itemView.findViewById(R.id.tv_num);
			originalPriceText = itemView.findViewById(R.id.original_price);
			discountPriceText = itemView.findViewById(R.id.discount_price);
			describeText = itemView.findViewById(R.id.book_describe);
			bookImage = itemView.findViewById(R.id.iv_book);
			afterDotText = itemView.findViewById(R.id.after_dot);
		}
	}

	public interface OnActionListener {
		void onAction();
	}
	public interface OnListChangedListener {
		void onListChanged(List<PromotionProductOfShopModel> items);
	}
	public interface RefreshListener {
		void onRefresh();

		void onRefreshCancel();
	}
}
