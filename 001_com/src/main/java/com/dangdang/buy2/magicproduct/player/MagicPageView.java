/*
 * Defines the contract for a product page that shows its content as index-based models in a
 * RecyclerView. The host hands in the RecyclerView, adapter, layout helper, scroll listener and
 * header and bottom views through setters. Collaborators then read models, presenters, fragments,
 * the banner controller and the detail view back through getters. Tab selection, floor scrolling,
 * refresh and reset are driven through the same object.
 */
package com.dangdang.buy2.magicproduct.player;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.magicproduct.action.MagicAdapterHelper;
import com.dangdang.buy2.magicproduct.builder.BannerController;
import com.dangdang.buy2.magicproduct.button.BaseMagicPresenter;
import com.dangdang.buy2.magicproduct.helper.AnimationReleasable;
import com.dangdang.buy2.magicproduct.mode.MagicMode;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.MagicProduct;
import com.dangdang.buy2.magicproduct.viewholder.ComponentVH;
import com.dangdang.helper.ProvinceStore;
import com.dangdang.model.Product;

import java.lang.ref.WeakReference;
import java.util.List;

public interface MagicPageView {
    ComponentVH createViewHolder(ViewGroup viewGroup, int i);

    int getCurrentIndex();

    View.OnClickListener getClickListener();

    MagicAdapterHelper getAdapterHelper();

    BannerController getBannerController();

    ProductDetailView getDetailView();

    List<Fragment> getFragments();

    List<Fragment> getChildFragments();

    Product getProduct();

    /**
     * Shares its index with setModel, getItemPresenter and hideItem, so each of these calls acts
     * on the same model slot.
     */
    MagicModel getModel(int i);

    List<MagicModel> getModelList();

    /**
     * The cache is returned as a raw SparseArray, so callers must cast the values they take out of
     * it.
     */
    SparseArray getViewCache();

    boolean isEmpty();

    void setModel(int i, MagicModel magicModel);

    MagicProduct getMagicProduct();

    ProvinceStore getTracker();

    List<MagicModel> getModels();

    /**
     * Returns whatever was last passed to setScrollListener.
     */
    MagicMode getScrollListener();

    int getTabCount();

    void hideItem(int i);

    void refresh();

    void resetState();

    void selectTab(int i);

    void setAdapter(RecyclerView.Adapter adapter);

    /**
     * The five bottom views are positional, so implementers and callers must agree on their order.
     */
    void setBottomViews(View view, View view2, View view3, View view4, View view5);

    void setHeaderViews(View view, View view2);

    void setLayoutHelper(AnimationReleasable animationReleasable);

    void setRecyclerView(RecyclerView recyclerView);

    void setScrollListener(MagicMode magicMode);

    BaseMagicPresenter getItemPresenter(int i);

    void updateSelection(int i, int i2);

    /** Scrolls the product list so that the floor at this index shows. */
    void scrollToFloor(int index);

    /**
     * A WeakReference lets holders refer to the context without keeping it reachable; get() may
     * return null once the context has been collected.
     */
    WeakReference<Context> getContextRef();

    Context getContext();
}
