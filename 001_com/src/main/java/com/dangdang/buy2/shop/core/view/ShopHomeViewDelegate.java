/*
 * Drives the shop page's RecyclerView: it binds the list, adapter and empty layout in onResume,
 * pauses image loading while scrolling, and switches between the list and the empty layout as
 * items arrive. Host liveness is checked through weak references to a fragment or an activity, so
 * late callbacks do nothing once the host is gone.
 */
package com.dangdang.buy2.shop.core.view;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.core.adapter.BaseShopAdapter;
import com.dangdang.buy2.shop.core.adapter.DDShopAdapter;
import com.dangdang.buy2.shop.core.presenter.ShopPresenter;
import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.image.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.List;

public class ShopHomeViewDelegate extends BaseShopView {
    public RecyclerView recyclerView;
    protected View emptyLayout;
    public BaseShopAdapter adapter;
    public LinearLayoutManager layoutManager;
    private TextView emptyText;

    private boolean pendingRefresh = false;

    /**
     * Kept in one final field, so the same instance can be removed and added again, which forwards
     * scroll events to the overridable methods below.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView view, int newState) {
            ShopHomeViewDelegate.this.onScrollStateChanged(view, newState);
        }

        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            ShopHomeViewDelegate.this.onScrolled(view, dx, dy);
        }
    };

    /**
     * Each constructor sets exactly one of these; the other stays null and isAlive checks both.
     */
    WeakReference<Activity> activityRef;
    WeakReference<Fragment> fragmentRef;

    public ShopHomeViewDelegate(Fragment fragment, View rootView, ShopPresenter callback) {
        super(fragment.getContext(), rootView, callback);
        fragmentRef = new WeakReference<>(fragment);
    }

    public ShopHomeViewDelegate(Activity activity, View rootView, ShopPresenter callback) {
        super(activity, rootView, callback);
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        bindEmptyLayout();
        // The adapter and layout manager are read from the list, so they must be attached before
        // onResume() runs. The adapter must be a BaseShopAdapter.
        recyclerView = (RecyclerView) rootView.findViewById(R.id.shop_recycler_view);
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        adapter = (BaseShopAdapter) recyclerView.getAdapter();

        // onResume can run many times; removing first keeps a single registration instead of
        // stacking duplicate listeners.
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     *屏幕滚动的回调方法，为图片滚动加载做处理
     */
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            ImageLoader.getInstance().pauseRequests(context);
        } else {
            ImageLoader.getInstance().resumeRequests(context);
        }
        // Runs on every state change, including the change back to idle.
        onVisible();
    }

    /**
     *滑动的回调方法，有待刷新的数据时在布局计算结束后刷新列表
     */
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (pendingRefresh && !recyclerView.isComputingLayout()) {
            pendingRefresh = false;
            adapter.notifyDataSetChanged();
        }
    }

    public void onVisible() {
    }

    /**
     * The "notify" payload asks the adapter for a partial rebind of the range; the call is skipped
     * before onResume binds the adapter or after the host is gone.
     */
    public final void notifyItemsChanged(int positionStart, int itemCount) {
        if (isAlive() && adapter != null) {
            adapter.notifyItemRangeChanged(positionStart, itemCount, "notify");
        }
    }

    public final void applyBackground(String bgColor, int position) {
        if (!TextUtils.isEmpty(bgColor)) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as one without a leading "#".
            recyclerView.setBackgroundColor(Color.parseColor(bgColor));
        }
        ((DDShopAdapter) adapter).setSplitHeight(position);
    }

    public final void setItems(List<FloorItem> floorItems) {
        // For null or empty input the adapter keeps its old items; only the visibility flips.
        if (floorItems == null || floorItems.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);

        adapter.setItems(floorItems);
        adapter.notifyDataSetChanged();
    }

    private void bindEmptyLayout() {
        emptyLayout = rootView.findViewById(R.id.empty_layout);
        emptyText = (TextView) rootView.findViewById(R.id.empty_txt);

        if (emptyLayout != null) {
            // Posting defers the positioning until after layout, so the layout's measured height
            // is available.
            emptyLayout.post(new EmptyLayoutPositioner(this));
        }
    }

    void layoutParams(int topMargin) {
        // The cast requires the empty layout's parent to supply margin layout params.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) emptyLayout.getLayoutParams();
        params.topMargin = topMargin;
        emptyLayout.setLayoutParams(params);
    }

    @Override
    public void onDestroyView() {
        // Removes every scroll listener on the list, not only this class's, and needs onResume to
        // have set recyclerView first.
        recyclerView.clearOnScrollListeners();
    }

    public final boolean isAlive() {
        if ((fragmentRef != null && fragmentRef.get() != null && fragmentRef.get().isAdded())
                || (activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing())) {
            return true;
        }
        return false;
    }
}
