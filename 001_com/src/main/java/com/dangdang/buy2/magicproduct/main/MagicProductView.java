/*
 * The content-side contract of the product page. It exposes the product and price data, the floor
 * item list and its index accessors, component view holders and presenters, fragments, and the tab
 * and scroll state. It also takes the RecyclerView, adapter, scroll listener and helper that the
 * page works with. The context is offered directly and as a weak reference.
 */
package com.dangdang.buy2.magicproduct.main;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.magicproduct.adapter2.ComponentRegistry;
import com.dangdang.buy2.magicproduct.callback.MagicProductCallback;
import com.dangdang.buy2.magicproduct.detail.BasePresenter;
import com.dangdang.buy2.magicproduct.helper.Releasable;
import com.dangdang.buy2.magicproduct.model.BaseFloorModel;
import com.dangdang.buy2.magicproduct.model.MagicProduct;
import com.dangdang.buy2.magicproduct.strategy.MagicTab;
import com.dangdang.buy2.magicproduct.viewholder.ComponentVH;
import com.dangdang.helper.ShareHelper;
import com.dangdang.model.Product;

import java.lang.ref.WeakReference;
import java.util.List;

public interface MagicProductView {
    /**
     * Receives the five bottom-bar views in a fixed order: service, guarantee, favourite, cart,
     * buy.
     */
    void bindBottomViews(View serviceBtn, View guaranteeBtn, View favoriteBtn, View cartBtn, View buyBtn);

    void bindHeaderViews(View shareBtn, View cartBtn);

    ComponentVH createComponentViewHolder(ViewGroup parent, int viewType);

    List<Fragment> getAllFragments();

    Context getContext();

    int getCurrentTab();

    View.OnClickListener getClickListener();

    ShareHelper getShareHelper();

    MagicTab getScrollListener();

    MagicProductCallback getTabBar();

    int getScrollOffset();

    /**
     * Returns a raw SparseArray, so callers must cast the cached values themselves.
     */
    SparseArray getViewCache();

    List<Fragment> getPreloadFragments();

    /**
     * Gives only the floors that are currently visible, while getItems returns the whole list.
     */
    List<BaseFloorModel> getVisibleItems();

    List<BaseFloorModel> getItems();

    boolean isLoading();

    ComponentRegistry getFloatLayer();

    Product getProduct();

    MagicProductPageView getPageView();

    MagicProduct getPriceModel();

    void resetState();

    void scrollToFloor(int index);

    void refreshData();

    void selectTab(int index);

    void setAdapter(RecyclerView.Adapter adapter);

    void setRecyclerView(RecyclerView list);

    void setHelper(Releasable helper);

    /**
     * Looks up the presenter of the component at a list index.
     */
    BasePresenter getComponentAt(int index);

    /**
     * Replaces the floor model at an index; updateItemRange can then refresh the affected
     * positions.
     */
    void setItemAt(int index, BaseFloorModel item);

    BaseFloorModel getItemAt(int index);

    /**
     * Passes the first and last positions of the range to refresh.
     */
    void updateItemRange(int start, int end);

    void setScrollListener(MagicTab listener);

    /**
     * Callers must check the reference for null before use, since it is weak.
     */
    WeakReference<Context> getActivityRef();
}
