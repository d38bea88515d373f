/*
 * Builds a screen that lists BookBangData entries for one tab, filtered by a category picked
 * either from a horizontal RecyclerView strip or from an expandable CommentFlowLayout grid.
 * onCreate reads the factory arguments, picks the selected category and may reorder the tab's
 * category list. onCreateView then binds views, adapters and listeners, and fetches data if the
 * fragment is visible. Each fetch goes through requestBangData, which configures a reused
 * BookBangRequest from the selected category and resets it to page 0, then through
 * startAsyncRequest, which ignores new calls while the requesting flag is set. The pendingRefresh
 * flag links a fresh request to notifyBookListChanged, which then scrolls the list back to the
 * top. Most methods first offer the call to a patch proxy and run their own body only when no
 * patch handles it.
 */
package com.dangdang.buy2.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.BookbangHorizonalCategoryAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.ActivityBookBang;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.CommentFlowLayout;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.lottie.LottieErrorView;
import com.dangdang.core.log.DebugLog;
import com.dangdang.model.BangTabCategory;
import com.dangdang.model.BookBangData;
import com.dangdang.utils.SmoothScrollToCenterLayoutManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Implements OnCategorySelectListener so taps on the horizontal strip arrive in
 * onCategorySelected2, while View.OnClickListener covers the back-to-top button and the show/hide
 * category buttons.
 */
@NBSInstrumented
public class BookBangFragment extends Fragment implements View.OnClickListener, BookbangHorizonalCategoryAdapter.OnCategorySelectListener {
    /**
     * Passed to every PatchProxy.proxy call. When it routes a call to a patch, isSupported comes
     * back true and the local body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    com.dangdang.request.BookBangRequest bangRequest;
    private String categoryName;
    BookbangHorizonalCategoryAdapter categoryAdapter;
    private RelativeLayout categoryLayout;
    private RelativeLayout selectCategoryLayout;
    private CommentFlowLayout categoryFlowLayout;
    private EasyTextView showCategoryView;
    private EasyTextView hideCategoryView;
    /**
     * Event id passed to DebugLog. onCreate sets it from childrenType and isShop, and it stays 0
     * when no arguments were supplied.
     */
    protected int trackingId = 0;
    RecyclerView horizontalCategoryRecycler;
    private SmoothScrollToCenterLayoutManager centerLayoutManager;
    ListView bookListView;
    View backToTopView;
    View loadingEmptyLayout;
    LottieErrorView errorView;
    /**
     * True from requestBangData until notifyBookListChanged. It marks the next result as a fresh
     * page-0 load that keeps the loading indicator and scrolls to the top.
     */
    boolean pendingRefresh;
    /**
     * Set by startAsyncRequest when a request is sent. While it is true, further calls to
     * startAsyncRequest do nothing.
     */
    boolean requesting;
    View footerView;
    ArrayList<BookBangData> bookList;
    com.dangdang.adapter.BookBangAdapter bookAdapter;
    /**
     * Read from the "isChildren" argument. A value of 1 selects a different tracking id, 0 selects
     * the bookbangid prefix in buildTrackingParams, and the value is sent to the request as the
     * children flag.
     */
    int childrenType;
    private String oneLevelSingle;
    /**
     * "1" when the tab has exactly one category, "0" when it has more, and null when it has none.
     * It is sent as the request's tab subtitle.
     */
    private String singleTab;
    private boolean isShop;
    com.dangdang.request.BangTabRequest.BangTab tabInfo;
    /**
     * Category whose path, price and name drive the request and the tracking string. It stays null
     * only when no arguments or no categories were supplied.
     */
    BangTabCategory selectedCategory;
    com.dangdang.buy2.widget.TagFlowAdapter<BangTabCategory> categoryTagAdapter;

    /**
     * Stores every parameter in the arguments Bundle under the keys onCreate reads back.
     * childrenType goes under "isChildren", and isShop becomes a byte only for the patch proxy's
     * argument array.
     */
    public static BookBangFragment newInstance(com.dangdang.request.BangTabRequest.BangTab tabInfo, String category, int childrenType, String oneLevelSingle, boolean isShop) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tabInfo, category, childrenType, oneLevelSingle, isShop ? (byte) 1 : (byte) 0}, null, patchRedirect, true, 10360, new Class[]{com.dangdang.request.BangTabRequest.BangTab.class, String.class, Integer.TYPE, String.class, Boolean.TYPE}, BookBangFragment.class);
        if (result.isSupported) {
            return (BookBangFragment) result.result;
        } else {
            BookBangFragment fragment = new BookBangFragment();
            Bundle args = new Bundle();
            args.putSerializable("tabInfo", tabInfo);
            args.putString("selectCategory", category);
            args.putInt("isChildren", childrenType);
            args.putString("onelevelsingle", oneLevelSingle);
            args.putBoolean("isShop", isShop);
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * Same as the five-argument factory with no preselected category, so onCreate falls back to
     * the first category.
     */
    public static BookBangFragment newInstance(com.dangdang.request.BangTabRequest.BangTab tabInfo, int childrenType, String onelevelsingle, boolean isShop) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tabInfo, childrenType, onelevelsingle, isShop ? (byte) 1 : (byte) 0}, null, patchRedirect, true, 10361, new Class[]{com.dangdang.request.BangTabRequest.BangTab.class, Integer.TYPE, String.class, Boolean.TYPE}, BookBangFragment.class);
        if (result.isSupported) {
            return (BookBangFragment) result.result;
        } else {
            return newInstance(tabInfo, null, childrenType, onelevelsingle, isShop);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        // When a patch handles onCreate, only the tracing end hook runs; super.onCreate and the
        // argument parsing are skipped.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 10362, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
        } else {
            super.onCreate(savedInstanceState);
            Bundle args = getArguments();
            if (args != null) {
                this.isShop = args.getBoolean("isShop");
                this.childrenType = args.getInt("isChildren");
                this.oneLevelSingle = args.getString("onelevelsingle", "0");
                if (this.childrenType == 1) {
                    this.trackingId = 1840;
                } else {
                    this.trackingId = 1750;
                }

                // Checked after the childrenType choice so that isShop overrides either id.
                if (this.isShop) {
                    this.trackingId = 1911;
                }

                this.tabInfo = (com.dangdang.request.BangTabRequest.BangTab) args.getSerializable("tabInfo");
                this.categoryName = args.getString("selectCategory");
                // Category selection runs only when the tab has at least one category. Otherwise
                // selectedCategory and singleTab stay null, and initView later hides the category
                // layouts.
                if (this.tabInfo != null && this.tabInfo.categories != null && !this.tabInfo.categories.isEmpty()) {
                    this.singleTab = this.tabInfo.categories.size() == 1 ? "1" : "0";
                    if (!TextUtils.isEmpty(this.categoryName)) {
                        // Linear search for the first category whose name equals the requested
                        // one, using case-sensitive String.equals.
                        Iterator iterator = this.tabInfo.categories.iterator();

                        while (iterator.hasNext()) {
                            BangTabCategory bangTabCategory = (BangTabCategory) iterator.next();
                            if (this.categoryName.equals(bangTabCategory.name)) {
                                this.selectedCategory = bangTabCategory;
                                break;
                            }
                        }

                        // Worked cases with categories [总榜, A, B]. Name "C" matches nothing, so
                        // the first entry 总榜 becomes selected and categoryName is rewritten to
                        // match it. Name "总榜" is kept as found with no reordering. Name "B" falls
                        // through to the reorder below.
                        if ("总榜".equals(this.categoryName) || this.selectedCategory == null) {
                            if (this.selectedCategory == null) {
                                this.selectedCategory = (BangTabCategory) this.tabInfo.categories.get(0);
                                this.categoryName = this.selectedCategory.name;
                            }
                        } else if (this.tabInfo.categories.size() > 1) {
                            // Move the selected category to the front, keeping a leading "总榜" tab first
                            try {
                                // With [总榜, A, B] and B selected, index becomes 1, and B is
                                // removed and reinserted, giving [总榜, B, A]. Without a leading 总榜,
                                // B would go to index 0. The reorder happens before onCreateView
                                // hands tabInfo.categories to both category adapters.
                                int index = 0;
                                if ("总榜".equals(this.tabInfo.categories.get(index).name)) {
                                    index = 1;
                                }

                                // Reinsertion happens only when remove succeeded, so the list
                                // never gains a second copy. Exceptions from these list operations
                                // are swallowed so that a failed reorder does not stop onCreate.
                                if (this.tabInfo.categories.remove(this.selectedCategory)) {
                                    this.tabInfo.categories.add(index, this.selectedCategory);
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    } else {
                        // With no requested name, the first category is used and its name
                        // recorded, so categoryName always matches selectedCategory's name.
                        this.selectedCategory = (BangTabCategory) this.tabInfo.categories.get(0);
                        this.categoryName = this.selectedCategory.name;
                    }
                }
            }

            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.buy2.fragment.BookBangFragment", container);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 10363, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            View patchedView = (View) result.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.BookBangFragment");
            return patchedView;
        } else {
            // Inflated without a parent, so the layout root's own layout_ attributes are not
            // applied and the container positions the returned view.
            View rootView = inflater.inflate(R.layout.fragment_bookbang, (ViewGroup) null);
            // Order matters: initView must run first because the later steps use the views it
            // looks up, and initBookItems needs the footer it creates. loadIfVisible runs last so
            // that bookList and bookAdapter exist before any request starts.
            this.initView(rootView);
            this.initCategory();
            this.initHorizontalCategory();
            this.initBookItems();
            this.setListeners();
            this.loadIfVisible();
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.buy2.fragment.BookBangFragment");
            return rootView;
        }
    }

    /**
     * Requests data only when the fragment is attached (non-null context), marked visible to the
     * user, and holding no books yet, so visibility changes after a successful load do not
     * refetch. A null bookList counts as empty.
     */
    private void loadIfVisible() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10368, new Class[0], Void.TYPE).isSupported) {
            if (this.getContext() != null) {
                if (this.getUserVisibleHint()) {
                    if (this.bookList == null || this.bookList.size() <= 0) {
                        this.requestBangData();
                    }

                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each visibility change re-runs loadIfVisible, so the first fetch can wait until the page
        // is actually shown.
        if (!PatchProxy.proxy(new Object[]{isVisibleToUser ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 10371, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            super.setUserVisibleHint(isVisibleToUser);
            this.loadIfVisible();
        }
    }

    private void initView(View rootView) {
        if (!PatchProxy.proxy(new Object[]{rootView}, this, patchRedirect, false, 10367, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.selectCategoryLayout = (RelativeLayout) rootView.findViewById(R.id.rl_select_category);
            this.categoryFlowLayout = (CommentFlowLayout) rootView.findViewById(R.id.rv_category);
            this.categoryLayout = (RelativeLayout) rootView.findViewById(R.id.rl_category);
            this.bookListView = (ListView) rootView.findViewById(R.id.lv_book);
            this.backToTopView = rootView.findViewById(R.id.back_to_top);
            this.loadingEmptyLayout = rootView.findViewById(R.id.loading_empty_layout);
            this.errorView = (LottieErrorView) rootView.findViewById(R.id.loading_error_layout);
            this.errorView.showState(R.string.lottie_text_network_error, R.drawable.loading_network_unable, true, false);
            this.errorView.setListener(new BookBangRefreshAction(this));
            this.showCategoryView = (EasyTextView) rootView.findViewById(R.id.etv_show_category);
            this.hideCategoryView = (EasyTextView) rootView.findViewById(R.id.etv_hide_category);
            this.horizontalCategoryRecycler = (RecyclerView) rootView.findViewById(R.id.rv_category_horizonal);
            // Inflated with this fragment's context and attached to the list later, in
            // initBookItems.
            this.footerView = LayoutInflater.from(this.getContext()).inflate(R.layout.more, (ViewGroup) null);
            ((Button) this.footerView.findViewById(R.id.list_btn_more)).setText(this.getText(R.string.str_loading));
        }
        // A second, separately patchable block. It hides both category layouts when there are no
        // categories. When there is exactly one, it makes the show button INVISIBLE rather than
        // GONE, so the button keeps its space.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10369, new Class[0], Void.TYPE).isSupported) {
            if (this.tabInfo == null || this.tabInfo.categories == null || this.tabInfo.categories.isEmpty()) {
                this.categoryLayout.setVisibility(8);
                this.selectCategoryLayout.setVisibility(8);
            }

            if (this.tabInfo != null && this.tabInfo.categories != null && this.tabInfo.categories.size() == 1) {
                this.showCategoryView.setVisibility(View.INVISIBLE);
            }
        }

    }

    private void initCategory() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10364, new Class[0], Void.TYPE).isSupported) {
            // Integer.MAX_VALUE lifts the line limit so the expanded grid can hold every category.
            this.categoryFlowLayout.setMaxLines(2147483647);
            // The grid adapter gets the tab's category list, or null when there is no tab info.
            this.categoryTagAdapter = new BookBangCategoryAdapter(this, this.tabInfo != null ? this.tabInfo.categories : null);
            this.categoryFlowLayout.setAdapter(this.categoryTagAdapter);
        }
    }

    private void initHorizontalCategory() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10370, new Class[0], Void.TYPE).isSupported) {
            // Kept in a field because onCategorySelected2 uses it to smooth-scroll the strip to
            // the tapped tab.
            this.centerLayoutManager = new SmoothScrollToCenterLayoutManager(this.getContext());
            this.categoryAdapter = new BookbangHorizonalCategoryAdapter(this.getContext());
            this.horizontalCategoryRecycler.setLayoutManager(this.centerLayoutManager);
            this.horizontalCategoryRecycler.addItemDecoration(new BookBangCategoryItemDecoration(this));
            this.horizontalCategoryRecycler.setAdapter(this.categoryAdapter);
            // An empty list is passed when tabInfo is null so the adapter always receives a
            // non-null list. categoryName tells it which entry is the selected one.
            this.categoryAdapter.setCategories(this.tabInfo != null ? this.tabInfo.categories : new ArrayList<BangTabCategory>(), this.categoryName);
            this.categoryAdapter.setCategoryListener(this);
        }
    }

    private void initBookItems() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10365, new Class[0], Void.TYPE).isSupported) {
            // The adapter is given this same list object. notifyBookListChanged later reads its
            // size and tells the adapter to refresh.
            this.bookList = new ArrayList<>();
            this.bookAdapter = new com.dangdang.adapter.BookBangAdapter(this.getContext(), this.bookList);
            if (this.footerView != null) {
                // The footer is added before setAdapter, which older ListView versions require,
                // and it starts hidden.
                this.bookListView.addFooterView(this.footerView);
                this.footerView.setVisibility(View.GONE);
            }

            this.bookListView.setAdapter(this.bookAdapter);
        }
    }

    private void setListeners() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10366, new Class[0], Void.TYPE).isSupported) {
            // Back-to-top and both category toggles share onClick. Grid clicks, list scrolling and
            // list item clicks go to separate handler classes constructed with this fragment.
            this.backToTopView.setOnClickListener(this);
            this.hideCategoryView.setOnClickListener(this);
            this.showCategoryView.setOnClickListener(this);
            this.categoryFlowLayout.setItemClickListener(new BookBangCategoryClickListener(this));
            this.bookListView.setOnScrollListener(new BookBangScrollListener(this));
            this.bookListView.setOnItemClickListener(new BookBangItemClickListener(this));
        }
    }

    /**
     * Reuses one BookBangRequest per fragment and reconfigures it for the current tab and
     * category. It resets to page 0 every time, so switching category starts a new first page.
     * Fields are overwritten only when tabInfo or selectedCategory exist, so a null leaves the
     * previous values in the request.
     */
    final void requestBangData() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10372, new Class[0], Void.TYPE).isSupported) {
            if (this.bangRequest == null) {
                this.bangRequest = new com.dangdang.request.BookBangRequest(this.getContext());
            }

            if (this.tabInfo != null) {
                this.bangRequest.setBangName(this.tabInfo.bangName);
                this.bangRequest.setBangNameText(this.tabInfo.name);
            }

            if (this.selectedCategory != null) {
                this.bangRequest.setCatPath(this.selectedCategory.path);
                this.bangRequest.setPriceRegion(this.selectedCategory.price);
                this.bangRequest.setCatPathText(this.selectedCategory.name);
            }

            this.bangRequest.setShowToast(true);
            this.bangRequest.setShowLoading(true);
            this.bangRequest.setPage(0);
            this.bangRequest.setChildrenFlag(this.childrenType);
            this.bangRequest.setTabTitle(this.oneLevelSingle);
            this.bangRequest.setTabSubtitle(this.singleTab);
            // Marks a fresh load: startAsyncRequest keeps the loading indicator on, and
            // notifyBookListChanged scrolls back to the top.
            this.pendingRefresh = true;
            ((NormalActivity) this.getActivity()).setCurrentId(this.buildTrackingParams());
            this.startAsyncRequest();
        }
    }

    /**
     * Joins key=value pairs with '#'. With childrenType 0, path p, bangName b, tab name n,
     * category name c and an empty price, the result is
     * "bookbangid=p#bang_name=b#bang_name_text=n#cat_path_text=c#time_region_text=#time_region=".
     * A non-empty price adds "#price_region=" and the price, and a live ActivityBookBang host
     * appends its buildAbParams output directly.
     */
    private String buildTrackingParams() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10373, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            if (this.selectedCategory != null && this.tabInfo != null) {
                StringBuffer params = new StringBuffer();
                if (this.childrenType == 0) {
                    params.append("bookbangid=");
                } else {
                    params.append("childrenbangid=");
                }

                params.append(this.selectedCategory.path);
                params.append("#bang_name=");
                params.append(this.tabInfo.bangName);
                params.append("#bang_name_text=");
                params.append(this.tabInfo.name);
                params.append("#cat_path_text=");
                params.append(this.selectedCategory.name);
                params.append("#time_region_text=");
                params.append("#time_region=");
                String priceRegion = this.selectedCategory.price;
                if (!TextUtils.isEmpty(priceRegion)) {
                    params.append("#price_region=");
                    params.append(priceRegion);
                }

                if (this.isBookBangActivity(this.getActivity())) {
                    params.append(((ActivityBookBang) this.getActivity()).buildAbParams());
                }

                return params.toString();
            } else {
                return "";
            }
        }
    }

    /**
     * Sends nothing if a request is already marked in flight or no request object exists yet. If
     * advancePage() returns true, it also returns before setting requesting. A call that follows a
     * fresh requestBangData keeps the loading indicator; later calls, made after pendingRefresh is
     * cleared, turn it off. Results go to a BookBangDataCallback built with this fragment.
     */
    final void startAsyncRequest() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10374, new Class[0], Void.TYPE).isSupported) {
            if (!this.requesting && this.bangRequest != null) {
                if (this.bangRequest.advancePage()) {
                    return;
                }

                this.requesting = true;
                if (!this.pendingRefresh) {
                    this.bangRequest.setShowLoading(false);
                }

                this.bangRequest.asyncRequest(new BookBangDataCallback(this));
            }
        }
    }

    // Shows the empty layout or the loaded list, scrolling back to the top after a fresh request
    final void notifyBookListChanged() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10375, new Class[0], Void.TYPE).isSupported) {
            if (this.bookList.size() > 0) {
                this.loadingEmptyLayout.setVisibility(8);
                if (this.pendingRefresh) {
                    // Posted with a 20 ms delay, so the scroll task runs after the
                    // notifyDataSetChanged call below. Only a fresh load scrolls, so later pages
                    // keep the current position.
                    this.bookListView.postDelayed(new BookBangRefreshScrollTask(this), 20L);
                }
            } else {
                // The empty-state layout shows when there are no items, and the adapter is still
                // notified so that old rows are cleared.
                this.loadingEmptyLayout.setVisibility(0);
            }
            this.bookAdapter.notifyDataSetChanged();
            // Cleared after every notification, so only the first result after requestBangData
            // counts as a refresh.
            this.pendingRefresh = false;
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10376, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 10377, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            // Only these three ids are handled; any other view routed here falls through with no
            // action.
            switch (v.getId()) {
                case R.id.back_to_top:
                    this.bookListView.postDelayed(new BookBangScrollTopTask(this), 20L);
                    break;
                case R.id.etv_show_category:
                    DebugLog.logEventDetailed(this.getContext(), this.trackingId, 6889, "", "", 0, "tab=展开");
                    // Expanding has its own patch check, separate from the one guarding onClick.
                    // It swaps the show and hide buttons, the reverse of collapseCategory.
                    if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10379, new Class[0], Void.TYPE).isSupported) {
                        this.selectCategoryLayout.setVisibility(0);
                        this.showCategoryView.setVisibility(8);
                        this.hideCategoryView.setVisibility(0);
                    }
                    break;
                case R.id.etv_hide_category:
                    DebugLog.logEventDetailed(this.getContext(), this.trackingId, 6889, "", "", 0, "tab=收起");
                    this.collapseCategory();
            }

            NBSActionInstrumentation.onClickEventExit();
        }
    }

    /**
     * Hides the expanded grid and restores the show button. Each toggle leaves one of the two
     * buttons visible and the other gone.
     */
    final void collapseCategory() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10378, new Class[0], Void.TYPE).isSupported) {
            this.selectCategoryLayout.setVisibility(8);
            this.showCategoryView.setVisibility(0);
            this.hideCategoryView.setVisibility(8);
        }
    }

    /**
     * Null until the first requestBangData call creates the request.
     */
    public final com.dangdang.request.BookBangRequest getBangRequest() {
        return this.bangRequest;
    }

    /**
     * Falls back to "" when there is no tab info, as getCategoryPath does when no category is
     * selected.
     */
    public final String getBangName() {
        return this.tabInfo != null ? this.tabInfo.bangName : "";
    }

    public final String getCategoryPath() {
        return this.selectedCategory != null ? this.selectedCategory.path : "";
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    /**
     * Requires tabInfo to be non-null.
     */
    public final String getBangNameText() {
        return this.tabInfo.name;
    }

    /**
     * False for a null or finishing activity, so buildTrackingParams casts to ActivityBookBang
     * only for a live host of that type.
     */
    private boolean isBookBangActivity(Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, patchRedirect, false, 10380, new Class[]{Activity.class}, Boolean.TYPE);
        return result.isSupported ? (Boolean) result.result : activity != null && !activity.isFinishing() && activity instanceof ActivityBookBang;
    }

    @Override
    public final void onCategorySelected2(BangTabCategory category, int position) {
        if (!PatchProxy.proxy(new Object[]{category, position}, this, patchRedirect, false, 10381, new Class[]{BangTabCategory.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Looks up the tapped item by position in tabInfo.categories and compares names, so
            // tapping the current tab does nothing. selectedCategory must already be set.
            BangTabCategory item = (BangTabCategory) this.tabInfo.categories.get(position);
            if (!item.name.equals(this.selectedCategory.name)) {
                this.selectedCategory = item;
                this.categoryName = item.name;
                DebugLog.logEventDetailed(this.getContext(), this.trackingId, 6521, "", "", 0, "tab=" + this.categoryName);
                // On a change, both category views are refreshed from the same list and the new
                // name, and the strip scrolls to the tapped position. requestBangData then starts
                // page 0 of the new category with pendingRefresh set.
                this.categoryAdapter.setCategories(this.tabInfo.categories, this.categoryName);
                this.centerLayoutManager.smoothScrollToPosition(this.horizontalCategoryRecycler, new RecyclerView.State(), position);
                this.categoryTagAdapter.notifyDataChanged();
                this.requestBangData();
            }
        }
    }

    /**
     * These lifecycle overrides only wrap the superclass calls with tracing session hooks; unlike
     * the methods above, they have no patch check.
     */
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.buy2.fragment.BookBangFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.buy2.fragment.BookBangFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.buy2.fragment.BookBangFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.buy2.fragment.BookBangFragment");
    }
}
