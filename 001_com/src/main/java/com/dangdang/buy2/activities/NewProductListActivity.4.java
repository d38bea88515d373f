package com.dangdang.buy2.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import com.dangdang.adapter.CategorySearchAdapter;
import com.dangdang.adapter.ProductAdapter2;
import com.dangdang.adapter.SearchResultAdapter;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.listener.ColorSizeCallback;
import com.dangdang.buy2.listener.RefreshCallback;
import com.dangdang.buy2.productlist.category.ProductListPresenter;
import com.dangdang.buy2.productlist.widget.ImgFilterWidget;
import com.dangdang.buy2.productlist.widget.QuickFilterWidget;
import com.dangdang.buy2.widget.FlowLayout;
import com.dangdang.buy2.widget.QuickSortPopupWindow;
import com.dangdang.buy2.widget.SmallCartView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.util.DisplayUtil;
import com.dangdang.core.ui.waterfall.StaggeredGridView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.model.CategorySearchResultModel;
import com.dangdang.model.ScreenObject;
import com.dangdang.request.ProductListRequest;
import com.dangdang.utils.UiHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Product list screen. Products can be shown as a single list, a two-column list or a waterfall
 * grid, and an alternate list can replace all three. Filter cells are mirrored across three flow
 * layouts. Each method that checks PatchProxy first skips its own body whenever the proxy reports
 * the call as supported.
 */
@NBSInstrumented
public class NewProductListActivity extends NormalActivity implements GestureDetector.OnGestureListener,
        View.OnClickListener, ColorSizeCallback, RefreshCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    ListView productListView;
    ListView alternateListView;
    StaggeredGridView staggeredGridView;
    RelativeLayout barLayout;
    SearchResultAdapter searchResultAdapter;
    CategorySearchAdapter categorySearchAdapter;
    ProductAdapter2 waterfallAdapter;
    ProductListRequest productListRequest;
    List<String> labelList;
    LinearLayout listTopLayout;
    LinearLayout listBottomLayout;
    View listTopDivider;
    View listBottomDivider;
    public boolean needRefresh;
    boolean flingHandled;
    TranslateAnimation showAnimation;
    TranslateAnimation hideAnimation;
    LinearLayout floatingBar;
    FrameLayout quickFilterContainer;
    ProductListPresenter listPresenter;
    QuickFilterWidget quickFilterWidget;
    Context context;
    FlowLayout filterFlowLayout;
    FlowLayout floatingFilterFlowLayout;
    FlowLayout headerFilterFlowLayout;
    FrameLayout imageFilterContainer;
    private FrameLayout contentContainer;
    QuickSortPopupWindow quickSortPopup;
    private final int pageSize;
    List<BaseProductInfo> waterfallProducts;
    List<BaseProductInfo> listProducts;
    String pageSource;
    String keyword;
    boolean alternateListShown;
    boolean barEnabled;
    boolean skipPositionRestore;
    int gridStyle;
    boolean listEmpty;
    boolean gridMode;
    int currentPage;
    boolean floatingBarShown;
    String categoryId;
    boolean showTags;
    String pageName;
    boolean waterfallShown;
    boolean filterHidden;
    ArrayList<ScreenObject> expandableFilters;
    VelocityTracker velocityTracker;
    SmallCartView.Callback cartCallback;
    UiHelper.Callback uiCallback;

    static final class GridStyle {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final int TWO_COLUMN;
        public static final int WATERFALL;
        private static final int[] ALL;

        static {
            TWO_COLUMN = 1;
            WATERFALL = 2;
            ALL = new int[]{TWO_COLUMN, WATERFALL};
        }

        /**
         * Returns a copy, so callers cannot change the shared ALL array.
         */
        public static int[] values() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4261, new Class[0], int[].class);
            if (result.isSupported) {
                return (int[]) result.result;
            }
            return (int[]) ALL.clone();
        }

        protected GridStyle() {
        }
    }

    /**
     * The floating bar is shown once currentPage passes 1 and hidden otherwise. The
     * floatingBarShown flag keeps the animation from restarting on repeated calls in the same
     * state.
     */
    static void toggleFloatingBar(NewProductListActivity activity) {
        if (!PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 4141, new Class[0], void.class).isSupported) {
            if (activity.currentPage > 1) {
                if (!activity.floatingBarShown) {
                    activity.floatingBarShown = true;
                    activity.floatingBar.startAnimation(activity.showAnimation);
                    return;
                }
            } else if (activity.floatingBarShown) {
                activity.floatingBarShown = false;
                activity.floatingBar.startAnimation(activity.hideAnimation);
            }
        }
    }

    /**
     * Always returns true, so callers can use it directly as a "fling consumed" result.
     */
    static boolean markFlingHandled(NewProductListActivity activity) {
        activity.flingHandled = true;
        return true;
    }

    /**
     * The alternate list hides both product views and loads its own data. Otherwise waterfallShown
     * decides which product view is visible, and the keyword search runs again. The bottom bar is
     * updated last, after visibility has settled.
     */
    static void switchListVisibility(NewProductListActivity activity) {
        if (!PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 4117, new Class[0], void.class).isSupported) {
            activity.prepareListSwitch();
            if (activity.alternateListShown) {
                activity.productListView.setVisibility(8);
                activity.staggeredGridView.setVisibility(8);
                activity.alternateListView.setVisibility(0);
                activity.loadAlternateList();
            } else {
                activity.alternateListView.setVisibility(8);
                if (activity.waterfallShown) {
                    activity.staggeredGridView.setVisibility(0);
                    activity.productListView.setVisibility(8);
                } else {
                    activity.staggeredGridView.setVisibility(8);
                    activity.productListView.setVisibility(0);
                }
                activity.reloadWithKeyword(activity.keyword);
            }
            activity.updateBottomBar(activity.alternateListShown);
        }
    }

    static int getYVelocity(NewProductListActivity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 4122, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (activity.velocityTracker == null) {
            return 0;
        }
        // 1000 sets the unit to pixels per second. A missing tracker reports 0, meaning no
        // movement.
        activity.velocityTracker.computeCurrentVelocity(1000);
        return (int) activity.velocityTracker.getYVelocity();
    }

    static void showScreenFilters(NewProductListActivity activity, List list) {
        Object[] os = new Object[1];
        int i = 0;
        os[0] = list;
        if (!PatchProxy.proxy(os, activity, changeQuickRedirect, false, 4105, new Class[]{List.class}, void.class).isSupported) {
            // All three filter rows are cleared before any early return. A null list, or hidden
            // filters, leaves no stale cells behind.
            activity.expandableFilters.clear();
            activity.filterFlowLayout.removeAllViews();
            activity.floatingFilterFlowLayout.removeAllViews();
            activity.headerFilterFlowLayout.removeAllViews();
            if (list == null || activity.filterHidden) {
                activity.setFilterBarVisibility(8);
                return;
            }
            // Drop filters without a name
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                ScreenObject object = (ScreenObject) iterator.next();
                if (object != null && !TextUtils.isEmpty(object.name)) {
                    continue;
                }
                iterator.remove();
            }
            if (list.size() > 0) {
                activity.setFilterBarVisibility(0);
                // At most four filters are shown, matching the four equal cells computed below.
                int min = Math.min(list.size(), 4);
                FrameLayout.LayoutParams params = null;
                for (; i < min; i++) {
                    ScreenObject object = (ScreenObject) list.get(i);
                    if (params == null) {
                        // Screen width minus side margins, shared by four filter cells
                        float f1 = (CommonUtils.getScreenWidth(activity.mContext)
                                - DisplayUtil.dip2px(activity.mContext, 5.0F) * 2) / 4;
                        // A single LayoutParams instance is built once and reused for every cell
                        // in all three rows.
                        params = new FrameLayout.LayoutParams((int) f1, -1);
                    }
                    // A filter with a non-empty value list is expandable and is also recorded in
                    // expandableFilters. Any other filter gets a simple cell. Every filter is
                    // added to the header, inline and floating rows alike, so the three rows stay
                    // in sync.
                    if (object != null && object.value != null && object.value.size() > 0) {
                        activity.expandableFilters.add(object);
                        activity.addExpandableFilter(activity.headerFilterFlowLayout, object, params);
                        activity.addExpandableFilter(activity.filterFlowLayout, object, params);
                        activity.addExpandableFilter(activity.floatingFilterFlowLayout, object, params);
                    } else if (object != null) {
                        activity.addSimpleFilter(activity.headerFilterFlowLayout, object, params);
                        activity.addSimpleFilter(activity.filterFlowLayout, object, params);
                        activity.addSimpleFilter(activity.floatingFilterFlowLayout, object, params);
                    }
                }
                return;
            }
            // Reached only when every entry was dropped as null or unnamed.
            activity.setFilterBarVisibility(8);
        }
    }

    static void setBarVisible(NewProductListActivity activity, boolean z) {
        if (!PatchProxy.proxy(new Object[]{z ? (byte) 1 : (byte) 0}, activity, changeQuickRedirect, false, 4099,
                new Class[]{boolean.class}, void.class).isSupported) {
            int i = 8;
            // A show request still leaves the bar hidden unless barEnabled is set. A hide request
            // always hides it.
            if (z) {
                activity.barLayout.setVisibility(activity.barEnabled ? 0 : i);
            } else {
                activity.barLayout.setVisibility(8);
            }
            activity.updateBottomBar(activity.alternateListShown);
        }
    }

    static void showQuickFilters(NewProductListActivity activity, List list) {
        if (!PatchProxy.proxy(new Object[]{list}, activity, changeQuickRedirect, false, 4095, new Class[]{List.class}, void.class).isSupported) {
            // The container is emptied on every call, so a null or empty list leaves no quick
            // filters.
            activity.quickFilterContainer.removeAllViews();
            if (list != null && list.size() > 0) {
                activity.quickFilterWidget = new QuickFilterWidget(activity.mContext);
                activity.quickFilterWidget.setData(list);
                // Bottom divider line
                View view = new View(activity.mContext);
                // The 0.5 dp line is placed at the bottom edge (gravity 80 is Gravity.BOTTOM). It
                // is added after the widget so it draws over the widget's lower edge.
                view.setLayoutParams(new FrameLayout.LayoutParams(-1,
                        DisplayUtil.dip2px(activity.mContext, 0.5F), 80));
                view.setBackgroundColor(Color.parseColor("#dcdcdc"));
                activity.quickFilterContainer.addView(activity.quickFilterWidget);
                activity.quickFilterContainer.addView(view);
            }
        }
    }

    static void showImgFilters(NewProductListActivity activity, List list) {
        // Does nothing when the image filter container is absent.
        if (!PatchProxy.proxy(new Object[]{list}, activity, changeQuickRedirect, false, 4090, new Class[]{List.class}, void.class).isSupported
                && activity.imageFilterContainer != null) {
            // A null or empty list clears the container and hides it. Otherwise the old widget is
            // replaced by a new one.
            if (list == null || list.size() == 0) {
                activity.imageFilterContainer.removeAllViews();
                ViewUtils.setVisibility(activity.imageFilterContainer, 8);
                return;
            }
            ViewUtils.setVisibility(activity.imageFilterContainer, 0);
            activity.imageFilterContainer.removeAllViews();
            ImgFilterWidget widget = new ImgFilterWidget(activity.mContext);
            widget.setData(list);
            activity.imageFilterContainer.addView(widget);
            widget.setOnFilterClickListener(new NewProductListImgFilterListener(activity));
        }
    }

    static void startSearch(NewProductListActivity activity, String s1) {
        if (!PatchProxy.proxy(new Object[]{s1}, activity, changeQuickRedirect, false, 4130, new Class[]{String.class}, void.class).isSupported) {
            Bundle bundle = new Bundle();
            // Opens the search screen through the router, using the "all_search" action and the
            // given keyword.
            bundle.putString("action", "all_search");
            bundle.putString("keyword", s1);
            bundle.putString("filter_from", ProductListRequest.FILTER_FROM);
            UrlDispatcher.getInstance().build(activity.mContext, "search://").withBundle(bundle).navigate();
        }
    }

    /**
     * Captures the first visible position before gridMode is overwritten, because the position is
     * read from whichever view the old mode used. It is kept in single-item units so any target
     * view can convert it. For example, row 3 of the two-column list becomes item 6.
     */
    static void switchGridMode(NewProductListActivity activity, boolean gridMode) {
        if (!PatchProxy.proxy(new Object[]{gridMode ? (byte) 1 : (byte) 0}, activity, changeQuickRedirect, false, 4138,
                new Class[]{boolean.class}, void.class).isSupported) {
            // Position of the first visible product, measured in single items
            int intValue;
            if (!activity.skipPositionRestore) {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 4131, new Class[0],
                        int.class);
                if (result.isSupported) {
                    intValue = (Integer) result.result;
                } else if (activity.listEmpty) {
                    intValue = 0;
                } else if (activity.gridMode) {
                    // gridStyle must be 1 or 2 (GridStyle values), because VALUES is indexed by
                    // gridStyle - 1 and any other value is out of range.
                    switch (GridStyleSwitchMap.VALUES[activity.gridStyle - 1]) {
                        case 1:
                            // Two products per row
                            intValue = activity.productListView.getFirstVisiblePosition() << 1;
                            break;
                        case 2:
                            intValue = activity.staggeredGridView.getFirstVisiblePosition();
                            if (intValue != 0) {
                                // Header views are added only when the grid is scrolled. At the
                                // top the position stays 0, so restoring does not skip past the
                                // headers.
                                intValue += activity.staggeredGridView.getHeaderViewsCount();
                            }
                            break;
                        default:
                            intValue = 0;
                            break;
                    }
                } else {
                    intValue = activity.productListView.getFirstVisiblePosition();
                }
            } else {
                // When position restore is skipped, the newly shown view starts at the top.
                intValue = 0;
            }
            // Everything below depends on the new mode. Each branch creates the adapter that the
            // configuration block further down dereferences, so a new branch must create its own
            // adapter first.
            activity.gridMode = gridMode;
            if (activity.gridMode) {
                switch (GridStyleSwitchMap.VALUES[activity.gridStyle - 1]) {
                    case 1:
                        {
                            activity.hideWaterfall();
                            activity.showListViews();
                            activity.categorySearchAdapter = new CategorySearchAdapter(activity.context, activity.pageName);
                            CategorySearchAdapter categoryAdapter = activity.categorySearchAdapter;
                            List<CategorySearchResultModel> list = activity.listPresenter.getCategoryResults();
                            if (!PatchProxy.proxy(new Object[]{list}, categoryAdapter, CategorySearchAdapter.changeQuickRedirect, false, 187,
                                    new Class[]{List.class}, void.class).isSupported) {
                                categoryAdapter.dataList = list;
                                categoryAdapter.notifyDataSetChanged();
                            }
                            activity.categorySearchAdapter.requestInfo = activity.productListRequest.requestInfo;
                            activity.categorySearchAdapter.setOnItemActionListener(new NewProductListCategoryItemListener(activity));
                            activity.productListView.setAdapter(activity.categorySearchAdapter);
                            // Converts the single-item position back to a two-column row. Item 6
                            // gives (6 + 1) / 2 = 3, and item 5 also gives 3, because the odd
                            // position is rounded up.
                            activity.productListView.setSelection((intValue + 1) / 2);
                            break;
                        }
                    case 2:
                        // Drops the list adapters so only the waterfall holds product data while
                        // it is shown. The adapter block below therefore must not touch
                        // searchResultAdapter or categorySearchAdapter in this style.
                        if (!PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 4132, new Class[0], void.class).isSupported) {
                            ViewUtils.hide(activity.productListView);
                            activity.productListView.setAdapter(null);
                            activity.searchResultAdapter = null;
                            activity.categorySearchAdapter = null;
                        }
                        if (!PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 4135, new Class[0], void.class).isSupported) {
                            activity.waterfallShown = true;
                            activity.staggeredGridView.setVisibility(0);
                            activity.listTopLayout.setVisibility(8);
                            activity.listBottomLayout.setVisibility(8);
                            activity.listTopDivider.setVisibility(8);
                            activity.listBottomDivider.setVisibility(8);
                        }
                        activity.waterfallAdapter = new ProductAdapter2(activity.context, activity.pageName);
                        activity.waterfallAdapter.setProducts(activity.waterfallProducts);
                        activity.waterfallAdapter.setLabelList(activity.labelList);
                        activity.waterfallAdapter.requestInfo = activity.productListRequest.requestInfo;
                        activity.waterfallAdapter.setOnItemActionListener(new NewProductListWaterfallItemListener(activity));
                        activity.staggeredGridView.setAdapter(activity.waterfallAdapter);
                        // The stored position already includes the waterfall header count added
                        // above.
                        activity.staggeredGridView.setSelection(intValue);
                        break;
                    default:
                        break;
                }
            } else {
                activity.hideWaterfall();
                activity.showListViews();
                activity.searchResultAdapter = new SearchResultAdapter(activity.context, activity.pageName);
                SearchResultAdapter listAdapter = activity.searchResultAdapter;
                List<BaseProductInfo> products = activity.listProducts;
                if (!PatchProxy.proxy(new Object[]{products}, listAdapter, SearchResultAdapter.changeQuickRedirect, false, 1042,
                        new Class[]{List.class}, void.class).isSupported) {
                    listAdapter.dataList = products;
                    listAdapter.notifyDataSetChanged();
                }
                activity.searchResultAdapter.setRequestInfo(activity.productListRequest.requestInfo);
                activity.searchResultAdapter.setOnItemActionListener(new NewProductListItemListener(activity));
                activity.productListView.setAdapter(activity.searchResultAdapter);
                activity.productListView.setSelection(intValue);
            }
            // Copies the page source, keyword, category id and tag flag onto the adapter created
            // above. An empty keyword or category id is not passed on, so the adapter keeps its
            // own default for it.
            if (!PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 4136, new Class[0], void.class).isSupported) {
                if (activity.gridMode) {
                    switch (GridStyleSwitchMap.VALUES[activity.gridStyle - 1]) {
                        case 1:
                            activity.categorySearchAdapter.setPageSource(activity.pageSource);
                            if (!TextUtils.isEmpty(activity.keyword)) {
                                activity.categorySearchAdapter.setKeyword(activity.keyword);
                            }
                            if (!TextUtils.isEmpty(activity.categoryId)) {
                                activity.categorySearchAdapter.setCategoryId(activity.categoryId);
                            }
                            if (activity.showTags) {
                                activity.categorySearchAdapter.enableTags();
                                return;
                            }
                            break;
                        case 2:
                            activity.waterfallAdapter.setPageSource(activity.pageSource);
                            if (!TextUtils.isEmpty(activity.keyword)) {
                                activity.waterfallAdapter.setKeyword(activity.keyword);
                            }
                            if (!TextUtils.isEmpty(activity.categoryId)) {
                                activity.waterfallAdapter.setCategoryId(activity.categoryId);
                            }
                            if (activity.showTags) {
                                activity.waterfallAdapter.enableTags();
                            }
                            break;
                        default:
                            break;
                    }
                    return;
                }
                activity.searchResultAdapter.setPageSource(activity.pageSource);
                if (!TextUtils.isEmpty(activity.keyword)) {
                    activity.searchResultAdapter.setKeyword(activity.keyword);
                }
                if (!TextUtils.isEmpty(activity.categoryId)) {
                    activity.searchResultAdapter.setCategoryId(activity.categoryId);
                }
                if (activity.showTags) {
                    activity.searchResultAdapter.enableTags();
                }
            }
        }
    }
}
