/*
 * Shows a list of CartGroup rows for batch cleaning, each bound to a CartBatchCleanVH inflated
 * from cart_batch_clean_item. The list is the caller's own object, held by reference. The checked
 * callback is handed to each holder as it binds.
 */
package com.dangdang.buy2.cart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.cart.contract.CheckedCallback;
import com.dangdang.buy2.cart.model.CartGroup;
import com.dangdang.buy2.cart.viewholder.CartBatchCleanVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 批量清理列表的adapter
 *
 */
public class CartBatchCleanAdapter extends RecyclerView.Adapter {
	public static ChangeQuickRedirect changeRedirect;
	private Context context;
	/**
	 * This is the caller's list itself, not a copy; changes the caller makes to it appear only
	 * after a notify.
	 */
	private List<CartGroup> items;

	/**
	 * 勾选状态回调
	 *
	 */
	private CheckedCallback listener;

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, i}, this, changeRedirect, false, 7229, new Class[]{ViewGroup.class, Integer.TYPE}, CartBatchCleanVH.class);
		if(result.isSupported) {
			return (CartBatchCleanVH) result.result;
		}
		View view = LayoutInflater.from(context).inflate(R.layout.cart_batch_clean_item, viewGroup, false);
		return new CartBatchCleanVH(context, view);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int pos) {
		if(PatchProxy.proxy(new Object[]{vh, new Integer(pos)}, this, changeRedirect, false, 7230, new Class[]{CartBatchCleanVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		CartBatchCleanVH holder = (CartBatchCleanVH) vh;
		// The listener is passed on every bind, so one set later through setListener reaches only
		// holders bound after that; rows already on screen keep the previous one until they are
		// rebound.
		holder.setCallback(listener);
		holder.bindData(items.get(pos));
	}

	@Override
	public int getItemCount() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 7231, new Class[0], Integer.TYPE);
		if(result.isSupported) {
			return (Integer) result.result;
		}
		// A null list, which the constructor or setItems may receive, shows no rows.
		if (items != null) {
			return items.size();
		} else {
			return 0;
		}
	}

	public final List<CartGroup> getItems() {
		return items;
	}

	public final void setItems(List<CartGroup> list) {
		if(PatchProxy.proxy(new Object[]{list}, this, changeRedirect, false, 7232, new Class[]{List.class}, Void.TYPE).isSupported) {
			return;
		}
		// Replaces the reference rather than copying it, then refreshes every row.
		items = list;
		notifyDataSetChanged();
	}

	public CartBatchCleanAdapter(Context context, List<CartGroup> list) {
		this.context = context;
		items = list;
	}

	public final void setListener(CheckedCallback checkedCallback) {
		listener = checkedCallback;
	}

}
