/*
 * Keeps the rows of a RecyclerView in one private list and pairs each change to that list with the
 * matching fine-grained notify call, so the view animates inserts, removals and changes instead of
 * rebinding everything. Subclasses supply holders and binding, and read rows back through getItem
 * and getItemCount, where an adapter position is simply a list index. Each method first asks the
 * Robust PatchProxy whether a hot patch handles it. If a patch does, the patch's result is
 * returned and the body below is skipped.
 */
package com.dangdang.buy2.home.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseHomeAdapter<M, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Robust patch hook shared by every proxy call in this class; while no patch is installed the
     * proxy reports unsupported and the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Single backing store: index i here is adapter position i, so every mutation must be followed
     * by a notify with the same indices or RecyclerView's picture of the data goes out of sync.
     */
    private final List<M> items = new ArrayList<>();

    /**
     * 在队列尾部添加
     */
    public final void addItem(M item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 13661, new Class[]{Object.class}, void.class);
        if (result.isSupported) {
            return;
        }

        items.add(item);
        // The notify comes after the add, so the new row's position is size minus one: three rows
        // become four and position 3 is announced.
        notifyItemInserted(items.size() - 1);
    }

    /**
     * 在队列尾部添加
     */
    public final void addItems(List<M> sourceItems) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{sourceItems}, this, changeQuickRedirect, false, 13663, new Class[]{List.class}, void.class);
        if (result.isSupported) {
            return;
        }

        // Null or empty input is a no-op, so no zero-length range is posted. Otherwise the range
        // starts at the old size: 5 rows plus 3 new ones notify range (5, 3).
        if (sourceItems == null || sourceItems.isEmpty()) {
            return;
        }

        //注意，先拿索引
        int start = items.size();

        //再插入
        items.addAll(sourceItems);

        //刷新
        notifyItemRangeInserted(start, sourceItems.size());
    }

    /**
     * 在队列指定位置插入
     */
    public final void addItemsAt(int index, List<M> sourceItems) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{index, sourceItems}, this, changeQuickRedirect, false, 13664, new Class[]{int.class, List.class}, void.class);
        if (result.isSupported) {
            return;
        }

        // An empty list is ignored without a notify.
        if (sourceItems.isEmpty()) {
            return;
        }

        // Index may equal the current count, which appends; anything below 0 or above the count is
        // dropped silently. With 4 rows, inserting 2 at index 1 moves old rows 1..3 to 3..5 and
        // notifies range (1, 2).
        if (index < 0 || index > getItemCount()) {
            return;
        }

        //注意，先拿索引
        int start = index;

        //再插入
        items.addAll(index, sourceItems);

        //刷新
        notifyItemRangeInserted(start, sourceItems.size());
    }

    /**
     * 删除指定元素
     */
    public final void removeItem(M item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 13665, new Class[]{Object.class}, void.class);
        if (result.isSupported) {
            return;
        }

        // Absent items return quietly; otherwise indexOf finds the first equals() match, so with
        // duplicates only the earliest copy is removed.
        if (!contains(item)) {
            return;
        }

        int position = items.indexOf(item);
        // The primitive int argument selects the private index overload below, not this method
        // again.
        removeItem(position);
    }

    /**
     * 删除指定索引
     */
    private void removeItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 13666, new Class[]{int.class}, void.class);
        if (result.isSupported) {
            return;
        }

        // Out-of-range positions are ignored, so ArrayList.remove is only reached with a valid
        // index.
        if (position < 0 || position >= items.size()) {
            return;
        }

        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * 设置新的元素
     * 1、如果新集合为空，清空当前集合
     * 2、当前集合为空时直接添加；否则替换元素，并按新旧数量的差值刷新、移除或插入
     *
     * @param sourceItems new items, may be null.
     */
    public final void setItems(List<M> sourceItems) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{sourceItems}, this, changeQuickRedirect, false, 13668, new Class[]{List.class}, void.class);
        if (result.isSupported) {
            return;
        }

        //如果新集合和当前集合就是一个对象，而不是内部元素，此时刷新整体
        if (items == sourceItems) {
            notifyDataSetChanged();
            return;
        }

        // Null or empty input empties the adapter through clear, which posts its own removal
        // notify.
        if (sourceItems == null || sourceItems.isEmpty()) {
            clear();
            return;
        }

        // With no current rows the whole new list is announced as one insertion through addItems.
        if (items.isEmpty()) {
            addItems(sourceItems);
            return;
        }

        // Sizes are read before the list is replaced, and the notifies then describe the shift: 5
        // old and 3 new rows give changed(0, 3) plus removed(3, 2), while 2 old and 4 new give
        // changed(0, 2) plus inserted(2, 2).
        int originSize = items.size();
        int newSize = sourceItems.size();
        items.clear();
        items.addAll(sourceItems);
        //如果原来的比新的多，刷新前面的，移除多出的
        if (originSize > newSize) {
            notifyItemRangeChanged(0, newSize);
            notifyItemRangeRemoved(newSize, originSize - newSize);
        } else if (originSize == newSize) {
            notifyItemRangeChanged(0, newSize);
        } else {
            //新的比原来的多，那么此时尝试刷新前面的，插入后面的
            notifyItemRangeChanged(0, originSize);
            notifyItemRangeInserted(originSize, newSize - originSize);
        }
    }

    /**
     * 清空所有
     */
    public final void clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13669, new Class[]{}, void.class);
        if (result.isSupported) {
            return;
        }

        // The count is taken before clearing so the removed range covers every old row; an already
        // empty list posts nothing.
        int count = items.size();
        if (count > 0) {
            items.clear();
            notifyItemRangeRemoved(0, count);
        }
    }

    private boolean contains(M item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 13671, new Class[]{Object.class}, boolean.class);
        if (result.isSupported) {
            return (boolean) result.result;
        }

        // Membership uses equals(), the same test indexOfItem uses.
        return items.contains(item);
    }

    //这里修饰符用 public，开放外界调用
    public final int indexOfItem(M item) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 13670, new Class[]{Object.class}, int.class);
        if (result.isSupported) {
            return (int) result.result;
        }

        // Returns -1 when the item is absent, so callers must check before using the result as a
        // position.
        return items.indexOf(item);
    }

    /**
     * The parameter shadows the field, so the adapter's own list is reached through this.items; an
     * empty argument yields true.
     */
    public final boolean containsAllItems(List<M> items) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 13672, new Class[]{List.class}, boolean.class);
        if (result.isSupported) {
            return (boolean) result.result;
        }

        return this.items.containsAll(items);
    }

    //这里修饰符用 public，开放外界调用
    public final M getItem(int adapterPosition) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{adapterPosition}, this, changeQuickRedirect, false, 13673, new Class[]{int.class}, Object.class);
        if (result.isSupported) {
            return (M) result.result;
        }

        // No bounds check here: ArrayList.get throws for positions outside 0 to count minus one.
        return items.get(adapterPosition);
    }

    public final boolean isEmpty() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13674, new Class[]{}, boolean.class);
        if (result.isSupported) {
            return (boolean) result.result;
        }

        // Goes through getItemCount so that a patched count is respected as well.
        return getItemCount() == 0;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13675, new Class[]{}, int.class);
        if (result.isSupported) {
            return (int) result.result;
        }

        return items != null ? items.size() : 0;
    }
}
