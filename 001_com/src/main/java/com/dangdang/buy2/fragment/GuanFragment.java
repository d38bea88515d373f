/*
 * Shows one page id as a six-span grid of floor components. onViewCreated wires the views and grid
 * and calls loadFirstPage, whose request result goes to a GuanCallbackDefault; the presenter is
 * built with this fragment as its GuanPanelListener and hands rows back through methods such as
 * setData, showGuanList and onGuanUpdate. Component requests arrive as EventBus events between
 * onStart and onStop. They are dropped while the fragment is paused or hidden, and otherwise
 * dispatched to the load methods. Most floor loaders pass the first visible position and its top
 * offset into their callbacks so the scroll can be restored. GuanFragment$4 and GuanTabHandler
 * share the package-private fields.
 */
package com.dangdang.buy2.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.GuanAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.guan.GuanPresenter;
import com.dangdang.buy2.guan.callback.GuanActionListener;
import com.dangdang.buy2.guan.callback.GuanPanelListener;
import com.dangdang.buy2.model.GuanEvent;
import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.buy2.widget.AuctionNavigationView;
import com.dangdang.buy2.widget.lottie.LottieErrorView;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.pulltorefresh.MainPtrFrameLayout;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.helper.GuanItemDecoration;
import com.dangdang.helper.GuanSpanSizeLookup;
import com.dangdang.request.BangProductListRequest2;
import com.dangdang.request.BangTabRequest2;
import com.dangdang.request.BookBangRequest;
import com.dangdang.request.CategoryListRequest;
import com.dangdang.request.RecommendNewRoute;
import com.dangdang.request.GuanGuessResponse;
import com.dangdang.request.GuanListRequest;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class GuanFragment extends Fragment implements View.OnClickListener, GuanPanelListener {

    /**
     * Patch redirect consulted by each PatchProxy.proxy call; when a call reports isSupported the
     * patched code has run and the method returns without its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    ImageButton topButton; // 置顶按钮
    MainPtrFrameLayout refreshLayout; // 刷新布局
    RecyclerView recyclerView;
    TabLayout tabLayout;
    View bangTabTopView;
    View loadingView;
    AuctionNavigationView auctionNavView; // 竞拍二级菜单

    /**
     * Created in onCreate and nulled in onDestroy.
     */
    GuanActionListener presenter;
    /**
     * Created only when null in onViewCreated and not cleared in onDestroy, so its items outlive a
     * re-created view.
     */
    GuanAdapter adapter;
    /**
     * Six-span grid; null after onDestroy. The load methods use it without a null check.
     */
    GridLayoutManager gridLayoutManager;
    /**
     * Screen height in pixels; the back-to-top button shows once scrollOffset exceeds it.
     */
    int topThreshold; // 回顶部显示阈值
    int titleViewHeight; // 标题栏高度
    /**
     * Written by the scroll listener and reset to 0 by the back-to-top click.
     */
    int scrollOffset; // 滚动距离

    /**
     * Source of the current tabs; the scroll listener compares it by reference to decide whether
     * to rebuild them.
     */
    GuanInfo parentInfo = null; // Tab
    /**
     * Set together with hasRecommend by onGuanRemove and read in onFloorsLoaded.
     */
    GuanInfo recommendInfo = null;
    /**
     * Furthest-positioned "178" row seen at scroll idle; logged in onPause.
     */
    GuanInfo lastRequestInfo = null;
    GuanInfo navParentInfo = null; // 导航parent
    /**
     * Last info passed to loadCategoryProducts, recorded even when a load-more call then returns
     * early.
     */
    GuanInfo currentInfo = null;
    GuanInfo footerInfo = new GuanInfo(); // Footer
    /**
     * Not read or written by any method here.
     */
    List<GuanInfo> infoList = new ArrayList<>();

    /**
     * Reset to 1 for every category product request that is not a load-more.
     */
    int pageNum = 1; // 默认页码
    boolean isHomePage = false; // 首页
    boolean isDestroyed = false;
    boolean hasRecommend = false;
    /**
     * Set by the scroll listener when the last row is reached, which blocks further load-more
     * scheduling.
     */
    boolean loadingMore = false;
    /**
     * A load-more category request proceeds only while this is true.
     */
    boolean loadingLocked = false;
    /**
     * Recomputed by setData from the last row of each non-empty list.
     */
    boolean footerVisible = false; // 显示Footer
    /**
     * Set by onGuanClick; enables the half-title bounce in the scroll listener.
     */
    boolean scrolledFlag = false;

    OffsetListener offsetListener;
    Handler handler = new GuanTabHandler(this);
    private ActionListener actionListener;
    private String pageId;
    /**
     * isPaused and isVisibleToUser gate both EventBus handlers. isVisibleToUser starts true, so a
     * fragment that never receives a visibility hint still handles events.
     */
    private boolean isPaused = false;
    private boolean isVisibleToUser = true;
    /**
     * Built with the fragment at construction and attached in onViewCreated.
     */
    private RecyclerView.OnScrollListener scrollListener = new GuanFragment$4(this);
    TabLayout.OnTabSelectedListener tabSelectedListener = new GuanTabSelectListener(this);

    /**
     * Arguments go into a Bundle under "page_id" and "page_home" and are read back in onCreate, so
     * they survive the framework re-creating the fragment.
     */
    public static GuanFragment newInstance(final String pageId, boolean isHomePage) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pageId, new Byte(isHomePage ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 10777, new Class[]{String.class, Boolean.TYPE}, GuanFragment.class);
        if (result.isSupported) {
            return (GuanFragment) result.result;
        }
        GuanFragment fragment = new GuanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("page_id", pageId);
        bundle.putBoolean("page_home", isHomePage);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Every exit path must end the trace with fragmentOnCreateEnd, including the patched early
        // return.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10778, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            pageId = bundle.getString("page_id");
            isHomePage = bundle.getBoolean("page_home");
        }
        // Uses the screen height as the back-to-top threshold, so the button waits for one full
        // screen of scrolling.
        topThreshold = CommonUtils.getScreenHeight(getContext());
        titleViewHeight = getResources().getDimensionPixelOffset(R.dimen.shop_title_view_height);
        // The presenter must exist before onViewCreated, because loadFirstPage leads to
        // onFloorsLoaded, which calls it.
        presenter = new GuanPresenter(this);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.fragment.GuanFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 10779, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.GuanFragment");
            return view;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_guan, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.GuanFragment");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 10780, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        topButton = view.findViewById(R.id.guan_top_img_btn);
        refreshLayout = view.findViewById(R.id.refresh_frame);
        recyclerView = view.findViewById(R.id.guan_rv);
        tabLayout = view.findViewById(R.id.guan_tab_layout);
        bangTabTopView = view.findViewById(R.id.guan_bang_tab_top_view);
        loadingView = view.findViewById(R.id.inside_loading_view);
        auctionNavView = view.findViewById(R.id.auction_nav_view);
        topButton.setOnClickListener(this);
        loadingView.setOnClickListener(this);
        // With no item animator, notifyItemChanged in onGuanUpdate and inserts in showGuanList
        // rebind rows in place without animation.
        recyclerView.setItemAnimator(null);
        recyclerView.addOnScrollListener(scrollListener);
        refreshLayout.disableWhenHorizontalMove(true);
        refreshLayout.setPtrHandler(setPtrHandler());
        auctionNavView.setNavigationListener(navListener);
        // The existing adapter is reused, so rows already loaded stay when the view is re-created.
        if (adapter == null) {
            adapter = new GuanAdapter(getContext());
        }
        footerInfo.itemViewType = "dd_item_guan_footer";
        // The grid has six spans; GuanSpanSizeLookup, reading the adapter, decides how many spans
        // each row takes.
        gridLayoutManager = new GridLayoutManager(getContext(), 6);
        gridLayoutManager.setSpanSizeLookup(new GuanSpanSizeLookup(adapter));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new GuanItemDecoration(getContext(), adapter));
        recyclerView.setAdapter(adapter);
        // Called last because it needs loadingView, the adapter and the layout manager set above.
        loadFirstPage();
    }

    /**
     * 首次加载数据
     */
    final void loadFirstPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10781, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The home page shows its own inline loading view, while other pages use the request's
        // loading indicator set below; exactly one of the two is used.
        loadingView.setVisibility(isHomePage ? View.VISIBLE : View.GONE);
        RecommendNewRoute request = new RecommendNewRoute(getContext(), pageId);
        request.setShowToast(false);
        request.setShowLoading(!isHomePage);
        request.setPageNo(Integer.toString(pageNum));
        request.asyncJsonRequest(new GuanCallbackDefault(this, request));
    }

    /**
     * 楼层数据加载完成
     */
    final void onFloorsLoaded(List list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 10782, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The presenter handles the floors first. Afterwards, if onGuanRemove registered a
        // recommend block, one of its categories is loaded.
        presenter.onGuanListLoaded(list);
        if (hasRecommend && recommendInfo != null) {
            List<GuanInfo> items = recommendInfo.items;
            if (items != null && items.size() > 0) {
                // Picks the first child of the first item when it has children, otherwise the
                // first item itself. Example: items [A(children [A1, A2]), B] loads A1; items
                // [A(no children)] loads A.
                List<GuanInfo> subItems = items.get(0).items;
                if (subItems != null && subItems.size() > 0) {
                    loadCategoryProducts(subItems.get(0), false);
                    return;
                }
                loadCategoryProducts(items.get(0), false);
            }
        }
    }

    /**
     * 创建下拉刷新处理器
     */
    PtrHandler setPtrHandler() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10783, new Class[0], PtrHandler.class);
        if (result.isSupported) {
            return (PtrHandler) result.result;
        }
        return new GuanPullRefreshHandler(this);
    }

    /**
     * 设置Tab列表
     */
    final void setParent(final GuanInfo info) {
        // A null info, or one with no items, leaves the current tabs untouched.
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 10784, new Class[]{GuanInfo.class}, Void.TYPE).isSupported || info == null) {
            return;
        }
        List<GuanInfo> list = info.items;
        if (list == null || list.isEmpty()) {
            return;
        }
        // Tabs are rebuilt from scratch, one per item in list order, labelled with categoryName.
        tabLayout.removeAllTabs();
        for (GuanInfo cateInfo : list) {
            tabLayout.addTab(tabLayout.newTab().setText(cateInfo.categoryName));
        }
    }

    /**
     * 隐藏头部组件
     */
    final void hideHeaderViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10785, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (adapter == null) {
            return;
        }
        // The bars stay only while the first visible row is the component that owns them:
        // "453"/"482"/"493"/"494" for the tab bar and "534" for the auction bar.
        int firstPosition = gridLayoutManager.findFirstVisibleItemPosition();
        if (firstPosition >= 0 && firstPosition < adapter.getItemCount()) {
            GuanInfo info = (GuanInfo) adapter.getItem(firstPosition);
            if (!"453".equals(info.componentId) &&
                    !"482".equals(info.componentId) &&
                    !"493".equals(info.componentId) &&
                    !"494".equals(info.componentId)) {
                bangTabTopView.setVisibility(View.GONE);
            }
            if (!"534".equals(info.componentId)) {
                auctionNavView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A field initializer, so it is ready before onViewCreated passes it to auctionNavView.
     */
    private AuctionNavigationView.NavigationListener navListener = new GuanAuctionNavigationListener(this);

    private void loadCategoryProducts(GuanInfo guanInfo, boolean loadMore) {
        if (PatchProxy.proxy(new Object[]{guanInfo, new Byte(loadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10786, new Class[]{GuanInfo.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null info is ignored without touching currentInfo or pageNum.
        if (guanInfo == null) {
            return;
        }
        currentInfo = guanInfo;
        // A load-more call needs loadingLocked to be true; a fresh load (loadMore false) always
        // proceeds.
        if (loadMore && !loadingLocked) {
            return;
        }
        // A fresh load restarts at page 1, and load-more keeps the current pageNum.
        if (!loadMore) {
            pageNum = 1;
        }
        GuanListRequest request = new GuanListRequest(getContext(), pageId, guanInfo.categoryId, pageNum);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(new GuanAdProductCallback(this, request, loadMore, guanInfo));
    }

    final void loadMoreCategoryProducts(GuanInfo info) {
        loadCategoryProducts(info, true);
    }

    /**
     * 刷新分组数据
     */
    final void loadFloorProducts(GuanInfo guanInfo, boolean update, boolean showLoading) {
        if (PatchProxy.proxy(new Object[]{guanInfo, new Byte(update ? (byte) 1 : (byte) 0), new Byte(showLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10787, new Class[]{GuanInfo.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // If nothing is visible, position is -1, findViewByPosition returns null and offset is 0;
        // onScrollChanged later ignores a negative position. The same capture is used in the
        // methods below.
        int position = gridLayoutManager.findFirstVisibleItemPosition();
        View child = gridLayoutManager.findViewByPosition(position);
        int offset = child != null ? child.getTop() : 0;
        // Always requests page 1 with the reduced page size, whatever rows were shown before.
        BangProductListRequest2 request = new BangProductListRequest2(getContext(), guanInfo.categoryId, "", 1, guanInfo.productType);
        request.setShowToast(false);
        request.setShowLoading(showLoading);
        request.useReducedPageSize();
        request.asyncJsonRequest(new GuanTopSearchCallback(this, request, guanInfo, update, position, offset));
    }

    final void refreshFloorProducts(GuanInfo info) {
        loadFloorProducts(info, true, true);
    }

    /**
     * 加载分组列表
     */
    final void loadCategoryList(GuanInfo info, boolean update) {
        if (PatchProxy.proxy(new Object[]{info, new Byte(update ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10788, new Class[]{GuanInfo.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int position = gridLayoutManager.findFirstVisibleItemPosition();
        View child = gridLayoutManager.findViewByPosition(position);
        int offset = child != null ? child.getTop() : 0;
        String bangName = info.categoryType;
        BookBangRequest request = new BookBangRequest(getContext());
        request.setShowLoading(true);
        request.setShowToast(false);
        request.setBangName(bangName);
        request.setCatPath(info.categoryId);
        request.setTimeRegion(info.timeRegion);
        // The children flag is 1 when the bang name contains "tongshu": "tongshu_age" gives 1,
        // while "bestsell" or an empty name gives 0.
        request.setChildrenFlag(!TextUtils.isEmpty(bangName) && bangName.contains("tongshu") ? 1 : 0);
        request.setPage(1);
        request.asyncJsonRequest(new GuanChildProductCallback(this, request, info, update, position, offset));
    }

    final void refreshCategoryList(GuanInfo info) {
        loadCategoryList(info, true);
    }

    /**
     * 加载分组价格数据
     */
    final void loadPriceFilteredProducts(GuanInfo info, boolean update, boolean showLoading) {
        if (PatchProxy.proxy(new Object[]{info, new Byte(update ? (byte) 1 : (byte) 0), new Byte(showLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10789, new Class[]{GuanInfo.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int position = gridLayoutManager.findFirstVisibleItemPosition();
        View child = gridLayoutManager.findViewByPosition(position);
        int offset = child != null ? child.getTop() : 0;
        BangTabRequest2 request = new BangTabRequest2(getContext(), info.categoryType, info.categoryId, info.productPrice, info.isChildren);
        request.setShowToast(false);
        request.setShowLoading(showLoading);
        request.asyncRequest(new GuanSubListCallback(this, request, info, update, position, offset), true);
    }

    final void refreshPriceFilteredProducts(GuanInfo info) {
        loadPriceFilteredProducts(info, true, true);
    }

    /**
     * 加载分类页面列表
     */
    final void loadCategoryPage(GuanInfo guanInfo, boolean update, int position, int offset, boolean showLoading, boolean force) {
        if (PatchProxy.proxy(new Object[]{guanInfo, new Byte(update ? (byte) 1 : (byte) 0), new Integer(position), new Integer(offset), new Byte(showLoading ? (byte) 1 : (byte) 0), new Byte(force ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10790, new Class[]{GuanInfo.class, Boolean.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String bangName = guanInfo.categoryType;
        BookBangRequest request = new BookBangRequest(getContext());
        request.setShowLoading(showLoading);
        request.setShowToast(false);
        request.setBangName(bangName);
        request.setTabCate(guanInfo.categoryTab);
        request.setPriceRegion(guanInfo.productPrice);
        request.setTimeRegion(guanInfo.timeRegion);
        request.setCatPath(guanInfo.categoryId);
        // Compares the isChildren string with "1", unlike loadCategoryList, which tests the bang
        // name.
        request.setChildrenFlag("1".equals(guanInfo.isChildren) ? 1 : 0);
        // A forced load fetches the page stored in guanInfo.position, and a normal load fetches
        // page 1. Example: force with position 3 requests page 3.
        request.setPage(force ? guanInfo.position : 1);
        request.enableChildrenMode();
        request.asyncJsonRequest(new GuanSubTabCallback(this, request, guanInfo, force, update, position, offset));
    }

    final void reloadCategoryPage(GuanInfo info, boolean update, int position, int offset, boolean showLoading) {
        loadCategoryPage(info, update, position, offset, showLoading, false);
    }

    /**
     * 加载子分类头部
     */
    final void loadSubCategoryHeader(GuanInfo info, boolean update, boolean showLoading) {
        if (PatchProxy.proxy(new Object[]{info, new Byte(update ? (byte) 1 : (byte) 0), new Byte(showLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10791, new Class[]{GuanInfo.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int position = gridLayoutManager.findFirstVisibleItemPosition();
        View child = gridLayoutManager.findViewByPosition(position);
        int offset = child != null ? child.getTop() : 0;
        CategoryListRequest request = new CategoryListRequest(getContext(), info.categoryId);
        request.setShowLoading(showLoading);
        request.setShowToast(false);
        // showLoading is also handed to the callback, along with the captured scroll position.
        request.asyncJsonRequest(new GuanAllTabCallback(this, request, info, update, position, offset, showLoading));
    }

    final void refreshSubCategoryHeader(GuanInfo info) {
        loadSubCategoryHeader(info, true, true);
    }

    /**
     * 加载子分类列表
     */
    final void loadSubCategories(GuanInfo info, boolean update, int position, int offset, boolean showLoading, boolean force) {
        if (PatchProxy.proxy(new Object[]{info, new Byte(update ? (byte) 1 : (byte) 0), new Integer(position), new Integer(offset), new Byte(showLoading ? (byte) 1 : (byte) 0), new Byte(force ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10792, new Class[]{GuanInfo.class, Boolean.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        CategoryListRequest request = new CategoryListRequest(getContext(), info.categoryId);
        request.setShowLoading(showLoading);
        request.setShowToast(false);
        // Uses the same page rule as loadCategoryPage: a forced call requests info.position,
        // otherwise page 1.
        request.setPage(force ? info.position : 1);
        request.asyncJsonRequest(new GuanChildCallback(this, request, info, force, update, position, offset));
    }

    final void reloadSubCategories(GuanInfo info, boolean update, int position, int offset, boolean showLoading) {
        loadSubCategories(info, update, position, offset, showLoading, false);
    }

    /**
     * 加载组件数据
     *
     * @param info       组件信息
     * @param update     刷新数据
     * @param showLoading 显示菊花
     */
    final void loadFloorData(GuanInfo info, boolean update, boolean showLoading) {
        if (PatchProxy.proxy(new Object[]{info, new Byte(update ? (byte) 1 : (byte) 0), new Byte(showLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10793, new Class[]{GuanInfo.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int position = gridLayoutManager.findFirstVisibleItemPosition();
        View child = gridLayoutManager.findViewByPosition(position);
        int offset = child != null ? child.getTop() : 0;
        GuanGuessResponse request = new GuanGuessResponse(getContext(), info.categoryId);
        request.setShowLoading(showLoading);
        request.setShowToast(false);
        request.setProductNums(String.valueOf(info.productNums));
        request.setParentInfo(info.parentInfo);
        request.setComponentId(info.componentId);
        request.setModelName(info.modelName);
        request.setCategoryType(info.categoryType);
        request.setFloorIdentification(info.floorIdentification);
        // buildParams runs after every setter, so any new request field must be set above it.
        request.buildParams();
        request.asyncJsonRequest(new GuanGuessCallback(this, request, showLoading, info, update, position, offset));
    }

    final void refreshFloorData(GuanInfo info) {
        loadFloorData(info, true, true);
    }

    /**
     * 滑到底部的Footer时加载下一页
     */
    final void loadFooterNextPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10794, new Class[0], Void.TYPE).isSupported
                || gridLayoutManager == null) {
            return;
        }
        int lastPosition = gridLayoutManager.findLastVisibleItemPosition();
        // Only the last visible row matters. It must be a "494" "index-sanheyi" footer row;
        // anything else does nothing.
        if (lastPosition > 0 && lastPosition < adapter.getItemCount()) {
            GuanInfo info = (GuanInfo) adapter.getItem(lastPosition);
            if ("494".equals(info.componentId) && "index-sanheyi".equals(info.modelName)
                    && "dd_item_guan_footer".equals(info.itemViewType)) {
                String categoryType = info.categoryType;
                if (info.subInfo != null) {
                    // 每页10条，超过总页数不再加载
                    int pages = info.productNums / 10;
                    // Ten products per page, rounded up. Example: productNums 25 gives 25 / 10 = 2
                    // with remainder 5, so pageCount 3; position 4 > 3 stops, and position 3 still
                    // loads. This check only runs when subInfo is set.
                    int pageCount = info.productNums % 10 > 0 ? pages + 1 : pages;
                    if (info.position > pageCount) {
                        return;
                    }
                }
                if ("category".equals(info.categoryType)) {
                    // force true makes the request use info.position as its page. Position 0 and
                    // offset 0 are passed and no loading is shown, so the scroll is not moved.
                    loadSubCategories(info, false, 0, 0, false, true);
                    return;
                }
                if ("bestsell".equals(categoryType) || "newhotsell".equals(categoryType)
                        || "NewFiveStars".equals(categoryType) || "NewSoaring".equals(categoryType)
                        || "tongshu".equals(categoryType) || "tongshu_new".equals(categoryType)
                        || "tongshu_age".equals(categoryType) || "tongshu_price".equals(categoryType)) {
                    // Only the listed ranking types page further; any other categoryType does
                    // nothing.
                    loadCategoryPage(info, false, 0, 0, false, true);
                }
            }
        }
    }

    /**
     * 显示网络错误页
     */
    final void showNetworkError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10795, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View view = getView();
        if (view == null) {
            return;
        }
        View errorLayout = view.findViewById(R.id.loading_error_layout);
        // A LottieErrorView gets the animated network error and a retry listener; any other layout
        // has its text, image and retry button filled in directly.
        if (errorLayout instanceof LottieErrorView) {
            errorLayout.setVisibility(View.VISIBLE);
            LottieErrorView errorView = (LottieErrorView) errorLayout;
            errorView.showError(R.string.lottie_text_network_error, R.drawable.loading_network_unable, true, false);
            errorView.setListener(new GuanRetryAnimationListener(this));
            return;
        }
        if (errorLayout != null) {
            errorLayout.findViewById(R.id.loading_error_layout).setVisibility(View.VISIBLE);
            ((TextView) errorLayout.findViewById(R.id.loading_error_text)).setText(R.string.network_unable);
            ((ImageView) errorLayout.findViewById(R.id.loading_image))
                    .setImageResource(R.drawable.loading_network_unable);
            errorLayout.findViewById(R.id.loading_error_btn).setVisibility(View.VISIBLE);
            errorLayout.findViewById(R.id.loading_error_btn).setOnClickListener(new GuanRetryClickListener(this));
        }
    }

    /**
     * 隐藏错误页
     */
    final void hideErrorView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10796, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View view = getView();
        if (view != null) {
            View errorLayout = view.findViewById(R.id.loading_error_layout);
            if (errorLayout != null) {
                errorLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 组件事件分发
     */
    public void onEventMainThread(GuanInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 10797, new Class[]{GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Events that arrive while the fragment is hidden or paused are dropped, not queued.
        if (!isVisibleToUser || isPaused) {
            return;
        }
        if (info == null) {
            return;
        }
        // One branch per component id; any other id is ignored. For "482" the loader shows
        // progress unless info.position is 0.
        if ("216".equals(info.componentId)) {
            loadCategoryProducts(info, false);
        } else if ("453".equals(info.componentId)) {
            loadCategoryList(info, false);
        } else if ("482".equals(info.componentId)) {
            loadFloorProducts(info, false, info.position != 0);
        } else if ("483".equals(info.componentId)) {
            loadFloorProducts(info, false, false);
        } else if ("484".equals(info.componentId)) {
            presenter.onGuanHide(getContext(), info);
        } else if ("525".equals(info.componentId)) {
            presenter.onGuanShow(getContext(), info);
        } else if ("533".equals(info.componentId)) {
            presenter.onGuanInfoClick(getContext(), info);
        }
    }

    /**
     * 通用事件分发
     */
    public void onEventMainThread(GuanEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 10798, new Class[]{GuanEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!isVisibleToUser || isPaused) {
            return;
        }
        // Goes on only when both the event and its info are non-null.
        if ((event == null || event.info == null) == false) {
            GuanInfo info = event.info;
            if ("493".equals(info.componentId) || "494".equals(info.componentId)) {
                // msg 0 selects the loader by categoryType and showSubTab, and msg 1 always
                // reloads the list part; other msg values are ignored.
                if ("index-sanheyi".equals(info.modelName)) { // 只处理三合一组件
                    if (event.msg == 0) {
                        if ("cainixihuan".equals(info.categoryType)) {
                            loadFloorData(info, false, event.showLoading);
                        } else if ("category".equals(info.categoryType)) {
                            if (info.showSubTab) {
                                loadSubCategoryHeader(info, false, event.showLoading);
                            } else {
                                // The current first row and its top are captured here because
                                // loadSubCategories and loadCategoryPage take them as arguments
                                // instead of reading them.
                                int position = gridLayoutManager.findFirstVisibleItemPosition();
                                View child = gridLayoutManager.findViewByPosition(position);
                                int offset = child != null ? child.getTop() : 0;
                                loadSubCategories(info, false, position, offset, event.showLoading, false);
                            }
                        } else {
                            if (info.showSubTab) {
                                loadPriceFilteredProducts(info, false, event.showLoading);
                            } else {
                                int position = gridLayoutManager.findFirstVisibleItemPosition();
                                View child = gridLayoutManager.findViewByPosition(position);
                                int offset = child != null ? child.getTop() : 0;
                                loadCategoryPage(info, false, position, offset, event.showLoading, false);
                            }
                        }
                    } else if (event.msg == 1) {
                        int position = gridLayoutManager.findFirstVisibleItemPosition();
                        View child = gridLayoutManager.findViewByPosition(position);
                        int offset = child != null ? child.getTop() : 0;
                        if ("category".equals(info.categoryType)) {
                            loadSubCategories(info, false, position, offset, event.showLoading, false);
                        } else {
                            // For msg 1, a non-category reload always shows loading, ignoring
                            // event.showLoading.
                            loadCategoryPage(info, false, position, offset, true, false);
                        }
                    }
                }
            } else if ("534".equals(info.componentId)) {
                int position = gridLayoutManager.findFirstVisibleItemPosition();
                View child = gridLayoutManager.findViewByPosition(position);
                int offset = child != null ? child.getTop() : 0;
                // The event carries the captured scroll position to the presenter so it can be
                // restored later.
                event.position = position;
                event.offset = offset;
                presenter.onGuanEvent(getContext(), event);
            }
        }
    }

    /**
     * 回顶部事件
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10805, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (v == topButton) {
            // The offset is reset and the bars hidden at once, because scrollToPosition jumps
            // without a smooth scroll.
            scrollOffset = 0;
            topButton.setVisibility(View.GONE);
            bangTabTopView.setVisibility(View.GONE);
            auctionNavView.setVisibility(View.GONE);
            recyclerView.scrollToPosition(0);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void setOffsetListener(OffsetListener listener) {
        this.offsetListener = listener;
    }

    public final void setActionListener(final ActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10799, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // Kept for the EventBus handlers, which drop events while this is false.
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.fragment.GuanFragment");
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10800, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.fragment.GuanFragment");
            return;
        }
        super.onStart();
        // Registering again while already registered would throw, so the check keeps repeated
        // onStart calls safe; onStop unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.fragment.GuanFragment");
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.fragment.GuanFragment");
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10801, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.fragment.GuanFragment");
            return;
        }
        super.onResume();
        isPaused = false;
        // Also clears isDestroyed, so the flag reflects only the latest lifecycle state.
        isDestroyed = false;
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.fragment.GuanFragment");
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10802, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        isPaused = true;
        // Logs only when the furthest "178" row has a non-empty request id. The position is logged
        // 1-based, so position 0 is written as "position=1".
        if (lastRequestInfo != null && !TextUtils.isEmpty(lastRequestInfo.request_id)) {
            StringBuilder sb = new StringBuilder();
            sb.append("requestid=").append(lastRequestInfo.request_id);
            sb.append("#model_name=").append("mb_hall_guess");
            sb.append("#pid=").append(lastRequestInfo.productId);
            sb.append("#position=").append(lastRequestInfo.position + 1);
            DebugLog.logEventDetailed(getContext(), 1201, 6547, "", "", 0, sb.toString());
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10803, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10804, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        isDestroyed = true;
        if (recyclerView != null) {
            // Detaches the adapter, which stays in its field, from the old RecyclerView before the
            // view references are dropped.
            recyclerView.setAdapter(null);
        }
        presenter = null;
        topButton = null;
        recyclerView = null;
        refreshLayout = null;
        tabLayout = null;
        auctionNavView = null;
        bangTabTopView = null;
        loadingView = null;
        // The load methods dereference gridLayoutManager directly, so they are valid only before
        // this point.
        gridLayoutManager = null;
        presenter = null;
    }

    /**
     * Adapter控制逻辑
     */
    @Override
    public final void setData(List<GuanInfo> dataList) {
        if (PatchProxy.proxy(new Object[]{dataList}, this, changeQuickRedirect, false, 10806, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Replaces every adapter row with dataList.
        adapter.clear();
        adapter.addAll(dataList);
        // Footer控制逻辑
        int size = dataList.size();
        // footerVisible is true only when the last row is a "494" "index-sanheyi" component; an
        // empty list keeps the previous value.
        if (size > 0) {
            GuanInfo info = dataList.get(size - 1);
            footerVisible = info != null && "494".equals(info.componentId) && "index-sanheyi".equals(info.modelName);
        }
    }

    @Override
    public final void setTitle(final String pageId) {
        if (PatchProxy.proxy(new Object[]{pageId}, this, changeQuickRedirect, false, 10807, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each forward below is skipped while no ActionListener is set.
        if (actionListener != null) {
            actionListener.onPageIdChanged(pageId);
        }
    }

    @Override
    public final void select(final GuanInfo mainInfo) {
        if (PatchProxy.proxy(new Object[]{mainInfo}, this, changeQuickRedirect, false, 10808, new Class[]{GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (actionListener != null) {
            actionListener.onItemSelected(mainInfo);
        }
    }

    @Override
    public final void onGuanClick(GuanInfo guanInfo) {
        if (PatchProxy.proxy(new Object[]{guanInfo}, this, changeQuickRedirect, false, 10809, new Class[]{GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Enables the half-title bounce in the scroll listener from now on.
        scrolledFlag = true;
        if (actionListener != null) {
            actionListener.onItemExposed(guanInfo);
        }
    }

    @Override
    public final void onGuanExpose(GuanInfo guanInfo) {
        if (PatchProxy.proxy(new Object[]{guanInfo}, this, changeQuickRedirect, false, 10810, new Class[]{GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (actionListener != null) {
            actionListener.onItemClicked(guanInfo);
        }
    }

    /**
     * Has no patch hook. It stores the block for onFloorsLoaded and sets hasRecommend, which makes
     * the scroll listener post GuanDelayedLoadTask at the list end.
     */
    @Override
    public final void onGuanRemove(GuanInfo info) {
        recommendInfo = info;
        hasRecommend = true;
    }

    @Override
    public final void onGuanUpdate(GuanInfo guanInfo) {
        if (PatchProxy.proxy(new Object[]{guanInfo}, this, changeQuickRedirect, false, 10811, new Class[]{GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Looked up with indexOf (equals); if the item is not in the adapter, the index is -1 and
        // nothing is refreshed.
        int index = adapter.getItems().indexOf(guanInfo);
        if (index >= 0 && index < adapter.getItemCount()) {
            adapter.notifyItemChanged(index);
        }
    }

    @Override
    public final void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10812, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only hides header bars that no longer match the first row; the adapter contents stay.
        hideHeaderViews();
    }

    @Override
    public final void showGuanList(GuanInfo guanInfo, List<GuanInfo> list) {
        if (PatchProxy.proxy(new Object[]{guanInfo, list}, this, changeQuickRedirect, false, 10813, new Class[]{GuanInfo.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        if ((guanInfo != null && list != null) == false) {
            return;
        }
        // The new rows go right after guanInfo's row. Example: guanInfo at index 4 means the list
        // starts at index 5. Nothing is inserted when guanInfo is absent.
        int index = adapter.getItems().indexOf(guanInfo);
        if (index >= 0 && index < adapter.getItemCount()) {
            adapter.insertAll(index + 1, list);
        }
    }

    @Override
    public final void onScrollChanged(final int position, final int offset) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), new Integer(offset)}, this, changeQuickRedirect, false, 10814, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Restores a position and offset captured by the load methods; -1 (nothing visible) and
        // positions past the end are ignored.
        if (position >= 0 && gridLayoutManager != null) {
            if (position < gridLayoutManager.getItemCount()) {
                gridLayoutManager.scrollToPositionWithOffset(position, offset);
            }
        }
    }

    @Override
    public final void onGuanFocus(GuanInfo guanInfo) {
        if (PatchProxy.proxy(new Object[]{guanInfo}, this, changeQuickRedirect, false, 10815, new Class[]{GuanInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (guanInfo != null) {
            int position = adapter.getItems().indexOf(guanInfo);
            if (position >= 0 && gridLayoutManager != null) {
                if (position < gridLayoutManager.getItemCount()) {
                    // Offset 0 puts the row's top edge at the top of the list.
                    gridLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        }
    }

    public interface OffsetListener {
        /**
         * Called from every onScrolled with the total vertical offset in pixels.
         */
        void onScrollOffsetChanged(int scrollOffset);
    }

    /**
     * Receives the page title change, selection, click and exposure forwards from this fragment;
     * every forward is skipped while no listener is set.
     */
    public interface ActionListener {
        void onItemSelected(GuanInfo guanInfo);

        void onPageIdChanged(String pageId);

        void onItemExposed(GuanInfo guanInfo);

        void onItemClicked(GuanInfo guanInfo);
    }
}
