/*
 * Wraps a RecyclerView data list with an optional header at position 0 and an optional footer at
 * the last position, and leaves creating and binding each kind of holder to subclasses. A header
 * counts once it is non-null, and a footer counts when it is non-null and footerVisible is true;
 * getItemCount adds one row for each. getItemViewType marks those slots with -2 and -3 and data
 * rows with -1, and onCreateViewHolder and onBindViewHolder dispatch on those values. Footer
 * holders are created but never bound here. Data starts as an empty list, and setData rejects
 * null.
 */
package com.dangdang.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Collections;
import java.util.List;

public abstract class HeaderRecyclerViewAdapter<VH extends RecyclerView.ViewHolder, H, T, F>
        extends RecyclerView.Adapter<VH> {
    /**
     * Passed to every PatchProxy.proxy call; when the proxy reports a call as supported, its
     * result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Negative view types mark the header and footer slots, kept apart from the -1 used for every
     * data row.
     */
    private static final int VIEW_HEADER = -2;
    private static final int VIEW_FOOTER = -3;

    /**
     * Starts as the immutable empty list so that getItemCount and hasData work before setData is
     * called.
     */
    private List<T> data = Collections.emptyList();
    private H header;
    private F footer;
    /**
     * A footer shows by default once set; showFooter and hideFooter switch it and refresh the
     * list.
     */
    private boolean footerVisible = true;

    @Override
    @NonNull
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 521,
                new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (VH) result.result;
        }
        if (viewType == VIEW_HEADER) {
            return createHeaderViewHolder(parent, viewType);
        } else if (viewType == VIEW_FOOTER) {
            return createFooterViewHolder(parent, viewType);
        } else {
            return createItemViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 522,
                new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The footer position matches neither branch, so no bind method is called for it.
        if (isHeaderPosition(position)) {
            bindHeaderViewHolder(holder, position);
        } else if (!isFooterPosition(position)) {
            bindItemViewHolder(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 523,
                new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Every data row shares type -1, and subclasses receive that value in
        // createItemViewHolder.
        int type = -1;
        if (isHeaderPosition(position)) {
            type = VIEW_HEADER;
        } else if (isFooterPosition(position)) {
            type = VIEW_FOOTER;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 524, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Example: 5 items with a header and a visible footer gives 7; hiding the footer gives 6.
        int count = data.size();
        if (hasHeader()) {
            count += 1;
        }
        if (hasFooter()) {
            count += 1;
        }
        return count;
    }

    public final H getHeader() {
        return header;
    }

    @Nullable
    public final T getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 525,
                new Class[]{Integer.TYPE}, Object.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        // Steps past the header only when there is data. Example: with a header and 3 items,
        // adapter position 1 maps to data index 0.
        if (hasHeader() && hasData()) {
            position--;
        }
        return data.get(position);
    }

    public final void setHeader(@NonNull H header) {
        // Unlike showFooter and hideFooter, this does not call notifyDataSetChanged, so the list
        // shows the change only after the caller refreshes it.
        this.header = header;
    }

    public final void setData(@NonNull List<T> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 526, new Class[]{List.class},
                Void.TYPE).isSupported) {
            return;
        }
        // Throws IllegalArgumentException for null; the list reference is kept as given, so later
        // edits to it appear after a refresh.
        checkDataNotNull(data);
        this.data = data;
    }

    public final void setFooter(@NonNull F footer) {
        this.footer = footer;
    }

    public final void showFooter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 527, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        footerVisible = true;
        // A full refresh is used because the item count changes by one when the footer slot
        // appears.
        notifyDataSetChanged();
    }

    public final void hideFooter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 528, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        footerVisible = false;
        notifyDataSetChanged();
    }

    public abstract VH createHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void bindHeaderViewHolder(VH holder, int position);

    public abstract VH createItemViewHolder(ViewGroup parent, int viewType);

    public abstract void bindItemViewHolder(VH holder, int position);

    public abstract VH createFooterViewHolder(ViewGroup parent, int viewType);

    private void checkDataNotNull(@Nullable List<T> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 534, new Class[]{List.class},
                Void.TYPE).isSupported) {
            return;
        }
        if (data == null) {
            throw new IllegalArgumentException("You can't use a null List<Item> instance.");
        }
    }

    public final boolean isHeaderPosition(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 529,
                new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return hasHeader() && position == 0;
    }

    public final boolean isFooterPosition(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 530,
                new Class[]{Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // getItemCount already includes the footer, so the footer sits at the last index. Example:
        // 7 rows puts the footer at position 6.
        int footerPosition = getItemCount() - 1;
        return hasFooter() && position == footerPosition;
    }

    public final boolean hasHeader() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 531, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return header != null;
    }

    private boolean hasFooter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 532, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A footer that is set but hidden counts as absent in both the item count and the position
        // checks.
        return footer != null && footerVisible;
    }

    private boolean hasData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 533, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return data.size() > 0;
    }
}
