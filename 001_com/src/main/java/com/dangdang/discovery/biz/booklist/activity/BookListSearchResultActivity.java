/*
 * Shows book-list search results for the key passed in the launching intent, loading them page by
 * page into a RecyclerView with pull-to-refresh and scroll-to-end paging. requestSearchPage sends
 * a query for searchKey and pageIndex, and onSearchResult takes a reply model and replaces or
 * appends floors in the adapter, tracking total and isLastPage, while isLoading stops duplicate
 * page requests. Row clicks from the adapter reach onClick, which reads an Integer action tag plus
 * the floor stored under key Integer.MAX_VALUE. From these it opens a detail page, adds or removes
 * a wish, adds to cart or sends a text-floor request. Actions that need a login park their floor
 * in pendingAction/pendingFloor and are replayed in onActivityResult once login returns OK.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.wish.AddWishRequest;
import com.dangdang.business.wish.CancelWishRequest;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.pulltorefresh.DDDefaultPtrHeader;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.booklist.adapter.BookListSearchResultAdapter;
import com.dangdang.discovery.biz.booklist.model.BookSearchFloor;
import com.dangdang.discovery.biz.booklist.model.BookSearchFloorBookAdvice;
import com.dangdang.discovery.biz.booklist.model.BookSearchFloorBookList;
import com.dangdang.discovery.biz.booklist.model.BookSearchFloorText;
import com.dangdang.discovery.biz.booklist.model.BookSearchModel;
import com.dangdang.discovery.biz.booklist.request.BlackListRequest;
import com.dangdang.discovery.biz.booklist.request.BookSearchRequest;
import com.dangdang.request.AddCartRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.lang.ref.WeakReference;

@NBSInstrumented
public class BookListSearchResultActivity extends NormalActivity implements View.OnClickListener {
    /**
     * Marks "no pending login action"; onActivityResult resets pendingAction to it after every
     * successful login, and it matches neither replayed action code (5000, 5002).
     */
    private final int defaultAction = 4000;
    /**
     * Static hook read by every PatchProxy.proxy check in this class; when a check reports
     * isSupported, the method body is skipped.
     */
    public static ChangeQuickRedirect quickRedirect;
    ViewGroup backToTopView;
    PtrClassicFrameLayout refreshLayout;
    RecyclerView recyclerView;
    /**
     * 1-based page number sent with each query; the scroll listener increments it, refresh resets
     * it to 1, and onSearchResult overwrites it with the page index the server reports.
     */
    int pageIndex = 1;
    private String searchKey = "";
    TextView titleText;
    boolean isResultLoaded;
    boolean isLastPage = false;
    /**
     * Starts true so scrolling cannot request a second page before the first reply arrives;
     * nothing in this class clears it except finishLoading.
     */
    boolean isLoading = true;
    WeakReference<BookListSearchResultActivity> activityRef;
    BookListSearchResultAdapter adapter = null;
    LinearLayoutManager layoutManager = null;
    private View footerView;
    private Button loadMoreButton;
    private View loadMoreContainer;
    /**
     * Running count handed to pageInfo.isLastPage; page 1 sets it and later pages add their own
     * model.total, e.g. 20 then 20 gives 40.
     */
    int total;
    /**
     * pendingAction and pendingFloor together remember which click waited for login (5000 book
     * list, 5002 text floor) and on which floor.
     */
    private int pendingAction = defaultAction;
    private BookSearchFloor pendingFloor = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The patch check sits after startTracing and, if it returns early, still closes the
        // create trace so the instrumentation stays balanced.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 26135, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        // Same page id that the add-to-cart click logs with, so its event is tied to this screen.
        setPageId(2105);
        setContentView(DiscoveryResources.LayoutRes2.activity_book_list_search_result);
        // Set before initData so isActivityAlive has a reference to check while the first query's
        // reply is pending.
        activityRef = new WeakReference<>(this);
        // Views and adapter must exist before initData, since the first reply fills the adapter
        // and shows refreshLayout.
        initViews();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    void initViews() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26136, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        findViewById(DiscoveryResources.IdRes2.back_button).setOnClickListener(new SearchResultBackListener(this));

        titleText = (TextView) findViewById(DiscoveryResources.IdRes2.search_result_title);
        recyclerView = (RecyclerView) findViewById(DiscoveryResources.IdRes2.search_result_list);
        backToTopView = (ViewGroup) findViewById(DiscoveryResources.IdRes2.back_to_top);

        layoutManager = new LinearLayoutManager(this);
        adapter = new BookListSearchResultAdapter(this);
        adapter.setClickListener(this);
        // The footer holds the load-more button and container that updateLoadMoreButton toggles;
        // its extra view is hidden for good here.
        footerView = LayoutInflater.from(this).inflate(DiscoveryResources.LayoutRes2.load_more_footer, null);
        footerView.setBackgroundColor(Color.TRANSPARENT);
        footerView.findViewById(DiscoveryResources.IdRes2.footer_extra_view).setVisibility(View.GONE);
        loadMoreButton = footerView.findViewById(DiscoveryResources.IdRes2.load_more_button);
        loadMoreContainer = footerView.findViewById(DiscoveryResources.IdRes2.load_more_container);
        adapter.addFooterView(footerView);

        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        refreshLayout = (PtrClassicFrameLayout) findViewById(DiscoveryResources.IdRes2.refresh_layout);
        // Stays hidden until onSearchResult gets a non-null model, so nothing shows before data
        // arrives.
        refreshLayout.setVisibility(View.INVISIBLE);
        DDDefaultPtrHeader ptrHeader = new DDDefaultPtrHeader(mContext);
        refreshLayout.setHeaderView(ptrHeader);
        refreshLayout.addPtrUIHandler(ptrHeader);

        backToTopView.setOnClickListener(new SearchResultScrollTopListener(this));
        refreshLayout.setPtrHandler(new SearchResultRefreshHandler(this));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, quickRedirect, false, 26157, new Class[]{RecyclerView.class, int.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                // The back-to-top button shows once the last visible position passes 5, e.g.
                // position 6 shows it and position 5 hides it.
                int lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                if (lastVisiblePosition<=5) {
                    backToTopView.setVisibility(View.INVISIBLE);
                } else {
                    backToTopView.setVisibility(View.VISIBLE);
                }
                // Paging is only checked when scrolling settles and no request is in flight, so
                // one fling gives at most one new page.
                if (newState != RecyclerView.SCROLL_STATE_IDLE || isLoading) {
                    return;
                }
                // Reaching the last adapter position loads the next page, e.g. with 21 items,
                // position 20; on the last page it only redraws the footer as finished.
                if (lastVisiblePosition == adapter.getItemCount() - 1) {
                    if (!isLastPage) {
                        pageIndex++;
                        isLoading = true;
                        requestSearchPage();
                    } else {
                        updateLoadMoreButton(true);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, quickRedirect, false, 26158, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    void initData() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26137, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // getStringExtra gives null when the intent has no "search_key" extra, replacing the empty
        // default.
        searchKey = getIntent().getStringExtra("search_key");
        requestSearchPage();
    }

    void refresh() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26138, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Resets paging so the reply is treated as page 1 and replaces the list rather than
        // appending; the footer returns to its load-more state.
        pageIndex = 1;
        isLoading = true;
        isLastPage = false;
        updateLoadMoreButton(false);
        requestSearchPage();
    }

    final void requestSearchPage() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26139, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 请求书单 query
        BookSearchRequest request = new BookSearchRequest(this, searchKey, pageIndex);
        // The query uses searchKey and pageIndex as they are at this moment; the reply goes to
        // SearchFloorCallback along with the request.
        request.asyncJsonRequest(new SearchFloorCallback(this, request));
    }

    private void updateLoadMoreButton(boolean isLast) {
        if (PatchProxy.proxy(new Object[]{Boolean.valueOf(isLast)}, this, quickRedirect, false, 26140, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Finished state shows a disabled button and hides the container; otherwise the button is
        // enabled with its load-more text and the container shown.
        if (isLast) {
            loadMoreButton.setText("");
            loadMoreButton.setVisibility(View.VISIBLE);
            loadMoreButton.setEnabled(false);
            loadMoreContainer.setVisibility(View.GONE);
        } else {
            loadMoreButton.setText("查看更多...");
            loadMoreButton.setVisibility(View.VISIBLE);
            loadMoreButton.setEnabled(true);
            loadMoreContainer.setVisibility(View.VISIBLE);
        }
    }

    void onSearchResult(BookSearchModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, quickRedirect, false, 26141, new Class[]{BookSearchModel.class}, Void.TYPE).isSupported) {
            return;
        }
        if (model == null) {
            return;
        }
        refreshLayout.setVisibility(View.VISIBLE);
        // From here paging follows the server's page index, not the local one, so page 1 replaces
        // floors and any other page appends them.
        pageIndex = model.pageInfo.page_index;
        if (pageIndex == 1 && !TextUtils.isEmpty(model.showText)) {
            titleText.setText(model.showText);
        }
        // When lists is null neither floors nor total change, but the last-page check and redraw
        // below still run.
        if (model.lists != null) {
            if (pageIndex == 1) {
                total = model.total;
                adapter.replaceFloors(model.lists);
            } else {
                total += model.total;
                adapter.appendFloors(model.lists);
            }
        }
        // isLastPage is only ever set true here; only refresh sets it back to false.
        if (model.pageInfo.isLastPage(total)) {
            isLastPage = true;
            updateLoadMoreButton(true);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Static forwarders let code holding the activity as a parameter call its package-private
     * methods.
     */
    static void onSearchResultFor(BookListSearchResultActivity activity, BookSearchModel model) {
        activity.onSearchResult(model);
    }

    static void refreshFor(BookListSearchResultActivity activity) {
        activity.refresh();
    }

    // Back at the top of the list, the back-to-top button hides.
    static void hideBackToTop(BookListSearchResultActivity activity) {
        activity.backToTopView.setVisibility(View.INVISIBLE);
    }

    // A reply has come: the page is no longer loading and the pull-down ends.
    static void finishLoading(BookListSearchResultActivity activity) {
        activity.isLoading = false;
        activity.refreshLayout.refreshComplete();
    }

    static boolean isActivityAliveFor(BookListSearchResultActivity activity) {
        return activity.isActivityAlive();
    }

    boolean isActivityAlive() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 26152, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Reports alive only while the weak reference is set and its activity is not finishing.
        return activityRef != null && !activityRef.get().isFinishing();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 26143, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Rows carry an Integer action code as their plain tag; any other tag type leaves
        // wishAction 0, which no case handles, so the click is ignored.
        Object tagObj = v.getTag();
        if (tagObj == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        int wishAction = 0;
        if (tagObj instanceof Integer) {
            wishAction = (Integer) tagObj;
        }
        switch (wishAction) {
            case 5004:
                // All cases read their floor from the tag stored under key Integer.MAX_VALUE and
                // cast it to the type that action expects.
                openBookListDetail((BookSearchFloorBookList) v.getTag(Integer.MAX_VALUE));
                break;
            case 5000:
                handleBookListClick((BookSearchFloorBookList) (BookSearchFloor)v.getTag(Integer.MAX_VALUE));
                break;
            case 5002:
                handleTextFloorClick((BookSearchFloorText)(BookSearchFloor)v.getTag(Integer.MAX_VALUE));
                break;
            case 5003: {
                // This branch has its own patch check; when supported it breaks out of the switch,
                // so the click exit below still runs.
                if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 26144, new Class[]{View.class}, Void.TYPE).isSupported) {
                    break;
                }
                Object tag = v.getTag(Integer.MAX_VALUE);
                if (tag == null) {
                    break;
                }
                BookSearchFloorBookAdvice advice = (BookSearchFloorBookAdvice) tag;
                DebugLog.logEventDetailed(mContext, 2105, 4031, "", "", 0, "itemid=" + advice.product_id);
                // Adds the advised product to the cart with a loading indicator but no toast; the
                // reply goes to AddToCartCallback.
                AddCartRequest r = new AddCartRequest(mContext, advice.product_id);
                r.setShowToast(false);
                r.setShowLoading(true);
                r.asyncRequest(new AddToCartCallback(this, r));
                break;
            }
            case 5005: {
                if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 26146, new Class[]{View.class}, Void.TYPE).isSupported) {
                    break;
                }
                Object tag = v.getTag(Integer.MAX_VALUE);
                if (tag == null) {
                    break;
                }
                BookSearchFloorBookAdvice bookAdvice = (BookSearchFloorBookAdvice) tag;
                // Opens whatever URL the advice item carries through the app's URL dispatcher.
                UrlDispatcher.getInstance().route(mContext, bookAdvice.product_url).start();
                break;
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void handleTextFloorClick(BookSearchFloorText text) {
        if (PatchProxy.proxy(new Object[]{text}, this, quickRedirect, false, 26145, new Class[]{BookSearchFloorText.class}, Void.TYPE).isSupported) {
            return;
        }
        if (text==null) {
            return;
        }
        // Without a login the floor is parked and login is opened with request code 4132;
        // onActivityResult replays this method after a successful login.
        if (!AppPreferences.isUserLoggedIn(mContext)) {
            pendingAction = 5002;
            pendingFloor = text;
            UrlDispatcher.getInstance().route(mContext, "login://").requestCode(4132).start();
            return;
        }
        // Disabling the floor and redrawing just its position with a payload stops a second tap
        // before the request below is sent.
        text.clickEnable = false;
        adapter.notifyItemChanged(text.position, "");
        submitTextFloor(text);
    }

    private void openBookListDetail(BookSearchFloorBookList data) {
        if (PatchProxy.proxy(new Object[]{data}, this, quickRedirect, false, 26147, new Class[]{BookSearchFloorBookList.class}, Void.TYPE).isSupported) {
            return;
        }
        if (data==null) {
            return;
        }
        // Detail is opened by book_id, both from the detail tag and when a user taps their own
        // list in checkOwnBookList.
        UrlDispatcher.getInstance().route(mContext, "booklistdetail://book_id=" + data.book_id).start();
    }

    private void handleBookListClick(BookSearchFloorBookList data) {
        if (PatchProxy.proxy(new Object[]{data}, this, quickRedirect, false, 26148, new Class[]{BookSearchFloorBookList.class}, Void.TYPE).isSupported) {
            return;
        }
        if (data==null) {
            return;
        }
        // The network check runs before the login check, so a replay after login checks the
        // network again.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastManager.getInstance(mContext).showText("暂无网络");
            return;
        }

        if (!AppPreferences.isUserLoggedIn(mContext)) {
            pendingAction = 5000;
            pendingFloor = data;
            UrlDispatcher.getInstance().route(mContext, "login://").requestCode(4132).start();
            return;
        }
        String isWish = data.is_wish;
        // Only an is_wish of exactly "0" leads to adding; any other value, null included, leads to
        // removeWish.
        if ("0".equals(isWish)) {
            checkOwnBookList(data);
            return;
        }
        removeWish(data);
    }

    private void checkOwnBookList(BookSearchFloorBookList data) {
        if (PatchProxy.proxy(new Object[]{data}, this, quickRedirect, false, 26149, new Class[]{BookSearchFloorBookList.class}, Void.TYPE).isSupported) {
            return;
        }
        // A list owned by the logged-in user is opened instead of being added to their wishes.
        if (data.cust_id.equals(AppPreferences.getCustomId(mContext))) {
            openBookListDetail(data);
            return;
        }

        AddWishRequest request = new AddWishRequest(mContext, data.book_id);
        // CollectWishCallback gets the floor as well as the request so the reply can be tied to
        // that row.
        request.asyncRequest(new CollectWishCallback(this, request, data));

    }

    private void removeWish(BookSearchFloorBookList data) {
        if (PatchProxy.proxy(new Object[]{data}, this, quickRedirect, false, 26150, new Class[]{BookSearchFloorBookList.class}, Void.TYPE).isSupported) {
            return;
        }
        CancelWishRequest cancelRequest = new CancelWishRequest(mContext);
        cancelRequest.setBookId(data.book_id);
        // Cancellation is keyed by book_id only; CancelWishCallback also gets the floor.
        cancelRequest.asyncRequest(new CancelWishCallback(this, cancelRequest, data));
    }

    private void submitTextFloor(BookSearchFloorText text) {
        if (PatchProxy.proxy(new Object[]{text}, this, quickRedirect, false, 26151, new Class[]{BookSearchFloorText.class}, Void.TYPE).isSupported) {
            return;
        }
        BlackListRequest request = new BlackListRequest(this);
        request.setShowLoading(false);
        // Loading is hidden because the row itself was already disabled in handleTextFloorClick;
        // the reply goes to BookListSearchResultCallback with that floor.
        request.asyncRequest(new BookListSearchResultCallback(this, text, request));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the instrumentation, then keeps the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, quickRedirect, false, 26142, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login started with request code 4132 and finished OK replays anything; a
        // cancelled login keeps the pending values until a later successful one.
        if (requestCode == 4132 && resultCode == Activity.RESULT_OK) {
            if (pendingAction == 5000) {
                if (pendingFloor instanceof BookSearchFloorBookList) {
                    handleBookListClick((BookSearchFloorBookList) pendingFloor);
                }
            } else if (pendingAction == 5002 && pendingFloor instanceof BookSearchFloorText) {
                handleTextFloorClick((BookSearchFloorText) pendingFloor);
            }
            // Cleared after any successful login, even when the stored floor's type did not match
            // its action, so a click is replayed at most once.
            pendingAction = defaultAction;
            pendingFloor = null;
        }
    }

    @Override
    protected void onStart() {
        // The lifecycle overrides wrap each super call with the instrumentation's start, resume,
        // restart or stop markers and add no other behaviour.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();

    }


}
