/*
 * Drives a draggable product panel laid over a coordinator layout. setData either switches the
 * screen to a plain scrolling layout when the product list is empty, or shows the list, mask and
 * light views, attaches a LegendBehavior to the content RecyclerView and fills the adapter. The
 * host must hand over the drawer, app bar, header, content RecyclerView and header styler through
 * the setters before setData runs, because they are used without null checks. The behavior and
 * adapter are created lazily and kept across calls until reset clears them, and a first load posts
 * LayoutSettleTask to size the panel after layout. DragCallback feeds drag positions back through
 * applyTopMargin and the mask methods, while ScrollResetTask fixes content padding and scroll
 * after layout.
 */
package com.dangdang.buy2.legend.binder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.adapter.LegendProductAdapter;
import com.dangdang.buy2.legendfunny.data.BaseModel;
import com.dangdang.buy2.legend.data.LegendDataSource;
import com.dangdang.buy2.legend.factory.ViewHolderFactory;
import com.dangdang.buy2.legend.helper.LegendBehavior;
import com.dangdang.buy2.legend.presenter.LegendBehaviorHost;
import com.dangdang.buy2.legend.widget.TouchDrawerLayout;
import com.dangdang.buy2.widget.EndItemDecoration;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.business.util.StatusBarUtils2;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * BookSetPanelController
 */
public final class BookSetController {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final LegendBehaviorHost state;
    private final View coordinatorLayout;
    final RecyclerView bookSetList;
    private final View maskingView;
    private final View lightView;
    final Context context;
    /**
     * 44dp in pixels; used as the peek height, as the content's top padding and, times four, as
     * the tryExpand threshold.
     */
    final int peekHeight;
    /**
     * 48dp plus the status bar height; at density 3 with a 72px status bar this is 144 + 72 =
     * 216px. While dragging, the app bar's top margin never goes below it.
     */
    final int topOffset;
    private DDCommonAdapter<BaseModel> adapter;
    TouchDrawerLayout drawerLayout;
    AppBarLayout appBarLayout;
    private LinearLayout headerLayout;
    RecyclerView contentRecyclerView;
    /**
     * Created by getBehavior on the first setBehaviorEnabled(true) and null again after reset;
     * while it is null, expand and collapse do nothing and the state queries return false.
     */
    LegendBehavior behavior;
    /**
     * True after hideMask and false after showMask; DragCallback reads it so each mask method runs
     * only when the panel's top moves to the other side of topOffset.
     */
    boolean maskShown;
    /**
     * Makes collapseOnce act only on its first call.
     */
    private boolean autoExpanded;

    /** Lets the drag callback reach the private top margin setter. */
    static void applyTopMargin(final BookSetController controller, final int topMargin) {
        controller.setTopMargin(topMargin);
    }

    /**
     * Looks up the coordinator, list, mask and light views in the activity's layout, so the
     * content view must already be set; with no item animator, the clear/addAll refresh in
     * addListItem is not animated.
     */
    public BookSetController(Activity activity, final LegendBehaviorHost state) {
        this.maskShown = false;
        this.autoExpanded = false;
        this.context = activity;
        this.state = state;
        this.peekHeight = DensityUtils.dp(activity, 44.0f);
        this.topOffset = DensityUtils.dp(activity, 48.0f) + StatusBarUtils2.getStatusBarHeight(activity);
        this.coordinatorLayout = activity.findViewById(R.id.coordinator_layout);
        this.bookSetList = (RecyclerView) activity.findViewById(R.id.book_set_rv);
        this.maskingView = activity.findViewById(R.id.masking_view);
        this.lightView = activity.findViewById(R.id.book_set_light_iv);
        this.bookSetList.setItemAnimator(null);
        this.bookSetList.addItemDecoration(new EndItemDecoration());
    }

    public final void setData(final LegendDataSource data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 16790, new Class[]{LegendDataSource.class}, Void.TYPE).isSupported) {
            return;
        }
        final List<BaseModel> list = data.productList;
        // An empty list applies the plain layout, and nothing below runs.
        if (updateSearchLayoutIfEmpty(list)) {
            return;
        }
        ViewUtils.show(this.maskingView);
        ViewUtils.show(this.bookSetList);
        ViewUtils.show(this.lightView);
        this.coordinatorLayout.setBackgroundColor(this.state.getBackgroundColor());
        final ViewGroup.LayoutParams layoutParams = this.contentRecyclerView.getLayoutParams();
        // The content spans from topOffset to the drawer bottom; for example 2000 - 216 = 1784px.
        layoutParams.height = this.drawerLayout.getBottom() - this.topOffset;
        this.contentRecyclerView.setLayoutParams(layoutParams);
        this.contentRecyclerView.setPadding(0, this.peekHeight, 0, 0);
        this.contentRecyclerView.setBackgroundResource(R.drawable.legend_book_set_bg);
        final CoordinatorLayout.LayoutParams layoutParams2 = (CoordinatorLayout.LayoutParams) this.bookSetList.getLayoutParams();
        layoutParams2.topMargin = this.topOffset;
        this.bookSetList.setLayoutParams(layoutParams2);
        this.appBarLayout.setPadding(0, 0, 0, 0);
        this.appBarLayout.setBackgroundColor(0);
        setTopMargin(this.topOffset);
        // Must come before the adapter check, because it creates behavior through getBehavior and
        // the next block dereferences it.
        setBehaviorEnabled(true);
        // A null adapter means a first load or a load after reset. LayoutSettleTask is posted so
        // it reads the list's bottom after layout.
        if (this.adapter == null) {
            this.behavior.setState(3);
            this.bookSetList.post(new LayoutSettleTask(this));
        }
        // One-shot flag: it is cleared before acting so that later setData calls don't expand
        // again.
        if (this.state.getPageConfig().pendingExpand) {
            this.state.getPageConfig().pendingExpand = false;
            this.behavior.setState(3);
            this.behavior.setPeekHeight(this.peekHeight);
            this.showMask();
        }
        this.contentRecyclerView.post(new ScrollResetTask(this));
        // If the panel already sits below topOffset, the app bar follows its top and the mask is
        // hidden, as DragCallback does during a drag.
        if (this.contentRecyclerView.getTop() > this.topOffset) {
            this.setTopMargin(this.contentRecyclerView.getTop());
            this.hideMask();
        }
        this.addListItem(list);
    }

    /**
     * The first call builds a LegendProductAdapter with one ViewHolderFactory that serves as both
     * binder and factory. Later calls replace the contents with clear and addAll and keep the same
     * adapter instance.
     */
    private void addListItem(final List<BaseModel> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 16792, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.adapter == null) {
            final ViewHolderFactory viewHolderFactory = new ViewHolderFactory(this.state);
            this.adapter = new LegendProductAdapter(this.context, list);
            this.adapter.setModelBinder(viewHolderFactory);
            this.adapter.addFactory(viewHolderFactory);
            this.bookSetList.setAdapter(this.adapter);
        }
        else {
            this.adapter.clear();
            this.adapter.addAll(list);
        }
    }

    /**
     * When ListUtils.isEmpty reports the list empty, it resets the app bar to margin 0 with
     * topOffset as padding and puts the content, unpadded, on a light gray background. It also
     * hides the panel views, swaps LegendBehavior for ScrollingViewBehavior, turns the header
     * scroll flag on and returns true. Otherwise it changes nothing and returns false.
     */
    private boolean updateSearchLayoutIfEmpty(final List<BaseModel> list) {
        final PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 16791, new Class[]{List.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (!ListUtils.isEmpty(list)) {
            return false;
        }
        this.setTopMargin(0);
        this.appBarLayout.setPadding(0, this.topOffset, 0, 0);
        this.contentRecyclerView.setPadding(0, 0, 0, 0);
        this.contentRecyclerView.setBackgroundColor(Color.parseColor("#F6F6F6"));
        this.coordinatorLayout.setBackgroundColor(0);
        ViewUtils.hide(this.maskingView);
        ViewUtils.hide(this.bookSetList);
        ViewUtils.hide(this.lightView);
        this.setBehaviorEnabled(false);
        this.setScrollFlagsEnabled(true);
        return true;
    }

    /**
     * Swaps the content RecyclerView's coordinator behavior: the shared LegendBehavior when b is
     * true, or a new standard ScrollingViewBehavior when it is false. setLayoutParams is called
     * again so the change takes effect.
     */
    private void setBehaviorEnabled(final boolean b) {
        if (PatchProxy.proxy(new Object[]{(byte) (b ? 1 : 0)}, this, changeQuickRedirect, false, 16793, new Class[] { Boolean.TYPE }, Void.TYPE).isSupported) {
            return;
        }
        final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) this.contentRecyclerView.getLayoutParams();
        CoordinatorLayout.Behavior behavior;
        if (b) {
            behavior = this.getBehavior();
        }
        else {
            behavior = new AppBarLayout.ScrollingViewBehavior();
        }
        layoutParams.setBehavior(behavior);
        this.contentRecyclerView.setLayoutParams(layoutParams);
    }

    /**
     * Builds one LegendBehavior with peekHeight, a 0.33 half-expanded ratio and a DragCallback,
     * then returns that same instance until reset clears it.
     */
    private CoordinatorLayout.Behavior getBehavior() {
        final PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16794, new Class[0], CoordinatorLayout.Behavior.class);
        if (result.isSupported) {
            return (CoordinatorLayout.Behavior) result.result;
        }
        if (this.behavior == null) {
            (this.behavior = new LegendBehavior<>()).setPeekHeight(this.peekHeight);
            this.behavior.setHalfExpandedRatio(0.33f);
            this.behavior.setCallback(new DragCallback(this));
        }
        return this.behavior;
    }

    /**
     * Marks maskShown true, gives the header its unselected style and makes the mask fully
     * transparent; headerStyler must be set.
     */
    final void hideMask() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16795, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.maskShown = true;
        this.headerStyler.setSelectedStyle(false);
        this.maskingView.setAlpha(0.0f);
    }

    /**
     * The reverse of hideMask: it marks maskShown false, selects the header style and makes the
     * mask opaque.
     */
    final void showMask() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16796, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.maskShown = false;
        this.headerStyler.setSelectedStyle(true);
        this.maskingView.setAlpha(1.0f);
    }

    /**
     * Flag 1 is AppBarLayout's SCROLL_FLAG_SCROLL, so the header scrolls away with the content; 0
     * pins it. DragCallback passes false on every slide.
     */
    final void setScrollFlagsEnabled(final boolean b) {
        if (PatchProxy.proxy(new Object[] { (byte)(b ? 1 : 0) }, this, changeQuickRedirect, false, 16797, new Class[] { Boolean.TYPE }, Void.TYPE).isSupported) {
            return;
        }
        final AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams)this.headerLayout.getLayoutParams();
        int scrollFlags;
        if (b) {
            scrollFlags = 1;
        }
        else {
            scrollFlags = 0;
        }
        layoutParams.setScrollFlags(scrollFlags);
        this.headerLayout.setLayoutParams(layoutParams);
    }

    /**
     * Changes only the app bar's top margin; callers pass topOffset, 0 or the panel's current top.
     */
    private void setTopMargin(final int topMargin) {
        if (PatchProxy.proxy(new Object[]{topMargin}, this, changeQuickRedirect, false, 16798, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) this.appBarLayout.getLayoutParams();
        layoutParams.topMargin = topMargin;
        this.appBarLayout.setLayoutParams(layoutParams);
    }

    /**
     * Expands only when the list is visible and the panel's top is within four peek heights of the
     * drawer bottom. With a peekHeight of 132px and a drawer bottom of 2000, the threshold is 2000
     * - 528 = 1472: a top of 1500 expands, a top of 1400 does not. Returns whether it expanded.
     */
    public final boolean tryExpand() {
        final PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16799, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (ViewUtils.isVisible(this.bookSetList) && this.contentRecyclerView.getTop() > this.drawerLayout.getBottom() - (this.peekHeight << 2)) {
            this.expand();
            return true;
        }
        return false;
    }

    /**
     * Expands when a behavior exists in any state other than 3, the state expand() sets; returns
     * false when there is no behavior.
     */
    public final boolean tryExpandIfCollapsed() {
        final PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16800, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (this.behavior != null && this.behavior.getState() != 3) {
            this.expand();
            return true;
        }
        return false;
    }

    /**
     * True only when a behavior exists and is in state 4, the state collapse() sets.
     */
    public final boolean isCollapsed() {
        final PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16801, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return this.behavior != null && this.behavior.getState() == 4;
    }

    /**
     * reset does not clear autoExpanded, so every call after the first does nothing, even after a
     * reset.
     */
    public final void collapseOnce() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16802, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!this.autoExpanded) {
            this.autoExpanded = true;
            this.collapse();
        }
    }

    /**
     * Does nothing before the first non-empty setData or after reset, because behavior is null
     * then.
     */
    public final void expand() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16803, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.behavior != null) {
            this.behavior.setState(3);
        }
    }

    public final void collapse() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16804, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.behavior != null) {
            this.behavior.setState(4);
        }
    }

    /**
     * Ignored when the list is hidden or no styler is set. The selected style is always applied;
     * the unselected style is applied only when the panel's top is below topOffset, so a panel
     * pinned at the top keeps the selected header.
     */
    public final void setHeaderStyle(final boolean selectedStyle) {
        if (PatchProxy.proxy(new Object[] { (byte)(selectedStyle ? 1 : 0) }, this, changeQuickRedirect, false, 16805, new Class[] { Boolean.TYPE }, Void.TYPE).isSupported) {
            return;
        }
        if (!ViewUtils.isVisible(this.bookSetList) || this.headerStyler == null) {
            return;
        }
        if (selectedStyle) {
            this.headerStyler.setSelectedStyle(true);
            return;
        }
        if (this.contentRecyclerView.getTop() > this.topOffset) {
            this.headerStyler.setSelectedStyle(false);
        }
    }

    /**
     * Drops the adapter and behavior so the next setData rebuilds both and posts LayoutSettleTask
     * again; the views and autoExpanded are kept.
     */
    public final void reset() {
        this.adapter = null;
        this.behavior = null;
    }

    public final void setDrawerLayout(final TouchDrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    public final void setAppBarLayout(final AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }

    public final void setHeaderLayout(final LinearLayout headerLayout) {
        this.headerLayout = headerLayout;
    }

    public final void setContentRecyclerView(final RecyclerView contentRecyclerView) {
        this.contentRecyclerView = contentRecyclerView;
    }

    public final void setHeaderStyler(final HeaderStyler headerStyler) {
        this.headerStyler = headerStyler;
    }

    /**
     * May be null; setHeaderStyle checks for that, but hideMask and showMask do not.
     */
    private HeaderStyler headerStyler;
}
