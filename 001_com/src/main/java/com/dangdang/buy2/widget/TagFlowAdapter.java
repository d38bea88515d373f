package com.dangdang.buy2.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * The Abstract Class TagFlowAdapter.
 *
 * @param <T> the generic type
 */
public abstract class TagFlowAdapter<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The data change listener.
     */
    private DataChangeListener listener;

    /**
     * The items.
     */
    private List<T> items;

    /**
     * Instantiates a new tag flow adapter.
     *
     * @param items the items
     */
    public TagFlowAdapter(List<T> items) {
        this.items = items;
    }

    /**
     * Gets the view.
     *
     * @param flowLayout the flow layout
     * @param position the position
     * @param t the item at that position
     * @return the view
     */
    public abstract View getView(CommentFlowLayout flowLayout, int position, T t);

    /**
     * Sets the on data change listener.
     *
     * @param listener the listener
     */
    public final void setOnDataChangeListener(DataChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Gets the count.
     *
     * @return the count
     */
    public final int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20782, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return this.items == null ? 0 : this.items.size();
    }

    /**
     * Notify data changed.
     */
    public final void notifyDataChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20783, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.listener != null) {
            this.listener.onDataChanged();
        }
    }

    /**
     * Gets the item.
     *
     * @param i the i
     * @return the item
     */
    public final T getItem(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 20784, new Class[]{Integer.TYPE}, Object.class);
        return proxy.isSupported ? (T) proxy.result : this.items.get(i);
    }

    /**
     * The DataChangeListener interface.
     */
    interface DataChangeListener {
        void onDataChanged();
    }
}
