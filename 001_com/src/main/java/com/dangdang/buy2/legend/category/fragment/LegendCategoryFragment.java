/*
 * Shows a drill-down category picker: a horizontal header strip holds the chosen path of
 * categories, and a ViewPager holds one detail page per level. onViewCreated builds both widgets,
 * shows a placeholder page and sends the first category request; each response updates the headers
 * and either rebuilds the detail pages or appends one. Choices made on a detail page (onSelected,
 * onUnselected) and swipes to earlier pages write a category id into the shared SearchParams and
 * send a new request. Flags such as pendingAppend, resetRequested, needsRefresh and
 * pendingTitleUpdate carry intent from the action that sent a request to its response handler and
 * to the next onPageSelected call. Product count text goes out through the CategoryIdListener.
 */
package com.dangdang.buy2.legend.category.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.legend.category.adapter.CategoryPagerAdapter;
import com.dangdang.buy2.legend.category.adapter.LegendCategoryAdapter;
import com.dangdang.buy2.legend.category.adapter.LegendCategoryHeaderAdapter;
import com.dangdang.buy2.legend.category.model.CategoryItem;
import com.dangdang.buy2.legend.category.request.CategorySearchRequest;
import com.dangdang.buy2.legend.category.listener.CategoryClickListener;
import com.dangdang.buy2.legend.category.listener.CategoryIdListener;
import com.dangdang.buy2.legend.category.listener.CategorySelectListener;
import com.dangdang.buy2.legend.filter2.SearchParams;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment registers itself as the CategorySelectListener of every detail page it builds, so
 * the pages call back into onSelected and onUnselected.
 */
@NBSInstrumented
public class LegendCategoryFragment extends NormalFragment implements CategorySelectListener {
    /**
     * Every method below first asks PatchProxy.proxy with this redirect; when the result reports
     * isSupported, the method returns at once, using the proxy's result where there is one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The Params.
     */
    SearchParams params;
    /**
     * Created once in initHeader; shows the categoryItems list through headerAdapter.
     */
    private RecyclerView headerRecyclerView;
    /**
     * Keeps the first inflated view and guards onViewCreated, so the setup and the first request
     * run only once.
     */
    private View rootView;
    /**
     * The Header adapter.
     */
    LegendCategoryHeaderAdapter headerAdapter;
    /**
     * The View pager.
     */
    ViewPager viewPager;
    /**
     * The Pager adapter.
     */
    CategoryPagerAdapter pagerAdapter;
    /**
     * The Header list.
     */
    List<CategoryItem> categoryItems;
    /**
     * The Detail fragments.
     */
    List<LegendCategoryDetailFragment> detailFragments = new ArrayList<>();
    /**
     * The Category listener.
     */
    CategoryIdListener categoryListener;
    /**
     * The Should replace list.
     */
    boolean shouldReplaceItems = true;
    /**
     * The Is top mode.
     */
    boolean isTopMode;
    /**
     * The Reset flag.
     */
    boolean resetRequested;
    /**
     * The header count.
     */
    int categoryCount;
    /**
     * 页面滑动需要重新加载
     */
    boolean needsRefresh;
    /**
     * The new category.
     */
    boolean pendingAppend;
    /**
     * The Title updated.
     */
    boolean pendingTitleUpdate;
    /**
     * 用以判断是否为全部商品
     */
    private boolean hasNoCategoryId;

    /**
     * Creates a new instance.
     *
     * @param bundle   the bundle params
     * @param isTopDlg is top mode
     * @return the new instance
     */
    public static LegendCategoryFragment newInstance(Bundle bundle, boolean isTopDlg) {
        // A boolean argument is passed to the proxy as a byte, 1 for true and 0 for false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bundle, isTopDlg ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, 13786,
                new Class[]{Bundle.class, Boolean.TYPE}, LegendCategoryFragment.class);
        if (result.isSupported) {
            return (LegendCategoryFragment) result.result;
        }
        // With a null bundle no isTop flag is stored, the fragment has null arguments, and
        // onCreate reads nothing into params or the selection.
        LegendCategoryFragment fragment = new LegendCategoryFragment();
        if (bundle != null) {
            bundle.putBoolean("isTop", isTopDlg);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Current choice. onCreate fills cid from the category id and name from params.getShopId();
     * page swipes, detail-page callbacks and resets replace it.
     */
    CategoryItem selectedCategory = new CategoryItem(); // 当前选择
    /**
     * The Title.
     */
    private String title;
    /**
     * The Updated flag.
     */
    private boolean firstTitleFetch = true;
    /**
     * The Hot category.
     */
    private boolean isHotCategory;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before the proxy check, so the early-return branch must also close the
        // session, as it does below.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13787, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // This one SearchParams instance is mutated through setCategoryId all through the
            // fragment's life, and each request sends its query map as it stands at that moment.
            params = SearchParams.fromBundle(bundle);

            selectedCategory.cid = params.getCategoryId();
            selectedCategory.name = params.getShopId();
            isTopMode = bundle.getBoolean("isTop", false);
            title = params.getSource();

            // Wraps the source value as a count label, for example "120" becomes "(120件商品)". An
            // empty value stays as it is, and no title is then sent on the first fetch.
            if (!CommonUtils.isEmptyString(title)) {
                title = "(" + title + "件商品)";
            }

            isHotCategory = bundle.getBoolean("isHotCategory", false);
            selectedCategory.flag = isHotCategory;
            // An empty starting category id means the whole product set, so a reset reports the
            // title rather than the server's count text.
            hasNoCategoryId = CommonUtils.isEmptyString(params.getCategoryId());
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),
                "com.dangdang.buy2.legend.category.fragment.LegendCategoryFragment", container);
        // When the proxy takes over, its view is returned and the create-view trace is still
        // closed.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 13788, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View _result = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                    "com.dangdang.buy2.legend.category.fragment.LegendCategoryFragment");
            return _result;
        }
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.legend_category_layout, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),
                "com.dangdang.buy2.legend.category.fragment.LegendCategoryFragment");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect,
                false, 13789, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        // If this runs again with another view, nothing is rebuilt, and the widgets stay bound to
        // the first view.
        if (rootView == null) {
            rootView = view;
            // Order matters: initHeader creates pagerAdapter, which initPager notifies, and the
            // request must come last so its response finds the adapters ready.
            initHeader(view);
            initPager();
            requestCategoryList();
        }
    }

    /**
     * 请求之前先显示占位页
     */
    private void initPager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13790, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Two placeholder items, shown by a single detail page until the first response replaces
        // the page list.
        List<CategoryItem> fClassToTypes = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            CategoryItem item = new CategoryItem();
            item.value = LegendCategoryAdapter.TYPE_PLACEHOLDER;
            fClassToTypes.add(item);
        }
        LegendCategoryDetailFragment fragment = LegendCategoryDetailFragment.newInstance(null, fClassToTypes, "");
        detailFragments.add(fragment);
        // Needs pagerAdapter from initHeader; the notify makes the pager show the placeholder page
        // just added to detailFragments.
        pagerAdapter.notifyDataSetChanged();
    }

    private void initHeader(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13791, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        headerRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_header);
        // Horizontal layout with no reversal, so the header path reads from the first level to the
        // deepest.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        headerRecyclerView.setLayoutManager(layoutManager);
        headerAdapter = new LegendCategoryHeaderAdapter(mContext);
        headerAdapter.setSelectListener(headerSelectListener);
        headerRecyclerView.setAdapter(headerAdapter);

        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        pagerAdapter = new CategoryPagerAdapter(getChildFragmentManager());
        // The pager gets the shared detailFragments list; later changes are pushed again through
        // setFragments.
        pagerAdapter.setFragments(detailFragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * 向服务器请求分类数据
     */
    final void requestCategoryList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13792, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The query map is built now, so callers must set the category id in params before calling
        // this.
        CategorySearchRequest request = new CategorySearchRequest(mContext, params.toQueryMap());
        // Only the hot-category path adds this marker; requestSelectedDetail never does.
        if (isHotCategory) {
            request.setHotCategory("1");
        }
        request.setShowToast(false);
        request.setShowLoading(true);

        // The callback receives the same request object, which then holds the parsed headers,
        // details and count text.
        request.asyncJsonRequest(() -> handleCategoryResponse(request));
    }

    private void handleCategoryResponse(CategorySearchRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 13802, new Class[]{CategorySearchRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        // A failed response or one with no headers is dropped, and every field and flag stays as
        // it was.
        if (request.checkResponse() && !ListUtils.isEmpty(request.getCategoryHeaders())) {
            // Reset path: it reports a count label, swaps in the full header list, rebuilds every
            // page and returns before the count comparison. resetRequested stays true until a
            // top-mode page selection clears it.
            if (resetRequested) {
                if (categoryListener != null) {
                    if (hasNoCategoryId) {
                        categoryListener.onIdSelected(title);
                    } else {
                        categoryListener.onIdSelected(request.productCountText);
                    }
                }
                categoryCount = request.getCategoryHeaders().size();
                categoryItems = request.getCategoryHeaders();
                headerAdapter.setItems(categoryItems);

                addDetailFragments(request.getHotCategories(), request.getCategoryDetails(),
                        request.productCountText);
                return;
            }

            // 更新数目
            if (!needsRefresh && categoryListener != null) {
                if (firstTitleFetch && !CommonUtils.isEmptyString(title)) {
                    pendingTitleUpdate = true;
                    firstTitleFetch = false;
                    categoryListener.onIdSelected(title);
                } else {
                    categoryListener.onIdSelected(request.productCountText);
                }
            }

            // A change in header count means a level was added or removed. For example, after
            // picking a child at level 2 the server returns 3 headers where there were 2, so the
            // headers and pages are updated.
            if (request.getCategoryHeaders().size() != categoryCount) // 需要替换
            {
                categoryCount = request.getCategoryHeaders().size();
                // After clipSublist2 has trimmed the headers, this flag is false; the trimmed list
                // is kept for one response and the flag is set back to true.
                if (shouldReplaceItems) {
                    categoryItems = request.getCategoryHeaders();
                    headerAdapter.setItems(categoryItems);
                } else {
                    shouldReplaceItems = true;
                }
                addDetailFragments(request.getHotCategories(), request.getCategoryDetails(),
                        request.productCountText);
            } else {
                // Same count means the choice stays within the deepest level. No page is appended,
                // and the last header is swapped for the user's choice, for example [A, B, C] plus
                // choice D gives [A, B, D], unless the choice's name is the literal "不限".
                pendingAppend = false;
                categoryItems = request.getCategoryHeaders();
                // 最后一项替换为用户选择的分类
                if (!"不限".equals(selectedCategory.name)) {
                    categoryItems.remove(categoryItems.size() - 1);
                    categoryItems.add(selectedCategory);
                }
                headerAdapter.setItems(categoryItems);
            }
        }
    }

    /**
     * 向服务器请求最终选取
     */
    final void requestSelectedDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13793, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Sent only to refresh the product count for the category id already written into params.
        CategorySearchRequest request = new CategorySearchRequest(mContext, params.toQueryMap());
        request.setShowToast(false);
        request.setShowLoading(true);

        request.asyncJsonRequest(() -> handleSelectedDetailResponse(request));
    }

    private void handleSelectedDetailResponse(CategorySearchRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 13801, new Class[]{CategorySearchRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the count text is used; this response changes no headers or pages.
        if (request.checkResponse() && categoryListener != null) {

            categoryListener.onIdSelected(request.productCountText);
        }
    }

    private void addDetailFragments(List<CategoryItem> headerList, List<CategoryItem> detailList,
                                    String count) {
        if (PatchProxy.proxy(new Object[]{headerList, detailList, count}, this, changeQuickRedirect, false, 13794, new Class[]{List.class, List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Append path, set by onSelected: one new page with the response's data is added, and the
        // page that was last until now keeps the count text.
        if (pendingAppend) {
            LegendCategoryDetailFragment fragment = LegendCategoryDetailFragment.newInstance(headerList, detailList, count);
            fragment.setCategoryListener(LegendCategoryFragment.this);
            if (detailFragments.size() > 0) {
                detailFragments.get(detailFragments.size() - 1).setProductCount(count);
            }
            detailFragments.add(fragment);
            pendingAppend = false;
        } else {
            // Rebuild path: one page per header. Only the last page gets response data; the
            // earlier ones are empty pages, and onPageSelected treats an empty page as a request
            // to reload that level.
            detailFragments.clear();
            for (int i = 0; i < categoryCount; i++) {
                if (i == categoryCount - 1) {
                    LegendCategoryDetailFragment fragment = LegendCategoryDetailFragment.newInstance(headerList, detailList, count);
                    // The first rebuild of a hot-category fragment gets no page id, and the hot
                    // flag is cleared, so later rebuilds do set it.
                    if (!isHotCategory) {
                        fragment.setPageId(selectedCategory.cid);
                    } else {
                        isHotCategory = false;
                    }
                    fragment.setCategoryListener(LegendCategoryFragment.this);
                    detailFragments.add(fragment);

                    // After a swipe back in top mode, the count for the restored selection is
                    // fetched separately, because handleCategoryResponse skipped reporting it.
                    if (needsRefresh) {
                        params.setCategoryId(selectedCategory.cid);
                        requestSelectedDetail();
                    }
                } else {
                    LegendCategoryDetailFragment fragment = new LegendCategoryDetailFragment();
                    fragment.setCategoryListener(LegendCategoryFragment.this);
                    detailFragments.add(fragment);
                }
            }
        }
        pagerAdapter.setFragments(detailFragments);
        // Jumps without animation to the deepest page, for example categoryCount 3 gives index 2.
        // pendingAppend is already false here, so if the page changes, onPageSelected runs its
        // full logic.
        viewPager.setCurrentItem(categoryCount - 1, false);
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            NBSActionInstrumentation.onPageSelectedEnter(position, this);
            if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 13803, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                NBSActionInstrumentation.onPageSelectedExit();
                return;
            }
            // While an appended level is awaited, page changes are ignored so that they do not
            // clip or re-request.
            if (!pendingAppend) {
                // A page with data: the header at this position becomes the selection unless its
                // cid is "-1", and every later page and header is dropped.
                if (detailFragments.get(position).hasCategories()) {
                    if (categoryItems != null && categoryItems.size() > position) {
                        CategoryItem item = categoryItems.get(position);
                        if (!item.cid.equals("-1")) {
                            selectedCategory = categoryItems.get(position);
                        }
                    }
                    // 裁剪后方
                    clipSublist(position + 1);

                    // In top mode, each of the three flags eats exactly one selection, checked in
                    // this order, so the selection caused by a rebuild does not send a second
                    // count request. Otherwise the cached count is reported, or fetched when
                    // empty.
                    if (isTopMode) {
                        if (needsRefresh) {
                            needsRefresh = false;
                            NBSActionInstrumentation.onPageSelectedExit();
                            return;
                        }
                        if (pendingTitleUpdate) {
                            pendingTitleUpdate = false;
                            NBSActionInstrumentation.onPageSelectedExit();
                            return;
                        }
                        if (resetRequested) {
                            resetRequested = false;
                            NBSActionInstrumentation.onPageSelectedExit();
                            return;
                        }

                        String count = detailFragments.get(position).getProductCount();
                        if (CommonUtils.isEmptyString(count)) {
                            params.setCategoryId(selectedCategory.cid);
                            requestSelectedDetail();
                        } else if (categoryListener != null) {
                            categoryListener.onIdSelected(count);
                        }
                    }
                } else {
                    // 寻找相对参数
                    if (position == 0) {
                        params.setCategoryId("");
                    } else {
                        params.setCategoryId(categoryItems.get(position - 1).cid);
                    }
                    clipSublist2(position + 1); // 裁剪后方

                    selectedCategory = categoryItems.get(position);
                    requestCategoryList();
                    // Marks that the coming response must skip the count report and that the
                    // rebuilt last page must fetch its count instead.
                    if (isTopMode) {
                        needsRefresh = true;
                    }
                }
            }
            NBSActionInstrumentation.onPageSelectedExit();
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * Removes every page from index onward and the headers at the same positions, then keeps
     * categoryCount equal to the header count. An index past the last page does nothing. For
     * example, 4 pages and index 2 leave pages 0 and 1, and the pager moves to page 1.
     */
    void clipSublist(int index) {
        if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 13798, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (index < 0 || index >= detailFragments.size()) {
            return;
        }
        // 裁剪后方
        List<LegendCategoryDetailFragment> removedDetails = new ArrayList<>();
        List<CategoryItem> removedHeaders = new ArrayList<>();
        for (int i = index; i < detailFragments.size(); i++) {
            removedDetails.add(detailFragments.get(i));
            // Headers can be fewer than pages, for example while a new level is pending, so only
            // the headers that exist are removed.
            if (i < categoryItems.size()) {
                removedHeaders.add(categoryItems.get(i));
            }
        }
        categoryItems.removeAll(removedHeaders);
        headerAdapter.notifyDataSetChanged();
        categoryCount = categoryItems.size();
        detailFragments.removeAll(removedDetails);
        pagerAdapter.setFragments(detailFragments);
        viewPager.setCurrentItem(detailFragments.size() - 1, false);
    }

    /**
     * Trims only headers from index onward and leaves the pages alone; the request that follows
     * rebuilds the pages. An out-of-range index changes nothing, and shouldReplaceItems then stays
     * true.
     */
    void clipSublist2(int index) {
        if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 13799, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (index < 0 || index >= categoryItems.size()) {
            return;
        }
        // Tells the next response with a different header count to keep this trimmed list rather
        // than take the server's headers.
        shouldReplaceItems = false;
        List<CategoryItem> temp = new ArrayList<>();
        for (int i = index; i < categoryItems.size(); i++) {
            temp.add(categoryItems.get(i));
        }
        categoryItems.removeAll(temp);
        headerAdapter.notifyDataSetChanged();
    }

    /**
     * Header taps go to a CategoryClickHandler created with this fragment.
     */
    private CategoryClickListener headerSelectListener = new CategoryClickHandler(this);

    @Override
    public final void onSelected(CategoryItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 13795, new Class[]{CategoryItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // Set before the request so that its response appends one page rather than rebuilding
        // every page.
        pendingAppend = true;
        params.setCategoryId(item.cid);
        selectedCategory = item;
        requestCategoryList();
        // Logs event 8707 with type normal and the chosen name and id.
        DebugLog.logEventDetailed(mContext, params.getPage(), 8707, "", "", 0,
                "type=normal#name=" + item.name + "#id=" + item.cid);
    }

    @Override
    public final void onUnselected(CategoryItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 13796, new Class[]{CategoryItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // When the item is no longer selected, the fragment goes back to the top level the same
        // way resetCategory does, but returns before logging anything.
        if (!item.selected) {
            selectedCategory = new CategoryItem();
            resetRequested = true;
            params.setCategoryId("");
            requestCategoryList();
            return;
        } else {
            // A selected hot item becomes the current choice and is flagged; only top mode fetches
            // its product count right away.
            selectedCategory = item;
            selectedCategory.flag = true;
            if (isTopMode) {
                params.setCategoryId(item.cid);
                requestSelectedDetail();
            }
        }
        // Reached only for a selected item; logs event 8707 with type hot.
        DebugLog.logEventDetailed(mContext, params.getPage(), 8707, "", "", 0,
                "type=hot#name=" + item.name + "#id=" + item.cid);
    }

    /**
     * Reset category.
     */
    public final void resetCategory() {
        // Logs event 8709, clears the choice and the category id, and sets resetRequested so the
        // response rebuilds every level from the full header list.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13797, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DebugLog.logEventDetailed(mContext, params.getPage(), 8709, "", "", 0, "");
        selectedCategory = new CategoryItem();
        params.setCategoryId("");
        resetRequested = true;
        requestCategoryList();
    }

    /**
     * Sets category listener.
     *
     * @param listener the listener
     */
    public final void setCategoryListener(CategoryIdListener listener) {
        // May be null; every caller checks for null before reporting a count.
        categoryListener = listener;
    }

    /**
     * Gets current category.
     *
     * @return the current category
     */
    public final CategoryItem getCurrentCategory() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13800, new Class[0], CategoryItem.class);
        if (result.isSupported) {
            return (CategoryItem) result.result;
        }
        // Never returns null: a missing choice gives a new empty item.
        if (selectedCategory == null) {
            return new CategoryItem();
        }
        return selectedCategory;
    }

    @Override
    public void onPause() {
        // Reports the pause, with whether the fragment is visible, to the trace session before the
        // normal pause.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // Brackets the normal resume with trace begin and end calls.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),
                "com.dangdang.buy2.legend.category.fragment.LegendCategoryFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),
                "com.dangdang.buy2.legend.category.fragment.LegendCategoryFragment");
    }

    @Override
    public void onStart() {
        // Brackets the normal start with trace start and end calls.
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(),
                        "com.dangdang.buy2.legend.category.fragment.LegendCategoryFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),
                "com.dangdang.buy2.legend.category.fragment.LegendCategoryFragment");
    }
}
