/*
 * Generic base for pagers whose pages are inflated from a layout. A subclass gives the layout id
 * through getRootViewId and fills each page in onBind. getView inflates or reuses a view, wraps
 * the position over mDatas, and hands onBind the element, a SuperViewHolder and the wrapped index.
 * setData, clear and onDestroy manage mDatas. The count and position helpers follow the same
 * infinite-loop rules as the other adapters here.
 */
package com.dangdang.core.ui.autoscrollview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

public abstract class BasePagerSuperAdapter<T> extends RecyclingPagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    protected List<T> mDatas;
    public Context mContext;
    /**
     * Holds the view most recently returned by getView; each call overwrites it.
     */
    private View root;
    protected LayoutInflater mInflater;

    public BasePagerSuperAdapter(Context context) {
        mDatas = new ArrayList<T>();
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
    }

    public abstract void onBind(T data, SuperViewHolder viewHolder, int position);

    public abstract int getRootViewId();

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i), view, viewGroup}, this, changeQuickRedirect, false, 28742, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        if (view == null) {
            // attachToRoot is false because RecyclingPagerAdapter.instantiateItem adds the
            // returned view to the container itself.
            root = mInflater.inflate(getRootViewId(), viewGroup, false);
        }else{
            root = view;
        }
        if (mDatas.size() > 0) {
            SuperViewHolder viewHolder = SuperViewHolder.get(view, root);
            // onBind receives this wrapped index, not the adapter position; for example, 4 items
            // and position 10 give 2.
            i = i % mDatas.size();
            T data = mDatas.get(i);
            onBind(data, viewHolder, i);
        }

        return root;
    }

    @Override
    public void setData(List datas) {
        if (PatchProxy.proxy(new Object[]{datas}, this, changeQuickRedirect, false, 28743, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        // Null leaves the data unchanged; an empty list empties it.
        if (datas != null) {
            mDatas.clear();
            mDatas.addAll(datas);
        }
    }

    @Override
    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28744, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.clear();

        if (mDatas != null) {
            mDatas.clear();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28745, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Empties the recycler and mDatas through clear() before the context is released.
        clear();
        mContext = null;
    }

    @Override
    public int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28746, new Class[0], Integer.TYPE);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : isInfiniteLoop ? Integer.MAX_VALUE : ListUtils.size(this.mDatas);
    }

    @Override
    public int getDataSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28747, new Class[0], Integer.TYPE);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : ListUtils.size(this.mDatas);
    }

    public int getPosition(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 28748, new Class[]{Integer.TYPE}, Integer.TYPE);
        // Matches getView's modulo when looping, returns 0 when there is no data, and returns the
        // position unchanged otherwise.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : (mDatas == null || mDatas.size() <= 0) ? 0 : isInfiniteLoop ? position % mDatas.size() : position;
    }
}
