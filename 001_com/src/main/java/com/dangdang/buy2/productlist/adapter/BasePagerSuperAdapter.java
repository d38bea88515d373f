/*
 * Base for banner pager adapters that bind list items into one shared page layout, with looping
 * done by mapping view positions onto the item list. Subclasses implement bindItem. setData fills
 * the items, and getView inflates or reuses a page view and binds the item at position modulo the
 * list size. getCount reports Integer.MAX_VALUE when the inherited isInfiniteLoop flag is on.
 */
package com.dangdang.buy2.productlist.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.buy2.R;
import com.dangdang.core.ui.autoscrollview.adapter.RecyclingPagerAdapter;
import com.dangdang.core.ui.autoscrollview.util.PagerUtils;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.SuperViewHolder;

/**
 * 基础轮播adapter, 无限轮播的上层没有做实现, 都是在pagerAdapter去实现.
 */
public abstract class BasePagerSuperAdapter<T> extends RecyclingPagerAdapter {

    protected List<T> items = new ArrayList<T>();

    private View currentView;
    protected Context context;
    protected LayoutInflater inflater;

    BasePagerSuperAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }


    public abstract void bindItem(T data, SuperViewHolder holder, int position);


    @Override
    public final View getView(int position, View recyclingView, ViewGroup container) {
        if (recyclingView == null) {
            currentView = inflater.inflate(R.layout.product_list_shop_banner_more, container, false);
        } else {
            currentView = recyclingView;
        }

        // With no items the page view is returned unbound. With 5 items, position 12 binds item 2.
        if (items.size() > 0) {
            SuperViewHolder h = SuperViewHolder.get(recyclingView, currentView);
            int relPosition = position % items.size();
            bindItem(items.get(relPosition), h, relPosition);
        }
        return currentView;
    }

    @Override
    public final void setData(List list) {
        if (list != null) {
            items.clear();
            items.addAll(list);
        }
    }

    @Override
    public final void clear() {
        super.clear();
        if (items != null){
            items.clear();
        }
    }

    @Override
    public final void destroy() {
        clear();
        context = null;

    }

    @Override
    public int getCount() {
        return isInfiniteLoop ? Integer.MAX_VALUE : PagerUtils.getSize(items);
    }


    /**
     * 获取真实数量.
     */
    @Override
    public final int getRealCount() {
        return PagerUtils.getSize(items);
    }

    /**
     * With looping on and 5 items, 12 maps to 2. Without looping the position is returned
     * unchanged, and an empty or null list always gives 0.
     */
    public final int toRealPosition(int viewPosition) {
        int realPosition = viewPosition;
        if (items != null && items.size() > 0) {
            realPosition = isInfiniteLoop ? viewPosition % items.size() : viewPosition;
        } else {
            realPosition = 0;
        }
        return realPosition;
    }
}
