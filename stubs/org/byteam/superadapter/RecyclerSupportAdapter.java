// Stand-in for SuperAdapter (org.byteam.superadapter): a RecyclerView adapter over a list of items, with
// one row layout or one per view type, item clicks and the usual list edits.
package org.byteam.superadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerSupportAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {

    public Context mContext;
    public List<T> mData;
    protected int mLayoutResId;
    protected IMulItemViewType<T> mMulItemViewType;
    protected LayoutInflater mLayoutInflater;
    protected OnItemClickListener mOnItemClickListener;
    protected OnItemLongClickListener mOnItemLongClickListener;

    public RecyclerSupportAdapter(Context context, List<T> items, int layoutResId) {
        this.mContext = context;
        this.mData = items == null ? new ArrayList<T>() : items;
        this.mLayoutResId = layoutResId;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    /** With a null mulItemViewType, the subclass's offerMultiItemViewType() chooses the layouts. */
    public RecyclerSupportAdapter(Context context, List<T> items, IMulItemViewType<T> mulItemViewType) {
        this(context, items, 0);
        this.mMulItemViewType = mulItemViewType != null ? mulItemViewType : offerMultiItemViewType();
    }

    /** The layout chooser of an adapter made without one; none by default. */
    protected IMulItemViewType<T> offerMultiItemViewType() {
        return null;
    }

    /** Fills a row: the SuperAdapter's onBind. */
    protected abstract void bindRow(SuperViewHolder holder, int viewType, int position, T item);

    public Context getContext() {
        return mContext;
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mMulItemViewType == null ? 0 : mMulItemViewType.getItemViewType(position, mData.get(position));
    }

    protected int layoutFor(int viewType) {
        return mMulItemViewType == null ? mLayoutResId : mMulItemViewType.getLayoutId(viewType);
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreate(null, parent, viewType);
    }

    /** Makes the holder of a new row (convertView null) or finds the one of a reused list row. */
    public SuperViewHolder onCreate(View convertView, ViewGroup parent, int viewType) {
        if (convertView != null) {
            return SuperViewHolder.get(convertView, convertView);
        }
        final SuperViewHolder holder = SuperViewHolder.get(null, mLayoutInflater.inflate(layoutFor(viewType), parent, false));
        final int type = viewType;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, type, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemLongClickListener == null) {
                    return false;
                }
                mOnItemLongClickListener.onItemLongClick(v, type, holder.getAdapterPosition());
                return true;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        bindRow(holder, getItemViewType(position), position, getItem(position));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }

    public void add(T item) {
        mData.add(item);
        notifyDataSetHasChanged();
    }

    public void add(int index, T item) {
        mData.add(index, item);
        notifyDataSetHasChanged();
    }

    public void remove(T item) {
        mData.remove(item);
        notifyDataSetHasChanged();
    }

    public void remove(int index) {
        mData.remove(index);
        notifyDataSetHasChanged();
    }

    public void set(int index, T item) {
        mData.set(index, item);
        notifyDataSetHasChanged();
    }

    public void set(T oldItem, T newItem) {
        set(mData.indexOf(oldItem), newItem);
    }

    public void addAll(List<T> items) {
        if (items != null) {
            mData.addAll(items);
        }
        notifyDataSetHasChanged();
    }

    public void addAll(int index, List<T> items) {
        if (items != null) {
            mData.addAll(index, items);
        }
        notifyDataSetHasChanged();
    }

    public void removeAll(List<T> items) {
        mData.removeAll(items);
        notifyDataSetHasChanged();
    }

    public void replaceAll(List<T> items) {
        if (items == mData) {
            notifyDataSetHasChanged();
            return;
        }
        mData.clear();
        addAll(items);
    }

    public void clear() {
        mData.clear();
        notifyDataSetHasChanged();
    }

    /** Tells every view showing this adapter that the items changed. */
    public void notifyDataSetHasChanged() {
        notifyDataSetChanged();
    }
}
