/*
 * Shows a two-column product list that switches between a grid and a staggered layout, under a
 * collapsing header of filter floors and a floating page indicator. FunnyLegendPresenter owns the
 * model and the requests. The overridden interface methods (applyFilter, showFilter, hideFilter,
 * showAdapter, clearFilter and others) push the model's state into the views. Package-private
 * fields such as adapter, pageTopView, hideRunnable, canScroll and toolbarHeight are shared with
 * the scroll listener and the two layout managers. onCreate creates the presenter before initView,
 * because view setup already reads the model. It attaches listeners only after all views are
 * found.
 */
package com.dangdang.buy2.legendfunny.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.ItemBinder;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.legendfunny.adapter.FullSpanBinder;
import com.dangdang.buy2.legendfunny.adapter.LegendSpanSize;
import com.dangdang.buy2.legendfunny.adapter2.ViewHolderCreator;
import com.dangdang.buy2.legendfunny.config.CategoryState;
import com.dangdang.buy2.legendfunny.contracts.AdapterView2;
import com.dangdang.buy2.legendfunny.contracts.FilterView;
import com.dangdang.buy2.legendfunny.contracts.Refreshable;
import com.dangdang.buy2.legendfunny.data.BaseModel;
import com.dangdang.buy2.legendfunny.data.HolderModel;
import com.dangdang.buy2.legendfunny.data.ShareHelper;
import com.dangdang.buy2.legendfunny.data.ShareLauncher;
import com.dangdang.buy2.legendfunny.helper.LegendStaggeredDecoration;
import com.dangdang.buy2.legendfunny.presenter.FunnyLegendPresenter;
import com.dangdang.buy2.legendfunny.widget.CouponView;
import com.dangdang.buy2.legendfunny.widget.LegendMoreMenuPopupWindow;
import com.dangdang.buy2.legendfunny.widget.LegendNormalSortWidget;
import com.dangdang.buy2.legendfunny.widget.LegendPageTopView;
import com.dangdang.buy2.legendfunny.widget.LegendSearchKeyWidget;
import com.dangdang.buy2.magicproduct.main.MagicColors;
import com.dangdang.buy2.mastersearch.SearchObserver;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.AppSwitches;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.core.utils.ViewUtils;
import com.google.android.material.appbar.AppBarLayout;

public class FunnyLegendProductListActivity extends NormalActivity implements AdapterView2, Refreshable, FilterView, SearchObserver {
    RecyclerView recyclerView;
    DDCommonAdapter<BaseModel> adapter;
    LegendMoreMenuPopupWindow moreMenuWindow;
    LegendPageTopView pageTopView;
    /**
     * Reused buffer for the staggered manager's per-span position queries, so each query can fill
     * the same array.
     */
    int[] positions;
    /**
     * Read by both layout managers' canScrollVertically. Set through setFilterEnabled.
     */
    boolean canScroll = true;
    private GridLayoutManager gridLayoutManager;
    private StaggeredGridLayoutManager staggeredLayoutManager;
    private AppBarLayout appBarLayout;
    private LinearLayout titleLayout;
    private EasyTextView backView;
    private TextView categoryView;
    private EasyTextView moreView;
    private LegendSearchKeyWidget searchKeyWidget;
    private FrameLayout cartLayout;
    private EasyTextView cartCountView;
    int toolbarHeight;
    /**
     * Height of the non-collapsing container. With collapseBottom (that height minus
     * toolbarHeight), it bounds the range in which the title is held at collapseBottom.
     */
    private int collapseTop;
    private int collapseBottom;
    /**
     * Previous AppBarLayout offset, used to detect whether the bar is moving down (offset rising)
     * or up.
     */
    private int lastOffset;
    private LinearLayout containerLayout;
    /**
     * Posted by the scroll listener when scrolling stops. It is removed again as soon as scrolling
     * resumes.
     */
    Runnable hideRunnable = () -> updatePageTopVisible();
    FunnyLegendPresenter presenter;
    private View errorView;

    //<----------------------------------------初始化
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Clearing the bundle before super.onCreate means no saved view or fragment state is
        // restored. The screen always starts fresh and reloads its data.
        if (savedInstanceState != null) {
            savedInstanceState.clear();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.funny_activity_legend_product_list);
        presenter = FunnyLegendPresenter.newInstance(this);
        // 48 dp in pixels. It is the grid's extra layout space and the difference between
        // collapseTop and collapseBottom.
        toolbarHeight = DimensionUtil.dipToPx(mContext, 48f);
        initView();
        loadData();
        initListener();
    }

    private void initView() {
        titleLayout = (LinearLayout) findViewById(R.id.legend_title);
        backView = (EasyTextView) findViewById(R.id.etv_back);
        searchKeyWidget = (LegendSearchKeyWidget) findViewById(R.id.key_widget);
        categoryView = (TextView) findViewById(R.id.tv_category);
        moreView = (EasyTextView) findViewById(R.id.etv_more_function);
        appBarLayout = (AppBarLayout) findViewById(R.id.legend_app_bar);
        containerLayout = (LinearLayout) findViewById(R.id.no_collapsed_container);
        recyclerView = (RecyclerView) findViewById(R.id.rcy);
        // The adapter must exist before createLayoutManager runs on the next lines, because the
        // grid's LegendSpanSize is built from it.
        adapter = new DDCommonAdapter<>(mContext, presenter.getModel().getAdapterConfig());
        adapter.addInterceptor(new FullSpanBinder(presenter.getModel()));
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.addItemDecoration(new LegendStaggeredDecoration(this));
        ViewHolderCreator creator = new ViewHolderCreator(presenter);
        // The same creator serves as both the item binder and the view holder factory.
        adapter.setModelBinder((ItemBinder) creator);
        adapter.addFactory((VHFactory) creator);
        recyclerView.setItemAnimator(null);
        recyclerView.setItemViewCacheSize(5);
        recyclerView.setAdapter(adapter);
        pageTopView = (LegendPageTopView) findViewById(R.id.v_page);
        cartLayout = (FrameLayout) findViewById(R.id.fl_cart);
        cartCountView = (EasyTextView) findViewById(R.id.etv_cart_count);
        // The category entry starts shown or hidden according to the model.
        setCategoryVisible(presenter.getModel().isShowCategory());
    }

    private void initListener() {
        cartLayout.setOnClickListener(clickListener);
        backView.setOnClickListener(clickListener);
        categoryView.setOnClickListener(clickListener);
        moreView.setOnClickListener(clickListener);
        pageTopView.setOnClickListener(v -> onTopClick(v));
        // SearchKeyHandler gets the activity so that it can react to changes in the search key
        // widget.
        searchKeyWidget.setListener(new SearchKeyHandler(this));
        appBarLayout.addOnOffsetChangedListener(
                (AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) (layout, offset) -> onOffsetChanged(layout, offset));
        recyclerView.addOnScrollListener(new FunnyLegendProductListActivity$2(this));
    }
    //<----------------------------------------初始化

    //<----------------------------------------传值
    @Override
    public void onNewIntent(Intent intent) {
        // setIntent comes first so that any later getIntent call sees the new intent rather than
        // the one that started the activity. Then the presenter reloads and data is requested
        // again.
        setIntent(intent);
        super.onNewIntent(intent);
        presenter.reload();
        loadData();
    }
    //<----------------------------------------传值

    //<----------------------------------------点击事件
    private View.OnClickListener clickListener = new ToolbarClickListener(this);

    private void onTopClick(View v) {
        presenter.trackEventById(5108);
        scrollToTop();
    }

    private void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // Only acts while the offset rises, that is while the app bar moves back down. Example:
        // collapseTop 300 px and collapseBottom 156 px. Offset -200 gives translation 200, which
        // lies in [156, 300], so the title is held at 156. Offset -50 gives 50 and the title
        // follows it.
        if (lastOffset < offset) {
            int translation = -offset;
            if (translation <= collapseTop && translation >= collapseBottom) {
                titleLayout.setTranslationY(collapseBottom);
            } else {
                titleLayout.setTranslationY(translation);
            }
        }
        // Updated on every call, so the direction check always compares with the previous
        // callback.
        lastOffset = offset;
    }

    private void scrollToTop() {
        recyclerView.scrollToPosition(0);
        // Resetting the behaviour's offset to 0 fully expands the app bar, so the header shows
        // again along with the first item.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior softBehavior = (AppBarLayout.Behavior) behavior;
            if (softBehavior.getTopAndBottomOffset() != 0) {
                softBehavior.setTopAndBottomOffset(0);
            }
        }
        ViewUtils.hide(pageTopView);
    }

    private void updatePageTopVisible() {
        // Checked again when the delayed runnable fires, so a scroll that started meanwhile keeps
        // the page number instead of the state view.
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE)
            pageTopView.setStateVisible(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press is tracked. Repeats and other keys go straight
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (isPageClosed()) {
                return super.onKeyDown(keyCode, event);
            }
            presenter.trackEvent(8704, "floor=物理返回");
        }
        return super.onKeyDown(keyCode, event);
    }
    //<----------------------------------------点击事件

    //<----------------------------------------加载数据
    private void loadData() {
        presenter.requestData();
    }
    //<----------------------------------------加载数据

    //<----------------------------------------筛选
    public final void setCategoryVisible(boolean visible) {
        if (visible) {
            ViewUtils.show(categoryView);
        } else {
            ViewUtils.hide(categoryView);
        }
    }

    @Override
    public final void clearFilter() {
        // The coupon view is looked up by the class the model names. Without one, nothing is
        // added.
        CouponView couponView = (CouponView) presenter.findAction(presenter.getModel().couponActionClass);
        if (couponView == null) return;
        couponView.setUseCoupon(presenter.getModel().isUseCoupon());
        FrameLayout rootView = (FrameLayout) findViewById(R.id.root);
        couponView.addToLayout(rootView);
    }

    @Override
    public final FilterView applyFilter() {
        if (errorView != null) {
            ViewUtils.hide(errorView);
        }
        // A shop page with a visible category entry gets grey, non-clickable text. Every other
        // case takes its colour from highlightCategory and stays clickable.
        if (categoryView.getVisibility() == View.VISIBLE && presenter.getModel().pageType.equals("shop")) {
            categoryView.setTextColor(Color.parseColor("#828282"));
            categoryView.setClickable(false);
        } else {
            setFilterVisible(presenter.getModel().highlightCategory);
            categoryView.setClickable(true);
        }
        searchKeyWidget.setKeys(presenter.getModel().getKeys());
        // The indicator restarts at page 1 of the new total before the list is shown and scrolled
        // to the top.
        pageTopView.setPage(1);
        pageTopView.setTotal(presenter.getModel().totalPage);
        showList();
        // Returns itself so calls can be chained.
        return this;
    }

    @Override
    public final void hideFilter() {
        scrollToTop();
        // The ViewStub is inflated only on the first call. Afterwards the stored errorView is
        // reused, because the stub leaves the hierarchy once inflated.
        if (errorView == null) {
            errorView = ((ViewStub) findViewById(R.id.error_layout)).inflate();
            errorView.setId(R.id.loading_error_layout);
        }
        visibleErrorLayout();
    }

    @Override
    public final FilterView setFilterEnabled(boolean enabled) {
        canScroll = enabled;
        return this;
    }

    @Override
    public final void setFilterVisible(boolean visible) {
        if (visible) {
            // Red marks a highlighted category. Otherwise the text is the dark default.
            categoryView.setTextColor(MagicColors.colorRed);
        } else {
            categoryView.setTextColor(Color.parseColor("#141414"));
        }
    }

    @Override
    public final void setFilterSelected(boolean enabled) {
        if (enabled) {
            // Despite the name, this toggles the visibility of the cart entry.
            ViewUtils.show(cartLayout);
        } else {
            ViewUtils.hide(cartLayout);
        }
    }
    //</----------------------------------------筛选

    //<----------------------------------------购物车
    private void updateCartCount() {
        String count = AppPreferences.getCartCount(mContext);
        // Example: "5" shows "5", "120" shows "99+", and "0" hides the badge.
        int value = NumberParser.toInt(count);
        if (value > 0) {
            ViewUtils.show(cartCountView);
            if (value > 99) {
                cartCountView.setText("99+");
            } else {
                cartCountView.setText(count);
            }
        } else {
            ViewUtils.hide(cartCountView);
        }
    }
    //</----------------------------------------购物车

    //<----------------------------------------加载重试
    @Override
    public void errorLayoutOnClick() {
        // Retry restarts from the first page.
        presenter.getModel().page = 1;
        loadData();
    }

    //</----------------------------------------加载重试

    //<----------------------------------------RecyclerView展示分类列表
    @Override
    public final void showAdapter() {
        // The first visible position is read before the model reset and the manager swap, then
        // restored on the new manager. This way a switch between grid and staggered keeps the user
        // near the same item. The model's display mode must already be set, because
        // createLayoutManager chooses from it.
        int position = findFirstVisiblePosition();
        presenter.getModel().reset();
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.scrollToPosition(position);
        presenter.trackEvent(5133, "status=" + presenter.getModel().getDisplayMode().getValue());
    }

    @Override
    public final DDCommonAdapter<BaseModel> getAdapter() {
        return adapter;
    }

    private void showList() {
        // createLayoutManager returns cached instances, so this identity check swaps the manager
        // only when the display mode has changed.
        if (recyclerView.getLayoutManager() != createLayoutManager()) {
            recyclerView.setLayoutManager(createLayoutManager());
        }
        adapter.setData(presenter.getModel().items);
        scrollToTop();
    }

    @Override
    public final void showFilter() {
        // Without floors, the existing header is left untouched.
        if (presenter.getModel().getFloors() == null) return;
        // Keeps the first child of each layout and removes only the floors added by an earlier
        // call, so repeated calls do not stack duplicates.
        if (appBarLayout.getChildCount() > 1) {
            appBarLayout.removeViews(1, appBarLayout.getChildCount() - 1);
        }
        if (containerLayout.getChildCount() > 1) {
            containerLayout.removeViews(1, containerLayout.getChildCount() - 1);
        }
        for (BaseModel floor : presenter.getModel().getFloors()) {
            View itemView = presenter.loadFloor(floor);
            if (itemView != null) {
                // Sort widgets go into the app bar. All other floor views go into the container.
                // Floors for which loadFloor returns null are skipped.
                if (itemView instanceof LegendNormalSortWidget) {
                    appBarLayout.addView(itemView);
                } else {
                    containerLayout.addView(itemView);
                }
            }
        }
        // Posted so the container's height is read after the new floors have been laid out.
        containerLayout.post(() -> updateOffsets());
    }

    private void updateOffsets() {
        collapseTop = containerLayout.getHeight();
        collapseBottom = collapseTop - toolbarHeight;
    }

    // Position that drives the page indicator and loading of the next page
    int findCurrentPosition() {
        // The grid reports its last visible item. The staggered grid reports the first completely
        // visible item of span 0. Without a layout manager the result is 0.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return ((GridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        }
        if (recyclerView.getLayoutManager() != null) {
            positions = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPositions(positions);
            if (positions != null && positions.length > 0) {
                return positions[0];
            }
        }
        return 0;
    }

    private int findFirstVisiblePosition() {
        int position = 0;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            position = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        } else if (recyclerView.getLayoutManager() != null) {
            // Unlike findCurrentPosition, this takes partly visible items, so the restored
            // position matches what is at the top of the screen.
            positions = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPositions(positions);
            if (positions != null && positions.length > 0) {
                position = positions[0];
            }
        }
        return position;
    }

    private RecyclerView.LayoutManager createLayoutManager() {
        if (presenter.getModel().getDisplayMode() == CategoryState.DisplayMode.LIST) {
            // Each manager is created once and then reused, which keeps the identity check in
            // showList valid. In LIST mode it is the two-column grid with LegendSpanSize; in any
            // other mode it is the staggered grid.
            if (gridLayoutManager == null) {
                gridLayoutManager = new FunnyLegendProductListActivity$4(this, mContext);
                gridLayoutManager.setSpanSizeLookup(new LegendSpanSize(adapter));
            }
            return gridLayoutManager;
        } else {
            if (staggeredLayoutManager == null) {
                staggeredLayoutManager = new FunnyLegendProductListActivity$5(this);
            }
            return staggeredLayoutManager;
        }
    }
    //</----------------------------------------RecyclerView展示分类列表

    //<----------------------------------------其他

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 103 marks the cart for refresh and updates the
        // badge. Every result is then forwarded to the presenter and to the superclass.
        if (resultCode == RESULT_OK && requestCode == 103) {
            presenter.getModel().needCartRefresh = true;
            updateCartCount();
        }
        presenter.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        // Only logged when the model has a non-empty tag. The item at the adapter's max position
        // must be inside the data, be a HolderModel whose position is -9997, and have a bound view
        // holder.
        if (adapter != null && !CommonUtils.isEmptyString(presenter.getModel().tag)) {
            int pos = adapter.getMaxPos();
            if (pos < adapter.getData().size() && adapter.getData().get(pos).position == -9997 && adapter.getData().get(pos) instanceof HolderModel) {
                HolderModel holderModel = (HolderModel) adapter.getData().get(pos);
                if (holderModel.viewHolder == null) {
                    return;
                }
                String reportData2 = String.valueOf(holderModel.viewHolder.productId);
                // The reported position is one-based. For example, viewType2 0 with productId 123
                // yields "#pid=123#position=1" in the track page.
                String reportData3 = String.valueOf(holderModel.viewType2 + 1);
                String trackPage = presenter.getModel().getTrackPage() + "#pid=" + reportData2 + "#position=" + reportData3 + "#search_key=" + presenter.getModel().getSearchKey();
                DebugLog.logEventDetailed(this, getPageID(), 6547, "", presenter.getModel().getSearchKey(), 0, trackPage);
            }
        }
    }

    @Override
    public void onResume() {
            super.onResume();
            // The flag set in onActivityResult makes the badge refresh when the screen returns.
            if (presenter.getModel().needCartRefresh) {
                updateCartCount();
            }
            presenter.onLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }

    @Override
    public void onDestroy() {
        // The presenter gets ON_DESTROY before the activity's own teardown in super.onDestroy.
        presenter.onLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    public final void refreshData() {
        // Does nothing once the page is closing or the presenter and model are gone.
        if (isPageClosed()) {
            return;
        }
        boolean isNewShare = AppSwitches.isNewShare();
        // The app switch chooses the share handler: ShareLauncher when it is on, ShareHelper
        // otherwise. Both receive this activity and the model.
        if (isNewShare) {
            new ShareLauncher().handle(this, presenter.getModel());
        } else {
            new ShareHelper().handle(this, presenter.getModel());
        }

    }

    public final boolean isPageClosed() {
        // True when there is no presenter, the presenter has no model, or the activity is
        // finishing.
        return presenter == null || presenter.getModel() == null || isFinishing();
    }
    //</----------------------------------------其他
}
