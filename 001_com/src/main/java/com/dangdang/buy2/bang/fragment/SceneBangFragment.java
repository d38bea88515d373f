/*
 * Shows one scene ranking tab: a paged list of ranked items for the selected second-level
 * category, plus two category pickers, a horizontal strip and an expandable flow panel, both built
 * from the category list passed in the arguments. Picking a category in either picker sets
 * selectedCategory and categoryName, republishes the host activity's current id, redraws both
 * pickers, resets pageNumber to 1 and calls loadPage. Scrolling requests pages 2 and 3
 * automatically; page 3 appends a tappable load-more row, and later pages load when the last row
 * comes into view. The paging state (pageNumber, loading, canLoadMore, pageInfo) is
 * package-visible and is also changed through the static hideLoading and resetPaging helpers.
 */
package com.dangdang.buy2.bang.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.BookbangHorizonalSeondlyCategoryAdapter;
import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.ActivityBookBang;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.bang.model.BangRankItem;
import com.dangdang.buy2.bang.model.BangShareInfo;
import com.dangdang.buy2.bang.request.RankDetailRequest;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.model.SceneBangPageInfo;
import com.dangdang.buy2.viewholder.bookbang.RecommendBangNoMoreVH;
import com.dangdang.buy2.viewholder.bookbang.SceneBangItemVH;
import com.dangdang.buy2.viewholder.bookbang.SceneBangLoadMoreVH;
import com.dangdang.buy2.widget.CommentFlowLayout;
import com.dangdang.buy2.widget.TagFlowAdapter;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.RightFadingEdgeRecyclerView;
import com.dangdang.buy2.widget.lottie.LottieEmptyView;
import com.dangdang.buy2.widget.lottie.LottieErrorView;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BangTabCategory;
import com.dangdang.request.BangData;
import com.dangdang.utils.SmoothScrollToCenterLayoutManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 场景榜
 *
 */
@NBSInstrumented
public class SceneBangFragment extends NormalFragment implements View.OnClickListener, BookbangHorizonalSeondlyCategoryAdapter.OnSecondlyCategorySelectListener {
    /**
     * Static redirect slot read by the PatchProxy.proxy calls in this class, including the one in
     * the scroll listener; a supported result replaces the method body.
     */
    public static ChangeQuickRedirect redirectPatch;
    /**
     * Name of the selected second-level category. It is compared with equals against picked names
     * and written into the current id and the log parameters.
     */
    String categoryName;//二级目录
    private BookbangHorizonalSeondlyCategoryAdapter categoryAdapter;
    private SmoothScrollToCenterLayoutManager layoutManager;
    private BangData.BangTabInfo bangTabInfo;//一级目录
    private CommentFlowLayout categoryFlowLayout;
    private RelativeLayout categoryLayout;
    /**
     * Category whose sortType and rankId are used by loadPage() and by scroll paging; while it is
     * null, neither sends a request.
     */
    BangTabCategory selectedCategory;
    /**
     * Paging info of the current list; hasMorePages treats null as having no further pages.
     */
    SceneBangPageInfo pageInfo;
    String sceneTitle;
    /**
     * True from the moment loadPage sends a request until hideLoading clears it. The scroll
     * listener requests no page while it is set, so scrolling never starts a second request while
     * one is running.
     */
    boolean loading;
    /**
     * 1-based index of the last page requested. It is reset to 1 before a category is loaded
     * afresh and is raised just before each further page request.
     */
    int pageNumber = 1;
    RecyclerView recyclerView;
    private EasyTextView showCategoryView, hideCategoryView;
    private RightFadingEdgeRecyclerView categoryRecyclerView;
    EasyTextView backToTopView;
    LottieEmptyView emptyView;
    LottieErrorView errorView;
    DDCommonAdapter adapter;
    /**
     * One shared row that is appended at page 3. It is built with -1, the same number that
     * createItemViewHolder maps to the load-more holder.
     */
    BangRankItem loadMoreItem = new BangRankItem(-1);
    private TagFlowAdapter<BangTabCategory> categoryFlowAdapter;

    boolean canLoadMore = true;//是否允许在接近列表底部时自动加载下一页
    /**
     * Injected into the list adapter in initRecyclerView; the listener is built with this
     * fragment.
     */
    View.OnClickListener clickListener = new SceneBangLoadMoreListener(this);
    /**
     * Null until initShareInfo receives non-null share data; getShareInfo returns it as it is.
     */
    ShareInfoHolder shareInfo;

    /** 创建实例 */
    public static SceneBangFragment newInstance(BangData.BangTabInfo bangTabInfo, String categoryName) {
        // Stores the tab info under "bangTabOne" and the category name under "selectCategory";
        // onCreate reads them back with the same keys, so both sides must stay in step.
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[]{bangTabInfo, categoryName},
                        null,
                        redirectPatch,
                        true,
                        8166,
                        new Class[]{BangData.BangTabInfo.class, String.class},
                        SceneBangFragment.class);
        if (proxyResult.isSupported) {
            return (SceneBangFragment) proxyResult.result;
        }
        SceneBangFragment fragment = new SceneBangFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bangTabOne", bangTabInfo);
        bundle.putString("selectCategory", categoryName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads the arguments back. When a name was passed, selectedCategory stays null here. Tracing
     * begin and end calls bracket the method on both exits.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[]{savedInstanceState},
                        this,
                        redirectPatch,
                        false,
                        8167,
                        new Class[]{Bundle.class},
                        void.class);
        if (proxyResult.isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            bangTabInfo = (BangData.BangTabInfo) bundle.getSerializable("bangTabOne");
            categoryName = bundle.getString("selectCategory");
            // Only without a passed name is the first category chosen. Example: categories [A, B]
            // give selectedCategory A and categoryName "A"; an empty category list leaves both
            // unset.
            if (bangTabInfo != null && TextUtils.isEmpty(categoryName) && !ListUtils.isEmpty(bangTabInfo.categories)) {
                selectedCategory = bangTabInfo.categories.get(0);
                if (selectedCategory != null) {
                    categoryName = selectedCategory.name;
                }
            }
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    /**
     * Inflates fragment_scene_bang with attachToRoot false, because the fragment host attaches the
     * returned view itself; tracing calls wrap both return paths.
     */
    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(
                getClass().getName(), "com.dangdang.buy2.bang.fragment.SceneBangFragment", container);
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[]{inflater, container, savedInstanceState},
                        this,
                        redirectPatch,
                        false,
                        8168,
                        new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class},
                        View.class);
        if (proxyResult.isSupported) {
            View view = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(
                    getClass().getName(), "com.dangdang.buy2.bang.fragment.SceneBangFragment");
            return view;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_scene_bang, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(
                getClass().getName(), "com.dangdang.buy2.bang.fragment.SceneBangFragment");
        return view;
    }

    /**
     * Looks up the views, wires the click and retry listeners, asks for page 1 of the selected
     * category, and then builds the horizontal strip, the flow panel and the list.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[]{view, savedInstanceState},
                        this,
                        redirectPatch,
                        false,
                        8169,
                        new Class[]{View.class, Bundle.class},
                        void.class);
        if (proxyResult.isSupported) {
            return;
        }
        recyclerView = view.findViewById(R.id.rc_bang_list);
        backToTopView = view.findViewById(R.id.back_to_top);
        backToTopView.setOnClickListener(this);

        hideCategoryView = view.findViewById(R.id.tv_hide_category_scene);
        hideCategoryView.setOnClickListener(this);

        showCategoryView = view.findViewById(R.id.etv_show_category);
        showCategoryView.setOnClickListener(this);

        categoryLayout = view.findViewById(R.id.rl_select_category_scene);
        categoryFlowLayout = view.findViewById(R.id.rv_category_scene);

        emptyView = view.findViewById(R.id.loading_empty_layout);
        errorView = view.findViewById(R.id.loading_error_layout);

        showCategoryView = view.findViewById(R.id.etv_show_category);

        categoryRecyclerView = (RightFadingEdgeRecyclerView) view.findViewById(R.id.rv_scene_category_horizonal);
        // Retry from the error view goes to a listener built with this fragment.
        errorView.setOnRefreshListener(new SceneBangRefreshListener(this));
        loadPage();
        initHorizonalCategory();
        initFlowCategory();

        initRecyclerView();
    }

    /** 初始化 RecyclerView */
    private void initRecyclerView() {
        // Creates the list adapter and attaches the scroll listener. That listener reads adapter,
        // pageNumber, loading and canLoadMore on every scroll, so adapter has to exist before any
        // scroll event arrives.
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0], this, redirectPatch, false, 8175, new Class[0], void.class);
        if (proxyResult.isSupported) {
            return;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DDCommonAdapter(getContext());
        adapter.injectCallback(clickListener);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    }
                });
        recyclerView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        // Runs on each scroll step: first it decides whether to ask for another
                        // page, then it shows or hides the back-to-top button.
                        PatchProxyResult proxyResult =
                                PatchProxy.proxy(
                                        new Object[]{recyclerView, dx, dy},
                                        this,
                                        redirectPatch,
                                        false,
                                        8192,
                                        new Class[]{
                                                RecyclerView.class, int.class, int.class
                                        },
                                        void.class);
                        if (proxyResult.isSupported) {
                            return;
                        }
                        super.onScrolled(recyclerView, dx, dy);
                        LinearLayoutManager layoutManager =
                                (LinearLayoutManager) recyclerView.getLayoutManager();
                        // Without a layout manager, the method returns early and neither paging
                        // nor the button is updated.
                        if (layoutManager == null) {
                            return;
                        }
                        // Paging rule: for pageNumber 1 to 3, the next page loads only when the
                        // last visible position is at or past itemCount - 6 and canLoadMore is on.
                        // With 60 rows that is position 54. Past page 3, it loads when the last
                        // row shows. At pageNumber 3 with canLoadMore off, scrolling loads
                        // nothing.
                        if (!loading) {
                            if (pageNumber > 3) {
                                if (layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                                    if (selectedCategory != null) {
                                        // pageNumber is raised before the call so that loadPage
                                        // sends the new index; with no selectedCategory the
                                        // counter is left unchanged.
                                        pageNumber++;
                                        loadPage(selectedCategory.sortType, selectedCategory.rankId);
                                    }
                                }
                            } else {
                                if (layoutManager.findLastVisibleItemPosition()
                                        >= adapter.getItemCount() - 6) {
                                    if (canLoadMore) {
                                        if (selectedCategory != null) {
                                            pageNumber++;
                                            loadPage(selectedCategory.sortType, selectedCategory.rankId);
                                        }
                                    }
                                }
                            }
                        }
                        // The button shows once the last visible row is past position 10, for
                        // example 11, and hides again at 10 or less.
                        if (layoutManager.findLastVisibleItemPosition() > 10) {
                            backToTopView.setVisibility(View.VISIBLE);
                        } else {
                            backToTopView.setVisibility(View.GONE);
                        }
                    }
                });
        // Row views come from createItemViewHolder according to view type;
        // SceneBangItemTypeProvider, built with this fragment, binds the models to rows.
        adapter.addFactory(
                (context, parent, viewType) -> createItemViewHolder(context, parent, viewType));
        adapter.setModelBinder(
                new SceneBangItemTypeProvider(this));
    }

    /** 初始化横向滑动目录 */
    private void initHorizonalCategory() {
        // Builds the horizontal strip with a centring layout manager and hands it the current
        // categoryName; picks in the strip come back through onCategorySelected. The current id is
        // published first.
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0], this, redirectPatch, false, 8170, new Class[0], void.class);
        if (proxyResult.isSupported) {
            return;
        }
        updateCurrentId();
        layoutManager = new SmoothScrollToCenterLayoutManager(getContext());
        categoryAdapter = new BookbangHorizonalSeondlyCategoryAdapter(getContext());
        categoryAdapter.setCategoryListener(this);
        categoryRecyclerView.setLayoutManager(layoutManager);
        categoryRecyclerView.setAdapter(categoryAdapter);
        // With no tab info or no categories, the strip gets no data.
        if (bangTabInfo != null && !ListUtils.isEmpty(bangTabInfo.categories)) {
            categoryAdapter.setCategories(bangTabInfo.categories, categoryName);
        }
    }

    /** 初始化流式目录 */
    private void initFlowCategory() {
        // Builds the flow panel of all categories with no line limit. When there are no
        // categories, it leaves categoryFlowAdapter null and attaches no click listener.
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0], this, redirectPatch, false, 8171, new Class[0], void.class);
        if (proxyResult.isSupported) {
            return;
        }
        categoryFlowLayout.setMaxLines(Integer.MAX_VALUE);
        updateCurrentId();
        if (bangTabInfo == null || ListUtils.isEmpty(bangTabInfo.categories)) {
            return;
        }
        categoryFlowAdapter = new SceneBangCategoryAdapter(this, bangTabInfo.categories);
        categoryFlowLayout.setAdapter(categoryFlowAdapter);
        setCategoryFlowItemSelectedListener();
    }

    /** 设置目录流式布局的 Item 选择监听器 */
    private void setCategoryFlowItemSelectedListener() {
        // Handles a chip click in the flow panel. For a new category, it moves that category near
        // the front of bangTabInfo.categories, syncs both pickers and reloads from page 1.
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0], this, redirectPatch, false, 8172, new Class[0], void.class);
        if (proxyResult.isSupported) {
            return;
        }
        categoryFlowLayout.setItemClickListener(
                (parent, view, position) -> {
                    PatchProxyResult clickResult =
                            PatchProxy.proxy(
                                    new Object[]{parent, view, position},
                                    this,
                                    redirectPatch,
                                    false,
                                    8187,
                                    new Class[]{CommentFlowLayout.class, View.class, int.class},
                                    void.class);
                    if (clickResult.isSupported) {
                        return;
                    }
                    // The panel closes on every click, even when the pick is ignored below.
                    categoryLayout.setVisibility(View.GONE);
                    if (bangTabInfo != null && !ListUtils.isEmpty(bangTabInfo.categories)) {
                        // position indexes bangTabInfo.categories directly, so it depends on the
                        // flow adapter showing that list in the same order.
                        BangTabCategory category = bangTabInfo.categories.get(position);
                        // Assigned before the null and same-name checks, so a re-click on the
                        // current category still sets selectedCategory to that entry.
                        selectedCategory = category;
                        if (category == null) {
                            return;
                        }
                        // Re-clicking the current category stops here: no reorder, no log and no
                        // reload.
                        if (category.name.equals(categoryName)) {
                            return;
                        }
                        categoryName = category.name;
                        // Reorder example: with [总榜, A, B, C], a click on C gives index 1 and [总榜,
                        // C, A, B]; with [A, B, C] it gives [C, A, B]. Picking 总榜 itself moves
                        // nothing. get(0) is safe because the list was checked as non-empty.
                        if (!"总榜".equals(categoryName)) {
                            int index = 0;
                            if ("总榜".equals(bangTabInfo.categories.get(index).name)) {
                                index = 1;
                            }
                            // Insertion happens only if the removal succeeded, so the list never
                            // gains a duplicate entry.
                            if (bangTabInfo.categories.remove(category)) {
                                bangTabInfo.categories.add(index, category);
                            }
                        }
                        updateCurrentId();
                        AppLogger.logEvent(
                                getContext(), 1750, 6521, "", "", 0, "level=" + 2 + "#tab=" + categoryName);
                        // The strip is refilled from the reordered list, so its positions match
                        // the indexOf used for the scroll below.
                        categoryAdapter.setCategories(bangTabInfo.categories, categoryName);
                        // Scrolls the horizontal strip to the position where the chosen category
                        // now sits.
                        layoutManager.smoothScrollToPosition(categoryRecyclerView, new RecyclerView.State(), bangTabInfo.categories.indexOf(category));
                        categoryFlowAdapter.notifyDataChanged();
                        //加载
                        pageNumber = 1;
                        loadPage(category.sortType, category.rankId);
                    }
                });
    }

    /** 获取分享信息持有者对象 */
    public final ShareInfoHolder getShareInfo() {
        return shareInfo;
    }

    /** 创建 RecyclerView 的 ViewHolder */
    private static DDCommonVH createItemViewHolder(Context context, ViewGroup parent, int viewType) {
        // Maps view types to holders: 0 is a ranked item, -1 the load-more row and -2 the
        // end-of-list row. Any other type yields null.
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[]{context, parent, viewType},
                        null,
                        redirectPatch,
                        true,
                        8186,
                        new Class[]{Context.class, ViewGroup.class, int.class},
                        DDCommonVH.class);
        if (proxyResult.isSupported) {
            return (DDCommonVH) proxyResult.result;
        }
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.scene_bang_item, parent, false);
            return new SceneBangItemVH(context, view);
        } else if (viewType == -1) {
            View view =
                    LayoutInflater.from(context).inflate(R.layout.book_bang_load_more, parent, false);
            return new SceneBangLoadMoreVH(context, view);
        } else if (viewType == -2) {
            View view =
                    LayoutInflater.from(context).inflate(R.layout.recommend_bang_no_more, parent, false);
            return new RecommendBangNoMoreVH(context, view);
        }
        return null;
    }

    /** 初始化分页参数并加载页面 */
    private void loadPage() {
        // Restarts paging at page 1 for selectedCategory. When no category is selected, only the
        // counter is reset.
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0], this, redirectPatch, false, 8173, new Class[0], void.class);
        if (proxyResult.isSupported) {
            return;
        }
        pageNumber = 1;
        if (selectedCategory != null) {
            loadPage(selectedCategory.sortType, selectedCategory.rankId);
        }
    }

    /** 发起网络请求加载页面数据 */
    void loadPage(int cate, int id) {
        // Requests page pageNumber of the ranking chosen by sort type cate and rank id id, both
        // sent as decimal strings (7 becomes "7"). Callers set pageNumber before calling.
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[]{cate, id},
                        this,
                        redirectPatch,
                        false,
                        8176,
                        new Class[]{int.class, int.class},
                        void.class);
        if (proxyResult.isSupported) {
            return;
        }
        RankDetailRequest request = new RankDetailRequest(getContext());
        // Only page 1 shows the loading indicator and turns automatic paging back on; this is what
        // re-enables paging for a new category after page 3 turned it off.
        if (pageNumber == 1) {
            //第一页请求时显示loading
            request.setShowLoading(true);
            canLoadMore = true;
        } else {
            request.setShowLoading(false);
        }
        request.setShowToast(true);
        request.setPageIndex(pageNumber);
        request.setRankType(String.valueOf(cate));
        request.setRankId(String.valueOf(id));
        loading = true;
        // The callback is given this fragment, the request and cate.
        request.asyncJsonRequest(new SceneBangDataCallback(this, request, cate));
    }

    /** A reply ends the running request, so scrolling may ask for the next page again. */
    static void hideLoading(SceneBangFragment fragment) {
        fragment.loading = false;
    }

    /** The manual load-more row hands paging back to scrolling. */
    static void resetPaging(SceneBangFragment fragment) {
        fragment.canLoadMore = true;
    }

    /** 判断是否有更多页面 */
    final boolean hasMorePages() {
        // Compares the field pageNumber, not a page argument, with pageInfo.pageCount. With
        // pageCount 5, pages 1 to 4 report more and page 5 does not.
        if (pageInfo == null) return false;
        return pageNumber < pageInfo.pageCount;
    }

    /** 将一页榜单数据填充到列表，并根据分页情况追加加载更多或无更多条目 */
    void showRankList(int page, List list) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[]{page, list},
                        this,
                        redirectPatch,
                        false,
                        8177,
                        new Class[]{int.class, List.class},
                        void.class);
        if (proxyResult.isSupported) {
            return;
        }
        // A null or empty page changes nothing, so the list keeps its earlier rows and footer.
        if (ListUtils.isEmpty(list)) {
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        adapter.removeLoadMore();
        // Page 1 replaces the whole list and jumps to the top; later pages append to it.
        if (page == 1) {
            adapter.setData(list);
            recyclerView.scrollToPosition(0);
        } else {
            adapter.addAll(list);
        }
        // Footer rule after the rows: past page 3 with more pages, the adapter's own load-more
        // footer; at page 3 with more pages, the tappable loadMoreItem row, with automatic paging
        // turned off; with no more pages, an end row. With pageCount 3, page 3 gets only the end
        // row; with pageCount 5 it gets loadMoreItem.
        if (page > 3 && hasMorePages()) {
            adapter.showLoadMore(new Object());
        }
        if (page == 3 && hasMorePages()) {
            // 第3页之后改为手动点击加载更多
            canLoadMore = false;
            adapter.add(loadMoreItem);
        }
        if (!hasMorePages()) {
            adapter.add(new BangRankItem(-2));
        }
    }

    /** 根据榜单分享数据构建分享信息并加载分享图片 */
    void initShareInfo(BangShareInfo data, String name) {
        // Builds a new holder from the share data with a fixed title, then starts two image loads
        // whose callbacks are built with this fragment. Null data returns early and leaves any
        // earlier shareInfo in place.
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[]{data, name},
                        this,
                        redirectPatch,
                        false,
                        8174,
                        new Class[]{BangShareInfo.class, String.class},
                        void.class);
        if (proxyResult.isSupported) {
            return;
        }
        if (data == null) {
            return;
        }
        shareInfo = new ShareInfoHolder();
        ShareInfo info = new ShareInfo();
        info.url = data.shareMinaJumpUrl;
        info.imageUrl = data.shareImageApplets;
        info.minaAppId = data.shareAppId;
        info.title = "示例精选榜单";
        shareInfo.shareInfo = info;
        ImageLoader.getInstance().loadCallbackOnly(mContext, data.shareImage, new SceneBangTopImageCallback(this));
        ImageLoader.getInstance().loadCallbackOnly(mContext, data.shareImageApplets, new SceneBangBottomImageCallback(this));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When the tab becomes visible, it republishes the current id and sends two page events
        // tagged with categoryName. When hidden, it only updates the base state. Any exception in
        // this work is printed and swallowed, so the visibility change itself does not fail.
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[]{isVisibleToUser ? (byte) 1 : (byte) 0},
                        this,
                        redirectPatch,
                        false,
                        8178,
                        new Class[]{boolean.class},
                        void.class);
        if (proxyResult.isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // A second redirect check after the base call lets a handler skip only the id and logging
        // part.
        PatchProxyResult visibleResult =
                PatchProxy.proxy(
                        new Object[]{isVisibleToUser ? (byte) 1 : (byte) 0},
                        this,
                        redirectPatch,
                        false,
                        8179,
                        new Class[]{boolean.class},
                        void.class);
        if (visibleResult.isSupported) {
            return;
        }
        if (!isVisibleToUser) {
            return;
        }
        try {
            updateCurrentId();
            String param = "level=" + 2 + "#tab=" + categoryName;
            AppLogger.logEvent(mContext, 1750, 6403, "", "", 0, param);
            AppLogger.logEvent(
                    getContext(), 1750, 6521, "", "", 0, "level=" + 2 + "#tab=" + categoryName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 构建当前标识符 */
    private String buildCurrentId() {
        // Example: category "A", bangName "B" and bangNameText "C" give
        // "bookbangid=A#bang_name=B#bang_name_text=C#cat_path_text=A", followed by
        // getAbTestParams() when the host passes isBookBangActivityAlive. Without tab info, the
        // result is an empty string.
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0], this, redirectPatch, false, 8180, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (bangTabInfo == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        sb.append("bookbangid=").append(categoryName)
                .append("#bang_name=").append(bangTabInfo.bangName)
                .append("#bang_name_text=").append(bangTabInfo.bangNameText)
                .append("#cat_path_text=").append(categoryName);
        Activity activity = getActivity();
        if (isBookBangActivityAlive(activity)) {
            ActivityBookBang bookBang = (ActivityBookBang) getActivity();
            sb.append(bookBang.getAbTestParams());
        }
        return sb.toString();
    }

    /** 判断 Activity 是否为未结束的 ActivityBookBang */
    private boolean isBookBangActivityAlive(Activity activity) {
        // Returns false for a null, finishing or non-ActivityBookBang activity, which guards the
        // cast in buildCurrentId.
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[]{activity},
                        this,
                        redirectPatch,
                        false,
                        8181,
                        new Class[]{Activity.class},
                        boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return activity != null && !activity.isFinishing() && activity instanceof ActivityBookBang;
    }

    @Override
    public final void onCategorySelected(BangTabCategory model, int postion) {
        // Handles a pick in the horizontal strip. Unlike the flow panel, it reloads even when the
        // same category is picked again, and it leaves the list order as it is. It also redraws
        // both pickers, closes the panel, logs an event and restarts paging at page 1.
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[]{model, postion},
                        this,
                        redirectPatch,
                        false,
                        8182,
                        new Class[]{BangTabCategory.class, int.class},
                        void.class);
        if (proxyResult.isSupported) {
            return;
        }
        if (model == null) {
            return;
        }
        selectedCategory = model;
        categoryName = model.name;
        // Runs after categoryName changes, so the id set here names the selected category.
        updateCurrentId();
        categoryAdapter.setCategories(bangTabInfo.categories, categoryName);
        layoutManager.smoothScrollToPosition(categoryRecyclerView, new RecyclerView.State(), postion);
        categoryFlowAdapter.notifyDataChanged();
        categoryLayout.setVisibility(View.GONE);
        AppLogger.logEvent(
                getContext(), 1750, 6521, "", "", 0, "level=" + 2 + "#tab=" + categoryName);
        pageNumber = 1;
        loadPage(selectedCategory.sortType, selectedCategory.rankId);
    }

    /** 更新当前 Activity 的 ID */
    private void updateCurrentId() {
        // Pushes buildCurrentId() to the host only when the host is a NormalActivity; other hosts
        // get nothing.
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0], this, redirectPatch, false, 8183, new Class[0], void.class);
        if (proxyResult.isSupported) {
            return;
        }
        if (getActivity() != null && getActivity() instanceof NormalActivity) {
            NormalActivity normalActivity = (NormalActivity) getActivity();
            normalActivity.setCurrentId(buildCurrentId());
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Routes the three button ids. Tracing enter and exit and click tracking run on both the
        // redirect path and the normal path.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[]{view},
                        this,
                        redirectPatch,
                        false,
                        8184,
                        new Class[]{View.class},
                        void.class);
        if (proxyResult.isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_hide_category_scene) {
            categoryLayout.setVisibility(View.GONE);
        } else if (id == R.id.etv_show_category) {
            categoryLayout.setVisibility(View.VISIBLE);
        } else if (id == R.id.back_to_top) {
            // scrollToTop is posted to run 20 ms later rather than at once.
            recyclerView.postDelayed(() -> scrollToTop(), 20);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /** 滑动到列表顶部 */
    private void scrollToTop() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(
                        new Object[0], this, redirectPatch, false, 8185, new Class[0], void.class);
        if (proxyResult.isSupported) {
            return;
        }
        // Jumps to the first row without animation.
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void onPause() {
        // The lifecycle overrides only wrap the base calls with tracing session calls.
        NBSFragmentSession.getInstance()
                .fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(
                getClass().getName(), "com.dangdang.buy2.bang.fragment.SceneBangFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(
                getClass().getName(), "com.dangdang.buy2.bang.fragment.SceneBangFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(
                        getClass().getName(), "com.dangdang.buy2.bang.fragment.SceneBangFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(
                getClass().getName(), "com.dangdang.buy2.bang.fragment.SceneBangFragment");
    }

    /** 分享信息持有者类 */
    public static final class ShareInfoHolder {
        /**
         * initShareInfo fills shareInfo; the two bitmaps start null and are not set in this
         * class's shown methods.
         */
        public ShareInfo shareInfo;
        public Bitmap topImage;
        public Bitmap bottomImage;
    }
}
