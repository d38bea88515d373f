/*
 * Shows one tab of a hot-search chart: a category picker in two forms, a horizontal strip and an
 * expandable flow of tags, above a paged vertical result list. onCreate reads the tab info and
 * preferred category name from the arguments, picks the selected category and its path, and may
 * reorder or empty the category list. onViewCreated then binds views, builds both category
 * adapters and the result list, adds the paging footer and scroll listener, wires clicks, and
 * issues the first load. loadData requests page pageNum of categoryPath and sets loading;
 * showListResult refreshes the views from items after a page, hideMoreProgress clears loading, and
 * onCategorySelected2 restarts paging for a newly chosen category.
 */
package com.dangdang.buy2.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.BookbangHorizonalCategoryAdapter;
import com.dangdang.adapter.HotSearchBangOuterAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.widget.CommentFlowLayout;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.TagFlowAdapter;
import com.dangdang.buy2.widget.lottie.LottieEmptyView;
import com.dangdang.buy2.widget.lottie.LottieErrorView;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.model.BangTabCategory;
import com.dangdang.model.HotSearchBangModel;
import com.dangdang.request.BangData;
import com.dangdang.request.HotSearchBangRequest;
import com.dangdang.utils.SmoothScrollToCenterLayoutManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The NBSTraceEngine and NBSFragmentSession calls report fragment lifecycle timing to the
 * networkbench agent; in onCreate and onCreateView they close the session even on the early return
 * taken when a patch handles the method.
 */
@NBSInstrumented
public class HotSearchBangFragment extends Fragment implements View.OnClickListener, BookbangHorizonalCategoryAdapter.OnCategorySelectListener {

    /**
     * isFragmentAlive reads isAdded and isRemoving through this reference.
     */
    WeakReference<HotSearchBangFragment> weakSelf = new WeakReference<>(this);
    /**
     * Each PatchProxy.proxy call in this class passes this field; when the call reports
     * isSupported, a Robust patch has run and the original body returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    //横向分类的RecyclerView
    RecyclerView horizontalCategoryList;
    //分类边框列表
    private SmoothScrollToCenterLayoutManager centerLayoutManager;
    BookbangHorizonalCategoryAdapter horizontalCategoryAdapter;

    private RelativeLayout selectCategoryLayout;
    private RelativeLayout categoryLayout;

    private CommentFlowLayout categoryFlowLayout;
    TagFlowAdapter<BangTabCategory> tagAdapter;
    private EasyTextView hideCategoryText, showCategoryText;
    private boolean viewCreated;
    /**
     * Its categories list may be reordered or emptied in onCreate, and both category views are
     * built from that list afterwards.
     */
    public BangData.BangTabInfo tabInfo;
    public String bangType, bangCode, bangTitle, bangName, bangId;
    /**
     * The first request uses the path of the category selected in onCreate, or this default
     * path when no category is selected. onCategoryClick replaces it.
     */
    public String categoryName, categoryPath = "01.00.00.00.00.00";
    /**
     * showLoading is passed to each request's loading display and set true in onViewCreated and on
     * a category change; noMoreData is set by showListResult when a page comes back short and read
     * by the scroll listener.
     */
    boolean showLoading = true, noMoreData = false, loading;//loading用于标记是否正在加载，当正在加载时就不让再加载了
    /**
     * A page with fewer rows than this is taken as the last one; with 10, a reply of 7 rows ends
     * paging.
     */
    private final int pageSize = 10;

    //布局View
    View footerView;
    HotSearchBangOuterAdapter outerAdapter;
    RecyclerView resultRecyclerView;
    private Button moreButton;
    private View moreProgress;
    /**
     * Starts at 1, is reset to 1 for a new category, and is sent as a string in each request.
     */
    int pageNum = 1;
    LottieEmptyView emptyView;
    LottieErrorView errorView;
    View backToTopView;

    /**
     * Stored in onAttach, with onViewCreated falling back to getContext; loadData builds its
     * requests with it.
     */
    Context context;

    /**
     * Cleared on a category change; its size decides in showListResult whether the list or the
     * empty view is shown.
     */
    List<HotSearchBangModel> items = new ArrayList<>();
    //选中的分类
    BangTabCategory selectedCategory;

    /**
     * Puts the tab and the preferred category name into the arguments Bundle, so the values
     * survive fragment recreation; onCreate reads them back under the same two keys.
     */
    public static HotSearchBangFragment newInstance(BangData.BangTabInfo tabInfo, String selectCategory) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tabInfo, selectCategory}, null, changeQuickRedirect, true, 10865, new Class[]{BangData.BangTabInfo.class, String.class}, HotSearchBangFragment.class);
        if (proxy.isSupported) {
            return (HotSearchBangFragment) proxy.result;
        }
        HotSearchBangFragment fragment = new HotSearchBangFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("hot-search-tabinfo", tabInfo);
        bundle.putString("selectCategory", selectCategory);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10866, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            tabInfo = (BangData.BangTabInfo) arguments.getSerializable("hot-search-tabinfo");
            categoryName = arguments.getString("selectCategory");
            // With no tab info or no categories nothing is selected and categoryPath keeps its
            // default.
            if (tabInfo == null || tabInfo.categories == null || tabInfo.categories.isEmpty()) {
            } else {
                int originalSize = tabInfo.categories.size();
                // No preferred name: the first category is selected and its name adopted for the
                // strip highlight.
                if (TextUtils.isEmpty(categoryName)) {
                    selectedCategory = tabInfo.categories.get(0);
                    categoryName = selectedCategory.name;
                } else {
                    // The first category whose name equals the preferred one wins; later
                    // duplicates are ignored.
                    for (BangTabCategory category : tabInfo.categories) {
                        if (categoryName.equals(category.name)) {
                            selectedCategory = category;
                            break;
                        }
                    }
                    // A name that matches nothing falls back to the first category; a selected
                    // "总榜" entry keeps its position.
                    if ("总榜".equals(categoryName) || selectedCategory == null) {
                        if (selectedCategory == null) {
                            selectedCategory = tabInfo.categories.get(0);
                            categoryName = selectedCategory.name;
                        }
                    } else {
                        // Any other match is moved to the front, or to second place behind a
                        // leading "总榜" entry: [总榜, A, B, C] with C chosen becomes [总榜, C, A, B],
                        // and [A, B, C] becomes [C, A, B].
                        if (tabInfo.categories.size() > 1) {
                            try {
                                int index = "总榜".equals(tabInfo.categories.get(0).name) ? 1 : 0;
                                if (tabInfo.categories.remove(selectedCategory)) {
                                    tabInfo.categories.add(index, selectedCategory);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // Every branch above either found a category or defaulted to the first one, so
                // selectedCategory is set here.
                categoryPath = selectedCategory.path;
                // A tab whose only category is "总榜" ends with an empty list, so onViewCreated
                // hides both category layouts, yet the first request still uses that category's
                // path taken just above.
                if (originalSize == 1 && "总榜".equals(tabInfo.categories.get(0).name)) {
                    tabInfo.categories.clear();
                }
            }
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 10867, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        // Kept so later calls such as loadData have a context without asking the fragment again.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.fragment.HotSearchBangFragment", container);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 10868, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.HotSearchBangFragment");
            return view;
        }
        // Inflated without attaching, since the fragment manager adds the returned view to
        // container itself.
        View inflate = inflater.inflate(R.layout.hot_search_bang_fragment, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.HotSearchBangFragment");
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 10869, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // getContext is used when onAttach did not store a context.
        if (context == null) {
            context = getContext();
        }
        viewCreated = true;
        showLoading = true;
        //绑定控件
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10873, new Class[]{View.class}, Void.TYPE).isSupported) {
            categoryLayout = (RelativeLayout) view.findViewById(R.id.rl_category);
            categoryFlowLayout = (CommentFlowLayout) view.findViewById(R.id.rv_category);
            selectCategoryLayout = (RelativeLayout) view.findViewById(R.id.rl_select_category);
            resultRecyclerView = (RecyclerView) view.findViewById(R.id.rv);
            backToTopView = view.findViewById(R.id.back_to_top);
            emptyView = (LottieEmptyView) view.findViewById(R.id.loading_empty_layout);
            errorView = (LottieErrorView) view.findViewById(R.id.loading_error_layout);
            showCategoryText = (EasyTextView) view.findViewById(R.id.etv_show_category);
            hideCategoryText = (EasyTextView) view.findViewById(R.id.etv_hide_category);
            horizontalCategoryList = (RecyclerView) view.findViewById(R.id.rv_category_horizonal);
        }
        //判断分类是否存在
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10872, new Class[0], Void.TYPE).isSupported) {
            // No categories means neither the strip nor the expandable panel is shown.
            if (tabInfo == null || tabInfo.categories == null || tabInfo.categories.isEmpty()) {
                categoryLayout.setVisibility(View.GONE);
                selectCategoryLayout.setVisibility(View.GONE);
            }
            // With exactly one category the expand button becomes INVISIBLE rather than GONE, so
            // it keeps its space in the layout.
            if (tabInfo != null && tabInfo.categories != null && tabInfo.categories.size() == 1) {
                showCategoryText.setVisibility(View.INVISIBLE);
            }
        }
        //初始化选择分类列表
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10870, new Class[0], Void.TYPE).isSupported) {
            // Unlimited lines so the expanded panel can show every category tag.
            categoryFlowLayout.setMaxLines(Integer.MAX_VALUE);
            tagAdapter = new HotSearchBangTagAdapter(this, tabInfo == null ? null : tabInfo.categories);
            categoryFlowLayout.setAdapter(tagAdapter);
        }
        //初始化主页分类列表
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10874, new Class[0], Void.TYPE).isSupported) {
            centerLayoutManager = new SmoothScrollToCenterLayoutManager(getContext());
            horizontalCategoryAdapter = new BookbangHorizonalCategoryAdapter(getContext());
            horizontalCategoryList.setLayoutManager(centerLayoutManager);
            // Adds 4 dp on each side of every strip item.
            horizontalCategoryList.addItemDecoration(new HotSearchBangFragment$2(this));
            horizontalCategoryList.setAdapter(horizontalCategoryAdapter);
            // Passing categoryName lets the strip mark the category chosen in onCreate; with no
            // tab info it gets an empty list.
            horizontalCategoryAdapter.setCategories(tabInfo == null ? new ArrayList<BangTabCategory>() : tabInfo.categories, categoryName);
            horizontalCategoryAdapter.setCategoryListener(this);
        }
        //初始化主列表
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10871, new Class[0], Void.TYPE).isSupported) {
            // The scroll listener casts this layout manager to LinearLayoutManager, so the type
            // has to stay.
            LinearLayoutManager lm = new LinearLayoutManager(context);
            lm.setOrientation(LinearLayoutManager.VERTICAL);
            outerAdapter = new HotSearchBangOuterAdapter(context);
            resultRecyclerView.setLayoutManager(lm);
            resultRecyclerView.setAdapter(outerAdapter);
        }


        //绘制Footer View
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10882, new Class[0], Void.TYPE).isSupported) {
            // The footer starts hidden; showListResult shows it once at least one item exists.
            footerView = LayoutInflater.from(context).inflate(R.layout.my_qa_recyclerview_paging_loading_footer, null);
            footerView.setVisibility(View.GONE);

            if (footerView != null) {
                moreButton = (Button) footerView.findViewById(R.id.list_btn_more);
                moreProgress = footerView.findViewById(R.id.list_progress_more);
            }
            outerAdapter.setFooterView(footerView);
            // The listener is added after the footer exists, because at the list end it calls
            // updateFooter, which writes to the footer's button and progress view.
            resultRecyclerView.addOnScrollListener(new HotSearchBangFragment$6(this));
        }
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10875, new Class[0], Void.TYPE).isSupported) {
            //绑定点击事件
            backToTopView.setOnClickListener(this);
            hideCategoryText.setOnClickListener(this);
            showCategoryText.setOnClickListener(this);
            //errorView刷新点击事件
            errorView.showState(R.string.lottie_text_network_error, R.drawable.loading_network_unable, true, false);
            errorView.setListener(new HotSearchBangRefreshListener(this));
            categoryFlowLayout.setItemClickListener(new HotSearchBangCategoryClickListener(this));
        }

        // The first page loads as soon as the views are ready, using the categoryPath chosen in
        // onCreate.
        loadData();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10876, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        int id = v.getId();
        // Ids other than the three handled below do nothing.
        switch (id) {
            case R.id.back_to_top:
                resultRecyclerView.smoothScrollToPosition(0);
                break;
            case R.id.etv_hide_category:
                hideCategory();
                break;
            case R.id.etv_show_category:
                showCategory();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * showCategory and hideCategory swap the two toggle texts, so after either call exactly one of
     * them is visible.
     */
    void showCategory() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10878, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        selectCategoryLayout.setVisibility(View.VISIBLE);
        showCategoryText.setVisibility(View.GONE);
        hideCategoryText.setVisibility(View.VISIBLE);
    }

    void hideCategory() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10877, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        selectCategoryLayout.setVisibility(View.GONE);
        showCategoryText.setVisibility(View.VISIBLE);
        hideCategoryText.setVisibility(View.GONE);
    }

    void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10879, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The request carries the current page and category path; the callback receives both this
        // fragment and the request.
        HotSearchBangRequest request = new HotSearchBangRequest(context, String.valueOf(pageNum), categoryPath);
        request.setShowLoading(showLoading);
        request.setShowToast(true);
        // loading stays true until hideMoreProgress clears it, which stops the scroll listener
        // from starting another load.
        loading = true;
        request.asyncJsonRequest(new HotSearchBangCallback(this, request));
    }

    /**
     * The parameter shadows the field of the same name; only the footer's look changes here, not
     * the noMoreData flag.
     */
    void updateFooter(boolean noMoreData) {
        if (PatchProxy.proxy(new Object[]{new Byte(noMoreData ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10883, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // End of list: a disabled grey button with small text and no spinner.
        if (noMoreData) {
            moreButton.setText("没有更多...");
            moreButton.setTextColor(Color.parseColor("#5A5A5A"));
            moreButton.setTextSize(12);
            moreButton.setVisibility(View.VISIBLE);
            moreButton.setEnabled(false);
            moreProgress.setVisibility(View.GONE);
        } else {
            // More to come: the spinner shows and the button stays enabled.
            moreButton.setText("正在加载...");
            moreButton.setVisibility(View.VISIBLE);
            moreButton.setEnabled(true);
            moreProgress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by the horizontal strip when a category is picked; switches to that category and
     * reloads from page 1.
     */
    @Override
    public final void onCategorySelected2(BangTabCategory category, int position) {
        if (PatchProxy.proxy(new Object[]{category, new Integer(position)}, this, changeQuickRedirect, false, 10885, new Class[]{BangTabCategory.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        categoryName = category.name;
        // Handing the list over again with the new name moves the strip's highlight to the picked
        // category.
        horizontalCategoryAdapter.setCategories(tabInfo.categories, categoryName);
        //移动到指定位置
        centerLayoutManager.smoothScrollToPosition(horizontalCategoryList, new RecyclerView.State(), position);
        //同步ViewGroup中的tag
        tagAdapter.notifyDataChanged();
        //重置页面数据
        pageNum = 1;
        categoryPath = category.path;
        showLoading = true;
        // Old rows are cleared before the request so the previous category's results are not left
        // on screen while loading.
        if (!ListUtils.isEmpty(items)) {
            items.clear();
            outerAdapter.notifyDataSetChanged();
        }
        // The footer stays hidden until showListResult sees rows for the new category.
        footerView.setVisibility(View.GONE);
        loadData();
    }

    //根据本次返回的条数刷新列表、空页面和底部加载状态
    void showListResult(int count) {
        if (PatchProxy.proxy(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 10880, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Visibility follows items, which must already hold the rows; count is only the size of
        // the latest page.
        if (items.size() > 0) {
            resultRecyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            footerView.setVisibility(View.VISIBLE);
        } else {
            resultRecyclerView.setVisibility(View.GONE);
            //显示空页面
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10881, new Class[0], Void.TYPE).isSupported) {
                items.clear();
                outerAdapter.notifyDataSetChanged();
                resultRecyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
            footerView.setVisibility(View.GONE);
        }
        // With pageSize 10, a page of 10 keeps paging on, while a page of 3 sets noMoreData so the
        // scroll listener shows the end footer instead of loading more.
        if (count < pageSize) {
            noMoreData = true;
            updateFooter(true);
        } else {
            noMoreData = false;
            updateFooter(false);
        }
        outerAdapter.notifyDataSetChanged();
    }

    /**
     * A reply ends the running load, so the scroll listener may ask for the next page again.
     */
    static void hideMoreProgress(HotSearchBangFragment fragment) {
        fragment.loading = false;
    }

    /**
     * A new category starts its list over from the first page.
     */
    void validate() {
        pageNum = 1;
    }

    //页面是否仍挂在Activity上且未被移除
    boolean isFragmentAlive() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10884, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // True only while the fragment is added to its host and not being removed.
        return weakSelf != null && weakSelf.get() != null && weakSelf.get().isAdded() && !weakSelf.get().isRemoving();
    }


    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this.isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.fragment.HotSearchBangFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.fragment.HotSearchBangFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.fragment.HotSearchBangFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.fragment.HotSearchBangFragment");
    }
}
