/*
 * Keeps an adapter's rows in one internal ArrayList and offers list operations that change it and
 * then notify the RecyclerView. Subclasses supply the view holders and read rows through getItem
 * or getItems. Every method except getItems first hands its call to PatchProxy and returns early,
 * or with the proxy's result, when it reports isSupported. Most changes call notifyDataSetChanged
 * and rebind everything; only setItem notifies a single position.
 */
package com.dangdang.buy2.cart.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 基本Cart适配器
 *
 * @param <M>  模型
 * @param <VH> VH
 */
public abstract class BaseCartAdapter<M, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
	public static ChangeQuickRedirect changeRedirect;
	/**
	 * Assigned only here and never replaced, so it is non-null for the adapter's life;
	 * replaceItems copies into it rather than swapping it.
	 */
	private List<M> items = new ArrayList<>();

	public final void addItem(M item) {
		if(PatchProxy.proxy(new Object[]{item}, this, changeRedirect, false, 7215, new Class[]{Object.class}, Void.TYPE).isSupported) {
			return;
		}
		items.add(item);
		notifyDataSetChanged();
	}

	public final void insertItem(int index, M item) {
		if(PatchProxy.proxy(new Object[]{index, item}, this, changeRedirect, false, 7216, new Class[]{int.class, Object.class}, Void.TYPE).isSupported) {
			return;
		}
		// index must be between 0 and the current size; outside that range ArrayList.add throws
		// IndexOutOfBoundsException.
		items.add(index, item);
		notifyDataSetChanged();
	}

	public final void addItems(Collection<? extends M> collection) {
		if(PatchProxy.proxy(new Object[]{collection}, this, changeRedirect, false, 7217, new Class[]{Collection.class}, Void.TYPE).isSupported) {
			return;
		}
		// A null collection is ignored and no refresh is sent.
		if (collection != null) {
			this.items.addAll(collection);
			notifyDataSetChanged();
		}
	}

	public final void removeItem(M item) {
		if(PatchProxy.proxy(new Object[]{item}, this, changeRedirect, false, 7219, new Class[]{Object.class}, Void.TYPE).isSupported) {
			return;
		}
		// Only the first element equal to item is removed; if nothing matches, the list is
		// unchanged but the full refresh still happens.
		items.remove(item);
		notifyDataSetChanged();
	}

	public final void removeFirstItem() {
		if(PatchProxy.proxy(new Object[]{0}, this, changeRedirect, false, 7220, new Class[]{int.class}, Void.TYPE).isSupported) {
			return;
		}
		// The list must be non-empty: on an empty list this throws IndexOutOfBoundsException.
		items.remove(0);
		notifyDataSetChanged();
	}

	public final void removeItems(Collection<? extends M> collection) {
		if(PatchProxy.proxy(new Object[]{collection}, this, changeRedirect, false, 7221, new Class[]{Collection.class}, Void.TYPE).isSupported) {
			return;
		}
		// Removes every element equal to any member of collection, duplicates included; unlike
		// addItems, there is no null check here.
		items.removeAll(collection);
		notifyDataSetChanged();
	}

	public final void replaceItems(List<M> list) {
		if(PatchProxy.proxy(new Object[]{list}, this, changeRedirect, false, 7222, new Class[]{List.class}, Void.TYPE).isSupported) {
			return;
		}
		// Clearing first means a null or empty list leaves the adapter empty rather than keeping
		// the old rows.
		items.clear();
		if (list != null && !list.isEmpty()) {
			items.addAll(list);
		}
		notifyDataSetChanged();
	}

	public final boolean containsItem(M item) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeRedirect, false, 7223, new Class[]{Object.class}, Boolean.TYPE);
		if(result.isSupported) {
			return (Boolean) result.result;
		}
		return items.contains(item);
	}

	public final void clearItems() {
		if(PatchProxy.proxy(new Object[0], this, changeRedirect, false, 7224, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		this.items.clear();
		notifyDataSetChanged();
	}

	public final void setItem(int index, M item) {
		if(PatchProxy.proxy(new Object[]{index, item}, this, changeRedirect, false, 7225, new Class[]{int.class, Object.class}, Void.TYPE).isSupported) {
			return;
		}
		// An out-of-range index is ignored silently: for a 3-item list, index 3 or -1 changes
		// nothing and sends no notification.
		if (index >= 0 && index < items.size()) {
			items.set(index, item);
			notifyItemChanged(index);
		}
	}

	public final int indexOfItem(M item) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeRedirect, false, 7226, new Class[]{Object.class}, Integer.TYPE);
		if(result.isSupported) {
			return (Integer) result.result;
		}
		return items.indexOf(item);
	}

	public final M getItem(int index) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{index}, this, changeRedirect, false, 7227, new Class[]{int.class}, Object.class);
		if(result.isSupported) {
			return (M) result.result;
		}
		return items.get(index);
	}

	/**
	 * Returns the live backing list, not a copy; changes made through it send no notification, so
	 * the caller has to notify the adapter.
	 */
	public final List<M> getItems() {
		return items;
	}

	@Override
	public int getItemCount() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 7228, new Class[0], Integer.TYPE);
		if(result.isSupported) {
			return (Integer) result.result;
		}
		if (items != null) {
			return items.size();
		} else {
			return 0;
		}
	}

}
