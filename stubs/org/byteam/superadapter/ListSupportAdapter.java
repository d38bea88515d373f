// Stand-in for SuperAdapter (org.byteam.superadapter): adds header and footer rows to the RecyclerView
// adapter and lets the same adapter feed a ListView or GridView (ListAdapter).
package org.byteam.superadapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class ListSupportAdapter<T> extends RecyclerSupportAdapter<T> implements ListAdapter {

    private static final int TYPE_HEADER = -0x100;
    private static final int TYPE_FOOTER = -0x101;

    private final DataSetObservable observable = new DataSetObservable();
    private View mHeader;
    private View mFooter;

    public ListSupportAdapter(Context context, List<T> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    public ListSupportAdapter(Context context, List<T> items, IMulItemViewType<T> mulItemViewType) {
        super(context, items, mulItemViewType);
    }

    // ---- header and footer (RecyclerView only) ----

    public View getHeaderView() {
        return mHeader;
    }

    public View getFooterView() {
        return mFooter;
    }

    public boolean hasHeaderView() {
        return mHeader != null;
    }

    public boolean hasFooterView() {
        return mFooter != null;
    }

    public void addHeaderView(View header) {
        mHeader = header;
        notifyDataSetHasChanged();
    }

    public void addFooterView(View footer) {
        mFooter = footer;
        notifyDataSetHasChanged();
    }

    public boolean removeHeaderView() {
        boolean had = mHeader != null;
        mHeader = null;
        notifyDataSetHasChanged();
        return had;
    }

    public boolean removeFooterView() {
        boolean had = mFooter != null;
        mFooter = null;
        notifyDataSetHasChanged();
        return had;
    }

    private int headerCount() {
        return mHeader == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return headerCount() + mData.size() + (mFooter == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeader != null && position == 0) {
            return TYPE_HEADER;
        }
        if (mFooter != null && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return super.getItemViewType(position - headerCount());
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            View view = viewType == TYPE_HEADER ? mHeader : mFooter;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new SuperViewHolder(view);
        }
        return onCreate(null, parent, viewType);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            return;
        }
        // the row gets its layout position (counting the header), as the app's adapters expect
        bindRow(holder, viewType, position, getItem(position - headerCount()));
    }

    @Override
    public void notifyDataSetHasChanged() {
        super.notifyDataSetHasChanged();
        observable.notifyChanged();
    }

    // ---- ListAdapter (ListView, GridView) ----

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position + headerCount());
        SuperViewHolder holder = onCreate(convertView, parent, viewType);
        bindRow(holder, viewType, position, getItem(position));
        return holder.itemView;
    }

    @Override
    public int getViewTypeCount() {
        return mMulItemViewType == null ? 1 : Math.max(1, mMulItemViewType.getViewTypeCount());
    }

    @Override
    public boolean isEmpty() {
        return mData.isEmpty();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
