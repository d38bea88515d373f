/*
 * Keeps the ordered list of shop item models shown by a RecyclerView and passes each position's
 * model to its BaseShopVH holder; subclasses supply the holders through onCreateViewHolder.
 * Callers swap the whole list through replaceItems. Each row's view type comes from its own model.
 * Recycled holders get onRecycled before the framework's own handling. Every method except the
 * constructor first asks Robust's PatchProxy whether a replacement is installed and, if so,
 * returns that result instead of running its body.
 */
package com.dangdang.buy2.shop.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.shop.data.model.ShopItemModel;
import com.dangdang.buy2.shop.logic.presenter.ShopBasePresenter;
import com.dangdang.buy2.shop.viewholder.BaseShopVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("rawtypes")
public abstract class BaseShopAdapter extends RecyclerView.Adapter {

	/**
	 * Redirect shared by all instances of this class; while it is null each method runs its own
	 * body.
	 */
	public static ChangeQuickRedirect patchRedirect;

	/**
	 * Positions used for binding and view typing index straight into this list, so they throw when
	 * out of range.
	 */
	protected ArrayList<ShopItemModel> items = new ArrayList<ShopItemModel>();
	public BaseShopAdapter(Context context, ShopBasePresenter presenter) {
		this.context = context;
		this.presenter = presenter;
	}
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (PatchProxy.proxy(new Object[] {holder, position}, this, patchRedirect, false, 16657, new Class[] {BaseShopVH.class, int.class}, Void.TYPE).isSupported)
			return;
		((BaseShopVH)holder).bindData(position, items.get(position));
	}

	@Override
	public void onViewRecycled(RecyclerView.ViewHolder holder) {
		if (PatchProxy.proxy(new Object[] {holder}, this, patchRedirect, false, 16658, new Class[] {BaseShopVH.class}, Void.TYPE).isSupported)
			return;
		((BaseShopVH)holder).onRecycled();
		super.onViewRecycled((BaseShopVH)holder);
	}


	protected Context context;
	protected ShopBasePresenter presenter;

	@SuppressWarnings({"unchecked", "hiding"})
	public final void replaceItems(List<ShopItemModel> items) {
		if (PatchProxy.proxy(new Object[] {items}, this, patchRedirect, false, 16656, new Class[] {List.class}, Void.TYPE).isSupported)
			return;
		// The list is cleared before copying, so a null argument throws from addAll with the old
		// rows already gone. Nothing is notified here, so the caller must notify RecyclerView
		// after replacing.
		this.items.clear();
		this.items.addAll(items);
	}

	@Override
	public int getItemViewType(int position) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] {position}, this, patchRedirect, false, 16659, new Class[] {int.class}, Integer.TYPE);
		if (result.isSupported)
			return ((Integer)result.result).intValue();
		// The model's viewType is the code the subclasses' createItemViewHolder switches on; for
		// example, 30 builds a SplitLineVH.
		return items.get(position).viewType;
	}

	public final ShopItemModel getItem(int position) {
		PatchProxyResult result = PatchProxy.proxy(new Object[] {position}, this, patchRedirect, false, 16660, new Class[] {int.class}, ShopItemModel.class);
		if (result.isSupported)
			return (ShopItemModel)result.result;
		// Unlike binding, an out-of-range position such as -1 or size() returns null instead of
		// throwing.
		if (position >= 0 && position < items.size())
			return items.get(position);
		return null;
	}

	@Override
	public int getItemCount() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16661, new Class[0], Integer.TYPE);
		if (result.isSupported)
			return ((Integer)result.result).intValue();
		return items.size();
	}
}
