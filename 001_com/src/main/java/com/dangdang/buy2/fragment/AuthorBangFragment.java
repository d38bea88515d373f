/*
 * Shows a row of ranking tabs and, under it, a paged ranking list for the chosen tab. newInstance
 * stores the tab data and the name of the tab to preselect as arguments, and onCreate reads them
 * back. onViewCreated binds the views, builds the tab row (which picks selectedCategory), builds
 * the list, then requests page 1 for that tab. loadPage sends an asynchronous request through a
 * callback object, and showBangList either replaces the list (page 1) or appends to it. The scroll
 * listener asks for later pages using the shared loading, currentPage and selectedCategory fields,
 * and share info is cached per category path.
 */
package com.dangdang.buy2.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalFragment;
import com.dangdang.buy2.model.AuthorBangPage;
import com.dangdang.buy2.model.AuthorBangShareModel;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.lottie.LottieEmptyView;
import com.dangdang.buy2.widget.lottie.LottieErrorView;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.model.BangTabCategory;
import com.dangdang.request.AuthorBangResponse;
import com.dangdang.request.BangData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.HashMap;
import java.util.List;

@NBSInstrumented
public class AuthorBangFragment extends NormalFragment {

    /**
     * Hot-patch redirect consulted by each PatchProxy.proxy call below; whenever a call reports
     * isSupported, the method returns the patch's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    RecyclerView bangRecyclerView;
    private RecyclerView tabRecyclerView;

    /**
     * Name of the tab to preselect; findCategory compares it with each category's name.
     */
    private String selectCategory;
    private BangData.BangTabInfo tabInfo;

    /**
     * Tab now shown; its path is sent with each page request and also keys shareDataCache, so
     * getShareData follows the selected tab.
     */
    BangTabCategory selectedCategory;

    DDCommonAdapter bangAdapter;
    DDCommonAdapter tabAdapter;

    /**
     * Stays null until a page is stored here, and while null hasNextPage returns false, which
     * blocks any load-more request.
     */
    AuthorBangPage currentPage;
    /**
     * Set true by loadPage before each request; the scroll listener skips loading while it is set,
     * so one scroll cannot start two requests.
     */
    boolean loading;

    TextView bangNameView;
    private EasyTextView ruleView;

    LottieEmptyView emptyView;
    LottieErrorView errorView;

    String lastSelectedPath;
    /** The rule text of the last page loaded; the rule button shows it. */
    String linkUrl;

    /**
     * Share info per category path, filled at most once per path by prepareShareData.
     */
    HashMap<String, ShareData> shareDataCache = new HashMap<>();

    public static AuthorBangFragment newInstance(BangData.BangTabInfo info, String selectCategory) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{info, selectCategory}, null, changeQuickRedirect, true, 12333, new Class[]{BangData.BangTabInfo.class, String.class}, AuthorBangFragment.class);
        if (result.isSupported) {
            return (AuthorBangFragment) result.result;
        }
        // Arguments are used instead of constructor fields so that the values come back through
        // getArguments in onCreate when the framework recreates the fragment.
        AuthorBangFragment fragment = new AuthorBangFragment();
        Bundle args = new Bundle();
        args.putSerializable("tabInfo", info);
        args.putString("selectCategory", selectCategory);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12334, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // With no arguments, tabInfo stays null, initTabView then returns early, and nothing is
        // loaded.
        if (args != null) {
            tabInfo = (BangData.BangTabInfo) args.getSerializable("tabInfo");
            selectCategory = args.getString("selectCategory");
        }
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.fragment.AuthorBangFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 12335, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View view = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.AuthorBangFragment");
            return view;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_author_bang, container, false);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.AuthorBangFragment");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 12336, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        tabRecyclerView = view.findViewById(R.id.rc_tab);
        bangRecyclerView = view.findViewById(R.id.rc_bang_list);
        bangNameView = view.findViewById(R.id.tv_bang_name);
        ruleView = view.findViewById(R.id.etv_bang_rule);
        emptyView = view.findViewById(R.id.loading_empty_layout);
        errorView = view.findViewById(R.id.loading_error_layout);
        errorView.setOnRetryListener(new AuthorBangRefreshListener(AuthorBangFragment.this));
        ruleView.setOnClickListener(new AuthorBangClickListener(AuthorBangFragment.this));

        // initTabView must run first because it sets selectedCategory, which the check below uses;
        // initBangView must exist before the load callback fills bangAdapter.
        initTabView();
        initBangView();

        // selectedCategory is null only when there are no tabs, so page 1 is requested only when
        // at least one tab exists.
        if (selectedCategory != null) {
            loadPage(1, selectedCategory.path);
        }
    }

    private void initTabView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12339, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (tabInfo == null) {
            return;
        }
        // With no categories the tab row gets no adapter and selectedCategory stays null.
        if (ListUtils.isEmpty(tabInfo.categories)) {
            return;
        }

        List<BangTabCategory> categories = tabInfo.categories;
        // findCategory also sets isChecked on the match, so the tab row shows it as selected.
        selectedCategory = findCategory(categories);

        // Fall back to the first tab when the requested category is not present
        if (selectedCategory == null) {
            // Example: if selectCategory names no tab, the first of three tabs is selected and
            // checked instead.
            selectedCategory = tabInfo.categories.get(0);
            selectedCategory.isChecked = true;
        }

        tabRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        tabAdapter = new DDCommonAdapter(getContext());
        tabRecyclerView.setAdapter(tabAdapter);
        tabAdapter.addFactory(new AuthorTabVHFactory(AuthorBangFragment.this));
        tabAdapter.setData(tabInfo.categories);
        // Tab taps go through this callback, which holds a reference to the fragment.
        tabAdapter.injectCallback(new BangTabClickListener(AuthorBangFragment.this));
    }

    private void initBangView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12342, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        bangRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        bangAdapter = new DDCommonAdapter(getContext());
        bangRecyclerView.setAdapter(bangAdapter);
        // Adds the next-page trigger; it reads bangAdapter and currentPage from this fragment.
        bangRecyclerView.addOnScrollListener(new AuthorBangScrollListener(AuthorBangFragment.this));
        bangAdapter.addFactory(new ListViewFactory(AuthorBangFragment.this));
        // The factory creates the row views and the binder fills them; both get the fragment so
        // rows can call back into it.
        bangAdapter.setModelBinder(new ListModelBinder(AuthorBangFragment.this));
    }

    private BangTabCategory findCategory(List<BangTabCategory> subtabList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{subtabList}, this, changeQuickRedirect, false, 12338, new Class[]{List.class}, BangTabCategory.class);
        if (result.isSupported) {
            return (BangTabCategory) result.result;
        }
        if (ListUtils.isEmpty(subtabList)) {
            return null;
        }

        // Marks and returns the tab whose name matches the requested category
        for (BangTabCategory category : subtabList) {
            // TextUtils.equals accepts nulls, so a null selectCategory matches only a category
            // whose name is also null; the first match in list order wins.
            if (TextUtils.equals(selectCategory, category.name)) {
                category.isChecked = true;
                return category;
            }
        }

        return null;
    }

    void showRuleDialog(String rule) {
        if (PatchProxy.proxy(new Object[]{rule}, this, changeQuickRedirect, false, 12337, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        AuthorBangRuleDialogFragment dialog = AuthorBangRuleDialogFragment.newInstance(rule);
        dialog.setHeightModeState(1);
        // showNow commits the dialog right away instead of queueing the transaction; it is added
        // to the child fragment manager under an empty tag.
        dialog.showNow(getChildFragmentManager(), "");
    }

    // Builds the share info for a category once and starts loading its images
    void prepareShareData(AuthorBangShareModel model, String path) {
        if (PatchProxy.proxy(new Object[]{model, path}, this, changeQuickRedirect, false, 12340, new Class[]{AuthorBangShareModel.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A cached path returns at once, so each path's images are requested only once.
        if (model == null || shareDataCache.get(path) != null) {
            return;
        }
        ShareData shareData = new ShareData();
        ShareInfo info = new ShareInfo();
        info.title = model.shareTitle;
        info.miniProgramUrl = model.minaUrl;
        info.imageUrl = model.shareDetailImage;
        info.miniProgramAppId = model.minaAppId;
        shareData.info = info;
        // Both image loads get the same ShareData instance, which is already in the cache when
        // they report back.
        ImageLoader.getInstance().loadCallbackOnly(mContext, model.shareImage, new ShareImageLoadListener(AuthorBangFragment.this, shareData));
        ImageLoader.getInstance().loadCallbackOnly(mContext, model.shareDetailImage, new AuthorBangImageCallback(AuthorBangFragment.this, shareData));
        // The entry is stored before either image load has reported, so a repeat call for this
        // path is skipped even while loads are pending.
        shareDataCache.put(path, shareData);
    }

    public final ShareData getShareData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12341, new Class[0], ShareData.class);
        if (result.isSupported) {
            return (ShareData) result.result;
        }
        // Returns null before any tab is selected, and also when no share data has been prepared
        // for the current tab's path.
        if (selectedCategory == null) {
            return null;
        }
        return shareDataCache.get(selectedCategory.path);
    }

    void loadPage(int pageIndex, String path) {
        if (PatchProxy.proxy(new Object[]{pageIndex, path}, this, changeQuickRedirect, false, 12343, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }

        AuthorBangResponse response = new AuthorBangResponse(getContext());
        // Only the first page shows the loading indicator; later pages load without it.
        if (pageIndex == 1) {
            response.setShowLoading(true);
        } else {
            response.setShowLoading(false);
        }
        response.setShowToast(true);
        response.setPageIndex(String.valueOf(pageIndex));
        response.setPath(path);

        // Set before the request is sent, so a scroll event that arrives while the request is
        // pending sees the flag.
        loading = true;
        response.asyncJsonRequest(new AuthorBangLoadCallback(AuthorBangFragment.this, response, path, pageIndex));
    }

    void showBangList(int pageIndex, List list) {
        if (PatchProxy.proxy(new Object[]{pageIndex, list}, this, changeQuickRedirect, false, 12344, new Class[]{Integer.TYPE, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty page returns here without changing visibility or the load-more row.
        if (ListUtils.isEmpty(list)) {
            return;
        }
        bangRecyclerView.setVisibility(View.VISIBLE);
        bangNameView.setVisibility(View.VISIBLE);
        // The load-more row is removed first so that new items go before it and do not land after
        // a stale footer.
        bangAdapter.removeLoadMore();
        if (pageIndex == 1) {
            // Page 1 replaces all rows and scrolls back to the top, for example after a tab
            // switch; later pages are appended.
            bangAdapter.setData(list);
            bangRecyclerView.scrollToPosition(0);
        } else {
            bangAdapter.addAll(list);
        }
        // The load-more row is added back only while more pages remain, so the last page ends with
        // no footer.
        if (hasNextPage()) {
            bangAdapter.showLoadMore(new Object());
        }
    }

    final boolean hasNextPage() {
        if (currentPage == null) {
            return false;
        }

        // Example: isLastPage 0 means more pages follow; any other value, such as 1, ends paging.
        return currentPage.isLastPage == 0;
    }

    /**
     * Holds the two share bitmaps and the text and link data for one category; prepareShareData
     * fills info.
     */
    public static class ShareData {
        public Bitmap shareImage;
        public Bitmap shareDetailImage;

        public ShareInfo info;
    }

    @Override
    public void onPause() {
        // The tracing session calls around each super call only record lifecycle timing; the
        // fragment logic is unchanged.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.fragment.AuthorBangFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.fragment.AuthorBangFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.fragment.AuthorBangFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.fragment.AuthorBangFragment");
    }
}
