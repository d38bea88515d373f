/*
 * Shows a list of CartProduct2 rows, each bound to a CartCleanChildVH from cart_clean_child_item.
 * It starts with no list and shows nothing until setItems is called. setAllChecked and
 * isAllChecked read and write the checked flag on the product objects themselves, so whoever else
 * holds the same list sees the change.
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
import com.dangdang.buy2.cart.model.CartProduct2;
import com.dangdang.buy2.cart.viewholder.CartCleanChildVH;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 清除商品的子adapter
 *
 */
public class CartCleanChildAdapter extends RecyclerView.Adapter {
	public static ChangeQuickRedirect changeRedirect;
	private Context context;
	private List<CartProduct2> items;

	/**
	 * 勾选状态回调
	 *
	 */
	private CheckedCallback listener;

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, i}, this, changeRedirect, false, 7233, new Class[]{ViewGroup.class, Integer.TYPE}, CartCleanChildVH.class);
		if(result.isSupported) {
			return (CartCleanChildVH) result.result;
		}
		View view = LayoutInflater.from(context).inflate(R.layout.cart_clean_child_item, viewGroup, false);
		return new CartCleanChildVH(context, view);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int pos) {
		if(PatchProxy.proxy(new Object[]{vh, new Integer(pos)}, this, changeRedirect, false, 7234, new Class[]{CartCleanChildVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		CartCleanChildVH holder = (CartCleanChildVH) vh;
		// Because the callback is set on every bind, a listener changed through setListener
		// reaches only rows bound afterwards.
		holder.setCallback(listener);
		holder.bindData(items.get(pos));
	}

	@Override
	public int getItemCount() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 7235, new Class[0], Integer.TYPE);
		if(result.isSupported) {
			return (Integer) result.result;
		}
		if (items != null) {
			return items.size();
		} else {
			return 0;
		}
	}

	public CartCleanChildAdapter(Context context) {
		this.context = context;
		// While items is null, getItemCount returns 0 until setItems provides a list.
		items = null;
	}

	public final void setAllChecked(boolean isChecked) {
		if(PatchProxy.proxy(new Object[]{isChecked ? (byte) 1 : (byte) 0}, this, changeRedirect, false, 7236, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		// When ListUtils.isEmpty reports the list as empty, nothing changes and no refresh is
		// sent.
		if (!ListUtils.isEmpty(items)) {
			// 遍历勾选
			for (CartProduct2 item : items) {
				// Writes into the shared CartProduct2 objects, so the owner of the list sees the
				// new state without any copy.
				item.checked = isChecked;
			}
			notifyDataSetChanged();
		}
	}

	public final boolean isAllChecked() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 7237, new Class[0], Boolean.TYPE);
		if(result.isSupported) {
			return (Boolean) result.result;
		}
		// An empty list counts as not all checked. For checked flags true, false, true, the loop
		// returns false at the second item; only a list in which every item is checked reaches
		// true.
		if (!ListUtils.isEmpty(items)) {
			for (CartProduct2 item : items) {
				if (!item.checked) {
					return false;
				}
			}
			return true;
		} else {
			return false;
		}
	}

	public final void setItems(List<CartProduct2> list) {
		if(PatchProxy.proxy(new Object[]{list}, this, changeRedirect, false, 7238, new Class[]{List.class}, Void.TYPE).isSupported) {
			return;
		}
		// Stores the given list by reference, so a later setAllChecked changes these same objects.
		items = list;
		notifyDataSetChanged();
	}

	public final void setListener(CheckedCallback checkedCallback) {
		listener = checkedCallback;
	}

}
