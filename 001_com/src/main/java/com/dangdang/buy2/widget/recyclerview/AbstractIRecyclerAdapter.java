package com.dangdang.buy2.widget.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items that it keeps itself. Subclasses build and bind the
 * holders and read the items with getItem and getDataCount.
 *
 * @param <T> the item
 */
public abstract class AbstractIRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<T> data = new ArrayList<>();
    protected final ItemListener itemListener;

    /**
     * @param itemListener the owner of the list; may be null
     */
    public AbstractIRecyclerAdapter(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public int getDataCount() {
        return data.size();
    }

    public List<T> getData() {
        return data;
    }

    public List<T> getCoupons() {
        return getData();
    }

    /** Replaces the items. */
    public void setData(List<T> items) {
        data.clear();
        addData(items);
    }

    public void addData(List<T> items) {
        if (items != null) {
            data.addAll(items);
        }
    }

    public void addAll(List<T> items) {
        addData(items);
    }

    public void addItem(T item) {
        data.add(item);
    }

    public void clear() {
        data.clear();
    }

    public void clearData() {
        clear();
    }

    /** The owner of the list, handed to the adapter when it is made. */
    public interface ItemListener {
    }
}
