/*
 * Pager adapter for a brand wall. Each page is a five-column grid of brand pictures taken from one
 * FloorModule in brands. getView reuses page views through a WallHolder tag and gives each page a
 * new BrandWallPicAdapter for the module at position modulo the list size. When isInfiniteLoop is
 * set, getCount reports Integer.MAX_VALUE and positions wrap around the modules. setData replaces
 * the list reference, onDestroy clears the list in place, and getDataSize reports the real module
 * count.
 */
package com.dangdang.buy2.index.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.core.ui.autoscrollview.adapter.RecyclingPagerAdapter;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class BrandWallAdapter extends RecyclingPagerAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    /**
     * Holds the caller's list itself. setData stores the passed list as is, and onDestroy clears
     * that same list.
     */
    private List<FloorModule> brands;

    public BrandWallAdapter(Context con, List<FloorModule> list) {
        context = con;
        brands = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        Object[] objArr = {Integer.valueOf(position), convertView, container};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 15955, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // The holder is created with the view on first inflation and stored as its tag. Later
        // calls that pass a recycled convertView read it back from that tag.
        WallHolder holder;
        if (convertView == null) {
            holder = new WallHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.index_brand_wall_item, container, false);
            holder.recyclerView = (RecyclerView) convertView.findViewById(R.id.brand_wall_rv);
            convertView.setTag(holder);
        } else {
            holder = (WallHolder) convertView.getTag();
        }
        // A new five-column GridLayoutManager is set on every call, including calls with a
        // recycled view.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 5));

        // When brands is empty, the grid keeps whatever adapter it had before. The modulo maps
        // looping positions back into range: with three modules, position 7 shows module 7 % 3 =
        // 1.
        if (brands.size() > 0) {
            List<FloorItem> picList = brands.get(position % brands.size()).items;
            BrandWallPicAdapter picAdapter = new BrandWallPicAdapter(context, picList);
            holder.recyclerView.setAdapter(picAdapter);
        }
        return convertView;
    }


    private static final class WallHolder {
        RecyclerView recyclerView;
    }

    @Override
    public void setData(List list) {
        brands = list;
    }

    @Override
    public void onDestroy() {
        // Clearing in place also empties the list the caller passed in, since the adapter holds
        // that same list.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15956, new Class[0], Void.TYPE).isSupported && brands != null) {
            brands.clear();
        }
    }

    @Override
    public int getDataSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15957, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Falls back to the base class size only when brands is null.
        if (brands != null) {
            return brands.size();
        }
        return super.getDataSize();
    }

    @Override
    public int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15958, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // isInfiniteLoop comes from RecyclingPagerAdapter. When it is set, the count is
        // effectively unbounded, and getView wraps each position with modulo.
        if (this.isInfiniteLoop) {
            return Integer.MAX_VALUE;
        }
        return ListUtils.size(brands);
    }
}
