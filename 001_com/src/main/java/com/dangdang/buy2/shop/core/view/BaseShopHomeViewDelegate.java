/*
 * Drives the shop home list screen. On resume it looks up the RecyclerView, its layout manager and
 * adapter, and the empty-state views from the root view. It then attaches a scroll listener, which
 * onPause clears again. While the list moves, the listener pauses image requests and resumes them
 * when the list is idle; it also runs a deferred full refresh once no layout is being computed.
 * showItems, refreshItems and applyBackground push data and styling into the adapter and switch
 * between the list and the empty layout. Hosts are held by weak references, and isHostAlive checks
 * whichever one was supplied.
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
import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.core.presenter.ShopPresenter;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Description :"店铺首页"基类委拖
 */
public class BaseShopHomeViewDelegate extends ShopBaseViewDelegate {
    /**
     * Robust hot-patch hook: when a patch supplies a redirect, each PatchProxy.proxy call below
     * reports isSupported, and the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public BaseShopAdapter adapter;
    private TextView emptyText;
    //当前是否有数据更新
    private boolean pendingRefresh = false;
    /**
     * Only one of activityRef and fragmentRef is set, depending on which constructor ran. The weak
     * references let the host be collected while this delegate still exists.
     */
    WeakReference<Activity> activityRef;
    WeakReference<Fragment> fragmentRef;
    /**
     * Assigned in onResume; showItems and setEmptyLayoutMarginTop dereference it, so they must run
     * after onResume.
     */
    protected View emptyLayout;

    public BaseShopHomeViewDelegate(Activity activity, View contentView, ShopPresenter presenter) {
        super(activity, contentView, presenter);
        activityRef = new WeakReference<>(activity);
    }

    public BaseShopHomeViewDelegate(Fragment fragment, View contentView, ShopPresenter presenter) {
        // For fragment hosts the context comes from fragment.getContext(), which is null while the
        // fragment is not attached.
        super(fragment.getContext(), contentView, presenter);
        fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19469, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        setEmptyLayout();
        // The views and the adapter are looked up again on every resume. The adapter is cast to
        // BaseShopAdapter, so the layout must already have an adapter of that type installed.
        recyclerView = rootView.findViewById(R.id.shop_recycler_view);
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        adapter = (BaseShopAdapter) recyclerView.getAdapter();
        // A fresh listener is added on each resume; onPause calls clearOnScrollListeners, which
        // keeps listeners from piling up across resume/pause cycles.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                handleScrollState(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                handleScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * 列表滚动状态改变处理
     */
    public void handleScrollState(RecyclerView recyclerView, int newState) {
        if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 19470,
                new Class[]{RecyclerView.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Images load only while the list is at rest; dragging or settling pauses requests for
        // this context.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 继续加载
            ImageLoader.getInstance().resumeRequests(context);
        } else {
            // 停止加载
            ImageLoader.getInstance().pauseRequests(context);
        }

        // Called on every scroll state change, not only on reaching idle.
        onListIdle();
    }

    /**
     * 在滚动状态改变后触发
     */
    public void onListIdle() {
    }

    /**
     * 列表滚动处理
     */
    public void handleScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, changeQuickRedirect, false, 19471,
                new Class[]{RecyclerView.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The full refresh waits until RecyclerView is not computing layout, since RecyclerView
        // rejects adapter notifications at that point. The flag is cleared first, so one pending
        // refresh produces one notify.
        if (pendingRefresh && !recyclerView.isComputingLayout()) {
            pendingRefresh = false;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 刷新数据
     */
    public final void refreshItems(int start, int count) {
        if (PatchProxy.proxy(new Object[]{start, count}, this, changeQuickRedirect, false, 19473,
                new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Skipped when the host is gone, so no view update runs on a closed screen.
        if (!isHostAlive()) {
            return;
        }
        if (adapter != null) {
            // The "notify" payload makes this a partial rebind; start 3 with count 2 rebinds
            // positions 3 and 4 with that payload.
            adapter.notifyItemRangeChanged(start, count, "notify");
        }
    }

    /**
     * 处理背景色(background)与相邻商品间隙
     */
    public final void applyBackground(String background, int gap) {
        if (PatchProxy.proxy(new Object[]{background, gap}, this, changeQuickRedirect, false, 19474,
                new Class[]{String.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty background keeps the current color. Otherwise Color.parseColor must
        // accept the string, for example "#F5F5F5", or it throws IllegalArgumentException.
        if (!TextUtils.isEmpty(background)) {
            recyclerView.setBackgroundColor(Color.parseColor(background));
        }
        ((DDShopAdapter) adapter).setSplitHeight(gap);
    }

    /**
     * 设置列表数据
     */
    public final void showItems(List<FloorItem> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 19475,
                new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null list and an empty list both hide the list and show emptyLayout, leaving the
        // adapter's previous items in place.
        if (items != null && !items.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);

        }
    }

    void setEmptyLayoutMarginTop(int value) {
        if (PatchProxy.proxy(new Object[]{value}, this,
                changeQuickRedirect, false, 19477, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast requires emptyLayout's parent to supply MarginLayoutParams; setting the params
        // back requests a new layout with the changed top margin.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) emptyLayout.getLayoutParams();
        marginLayoutParams.topMargin = value;
        emptyLayout.setLayoutParams(marginLayoutParams);
    }

    private void setEmptyLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19476, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        emptyLayout = rootView.findViewById(R.id.empty_layout);
        emptyText = rootView.findViewById(R.id.empty_txt);
        if (emptyLayout != null) {
            // Positioning is posted, so it runs later from the view's message queue rather than
            // during onResume.
            emptyLayout.post(new EmptyLayoutPositioner(this));
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19478, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // clearOnScrollListeners removes every scroll listener on this RecyclerView, including the
        // one added in onResume.
        recyclerView.clearOnScrollListeners();
    }

    /**
     * 宿主是否存活
     */
    public final boolean isHostAlive() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19479, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // A fragment host counts as alive while it is added, and an activity host while it is not
        // finishing. When neither reference is live, the result is false.
        if (fragmentRef != null && fragmentRef.get() != null && fragmentRef.get().isAdded()) {
            return true;
        }
        if (activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing()) {
            return true;
        }

        return false;
    }
}
