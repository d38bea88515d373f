/*
 * Feeds a RecyclingPagerAdapter with pages of brand walls. setData copies a list of ItemList
 * groups into items. getView gives each page a RecyclerView backed by its own
 * HomeBrandWallAdapter, then hands that adapter the group for the page. Page views are reused
 * through convertView, with their holder kept in the view's tag. When isInfiniteLoop is set,
 * getCount reports Integer.MAX_VALUE and getView maps the page index back onto the data with a
 * modulo.
 */
package com.dangdang.buy2.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.home.floor.ItemList;
import com.dangdang.core.ui.autoscrollview.adapter.RecyclingPagerAdapter;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌专场-滚动适配器
 */
public class HomeBrandsPagerAdapter extends RecyclingPagerAdapter {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created in the constructor and afterwards only cleared or refilled, never reassigned.
     */
    private List<ItemList> items;
    private Context context;

    public HomeBrandsPagerAdapter(Context context) {
        this.items = new ArrayList<>();
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position, convertView, container}, this, patchRedirect, false, 13711, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        View view;
        PagerHolder pagerHolder;
        // A new page gets one HomeBrandWallAdapter that stays with its RecyclerView. Reused pages
        // keep that adapter and only receive new data below.
        if (convertView == null) {
            pagerHolder = new PagerHolder();
            view = LayoutInflater.from(context).inflate(R.layout.home_brands_pager_item, container, false);
            pagerHolder.recyclerView = view.findViewById(R.id.rv);
            pagerHolder.recyclerView.setAdapter(new HomeBrandWallAdapter(context));
            view.setTag(pagerHolder);
        } else {
            view = convertView;
            pagerHolder = (PagerHolder) view.getTag();
        }

        RecyclerView.Adapter adapter = pagerHolder.recyclerView.getAdapter();
        // Guards the cast in case the RecyclerView holds an adapter of another type.
        if (adapter instanceof HomeBrandWallAdapter) {
            int dataSize = getDataSize();
            // With no data the page is returned without items, and the modulo below never divides
            // by zero.
            if (dataSize > 0) {
                // With three groups and infinite looping, page 7 shows group 7 % 3 = 1.
                int posi = (position % dataSize);
                ItemList itemList = items.get(posi);
                ((HomeBrandWallAdapter) adapter).setItems(itemList.items);
            }
        }
        return view;
    }

    @Override
    public void setData(List data) {
        if (!PatchProxy.proxy(new Object[]{data}, this, patchRedirect, false, 13712, new Class[]{List.class}, Void.TYPE).isSupported) {
            // A null list leaves the current items untouched; any other list replaces them
            // completely.
            if (data != null) {
                items.clear();
                // The raw List is added unchecked, so an element that is not an ItemList fails
                // only later, when getView reads it as an ItemList.
                items.addAll(data);
            }
        }
    }


    @Override
    public int getDataSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13713, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Counts the real groups, unlike getCount, which reports Integer.MAX_VALUE while looping.
        return ListUtils.size(items);
    }

    @Override
    public int getCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13714, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // isInfiniteLoop is inherited from RecyclingPagerAdapter.
        if (isInfiniteLoop) {
            return Integer.MAX_VALUE;
        } else {
            return ListUtils.size(items);
        }
    }

    @Override
    public void clear() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13715, new Class[0], Void.TYPE).isSupported) {
            // Superclass state is cleared before the local list is emptied.
            super.clear();
            if (items != null) {
                items.clear();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13716, new Class[0], Void.TYPE).isSupported) {
            // onDestroy does nothing beyond clear, so the adapter holds no groups afterwards.
            clear();
        }
    }

    static final class PagerHolder {
        RecyclerView recyclerView;
    }
}
