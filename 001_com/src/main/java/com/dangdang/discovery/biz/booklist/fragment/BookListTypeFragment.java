/*
 * Shows the book lists of one category in a paged RecyclerView and keeps their wish and comment
 * counts current. onViewCreated builds the request from the fragment arguments and loads page 1.
 * Each later page is fetched through loadData and shown by onDataLoaded, which advances page and
 * sets reachedEnd from the server total. The scroll listener reads those fields to decide when to
 * fetch more. Taps on a row's collect control either open the list details or add or cancel a
 * wish, and EventBus events from elsewhere update matching rows in place.
 */
package com.dangdang.discovery.biz.booklist.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.feed.SquareBookLoader;
import com.dangdang.business.fragment.BaseFragment;
import com.dangdang.business.model.BookListTheme;
import com.dangdang.business.model.SquareModel;
import com.dangdang.business.wish.AddWishRequest;
import com.dangdang.business.wish.CancelWishRequest;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.ui.pulltorefresh.DDDefaultPtrHeader;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.booklist.activity.BookListDetailsActivity;
import com.dangdang.discovery.biz.booklist.adapter.BookListSquareAdapter;
import com.dangdang.discovery.biz.booklist.model.CollectBookList;
import com.dangdang.discovery.biz.booklist.model.CommentBookList;
import com.dangdang.discovery.biz.booklist.request.BookListSquareRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 某一分类下的书单列表
 */
@NBSInstrumented
public class BookListTypeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * When set, the PatchProxy checks route each method through it and skip the body if the result
     * reports support.
     */
    public static ChangeQuickRedirect patchRedirect;
    RecyclerView recyclerView;

    /**
     * Next page to request, starting at 1; only onDataLoaded advances it, and only when items
     * remain beyond those shown.
     */
    int page = 1;
    /**
     * Also the full-page size the scroll listener requires in lastLoadCount before it asks for
     * more.
     */
    private final int pageSize = 15;
    View errorView;
    /**
     * True once a page came back empty or the adapter holds the server total; the scroll listener
     * then stops paging.
     */
    boolean reachedEnd;
    /**
     * Item count of the most recent page, kept for the scroll listener's full-page test.
     */
    int lastLoadCount;
    /**
     * Inflated lazily on the first loaded page and reused; the scroll listener shows it while a
     * further page loads.
     */
    View footerView;
    PtrClassicFrameLayout refreshFrame;

    BookListSquareRequest loader;
    BookListSquareAdapter adapter;
    boolean initialized = true;
    /**
     * Set by the scroll listener before a page request and cleared in onDataLoaded.
     */
    boolean loading = false;
    private RecyclerView.OnScrollListener scrollListener = new BookListTypeFragment$3(this);


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before the patch check, and both exit paths end the create session, so
        // the trace is always closed.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 30607, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // Registration lets the onEventMainThread handlers below receive events on the main
        // thread; onDestroy undoes it.
        EventBus.getDefault().register(this);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30608, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.discovery.biz.booklist.fragment.BookListTypeFragment", container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 30609, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View view = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.booklist.fragment.BookListTypeFragment");
            return view;
        }
        // Inflating with a null parent means any layout parameters on the layout's root element
        // are not applied.
        View view = inflater.inflate(R.layout.fragment_booklist_type, null);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.booklist.fragment.BookListTypeFragment");
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 30610, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The fragment must be created with arguments holding type, typeId and isHot; a missing
        // bundle fails here.
        Bundle bundle = getArguments();
        String type = bundle.getString("type");
        String typeId = bundle.getString("typeId");
        boolean isHot = bundle.getBoolean("isHot");
        errorView = view.findViewById(R.id.layout_load_error);
        loader = new BookListSquareRequest(mContext, type, typeId, isHot);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_book_list);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(scrollListener);
        // With no item animator, added pages and changed counts are redrawn without animation.
        recyclerView.setItemAnimator(null);
        // The adapter starts with no data; pages are appended later, and its collect clicks come
        // back to onClick.
        adapter = new BookListSquareAdapter(getActivity(), null);
        adapter.setCollectClickListener(this);
        recyclerView.setAdapter(adapter);
        refreshFrame = (PtrClassicFrameLayout) view.findViewById(R.id.refresh_frame);
        DDDefaultPtrHeader header = new DDDefaultPtrHeader(mContext);
        refreshFrame.setHeaderView(header);
        // The header is both the shown view and a UI handler, so it gets pull-progress callbacks.
        refreshFrame.addPtrUIHandler(header);
        refreshFrame.setPtrHandler(new BookListTypeRefreshHandler(this));

        // First request, for page 1, made once the list and adapter exist for the result to land
        // in.
        loadData();
    }


    final void loadData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30611, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only the first page shows the request's own loading display; later pages rely on the
        // list footer.
        if (page == 1) {
            loader.setShowLoading(true);
        } else {
            loader.setShowLoading(false);
        }
        // Page number and size go to the request as strings, for example "2" and "15" for the
        // second page.
        loader.setPageParams(String.valueOf(page), String.valueOf(pageSize));
        // The response is handed to a BookListTypeLoadCallback that keeps a reference to this
        // fragment.
        loader.asyncRequest(new BookListTypeLoadCallback(BookListTypeFragment.this));
    }

    /**
     * 展示一页加载结果，并根据总数更新底部加载状态
     */
    void onDataLoaded(List list) {
        if (PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 30612, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The footer is added once; on later pages the adapter already has it and only its
        // contents change.
        if (!adapter.hasFooterView()) {
            if (footerView == null) {
                footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_load_more, null);
            }
            adapter.addFooterView(footerView);
        }
        // A first page hides the footer, whether this is the first load or another page-1 request.
        if (footerView != null && page == 1) {
            footerView.setVisibility(View.GONE);
        }
        // Clearing loading here re-enables the scroll listener, even when the page turns out
        // empty.
        loading = false;
        // The page is copied into a new list before counting and adding.
        List dataList = new ArrayList<>();
        dataList.addAll(list);
        lastLoadCount = dataList.size();
        // The total count is taken from the request's response.
        int totalCount = loader.getTotal();
        if (dataList.size() != 0) {
            adapter.addAll(dataList);
            // Example with a total of 40 and pages of 15, if the count rises by each page's size:
            // 15 < 40 and 30 < 40 advance page to 2 then 3, and a 10-item third page reaches 40,
            // takes the else branch and marks the end.
            if (adapter.getCount() < totalCount) {
                reachedEnd = false;
                page++;
                footerView.findViewById(R.id.tv_no_more).setVisibility(View.GONE);
                footerView.findViewById(R.id.pb_indicator).setVisibility(View.VISIBLE);
                footerView.findViewById(R.id.tv_more).setVisibility(View.VISIBLE);
            } else {
                // The footer stays visible and swaps its spinner and more text for an end-of-list
                // message.
                reachedEnd = true;
                footerView.setVisibility(View.VISIBLE);
                footerView.findViewById(R.id.tv_no_more).setVisibility(View.VISIBLE);
                ((TextView) footerView.findViewById(R.id.tv_no_more)).setText("已经到底啦");
                ((TextView) footerView.findViewById(R.id.tv_no_more)).setTextColor(Color.parseColor("#969696"));
                footerView.findViewById(R.id.pb_indicator).setVisibility(View.GONE);
                footerView.findViewById(R.id.tv_more).setVisibility(View.GONE);
            }
        } else {
            // An empty page also ends paging, and lastLoadCount of 0 fails the listener's
            // full-page test as well.
            reachedEnd = true;
        }
        // With at least one item shown, the just-loaded page is passed on with the adapter; only a
        // list still empty after loading shows the error view.
        if (adapter.getCount() > 0) {
            SquareBookLoader.load(mContext, dataList, adapter);
            return;
        }
        showLoadError(errorView);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every return path below exits the click trace and reports the click to the analytics
        // helper, so the pairs stay balanced.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 30613, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the collect control is handled; other views just pass through the tracking calls.
        if (v.getId() == R.id.tv_collect) {
            // A logged-out user is sent to login with request code 1003 and nothing else happens.
            if (!DataHelper.isUserLoggedIn(getActivity())) {
                UrlDispatcher.getInstance().resolveAction(mContext, "login://").startForResult(1003);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The tapped view's tag is expected to hold the row's BookListTheme; without one the
            // tap is ignored.
            BookListTheme theme = (BookListTheme) v.getTag();
            if (theme == null) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // A current_user value of 1 opens the list's details by book_id instead of changing
            // the wish.
            if (theme.current_user == 1) {
                Intent intent = new Intent(mContext, BookListDetailsActivity.class);
                intent.putExtra("book_id", theme.book_id);
                mContext.startActivity(intent);
            } else {
                addWish(v);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 收藏或取消收藏书单
     */
    private void addWish(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 30614, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastManager.getInstance(getActivity()).show("暂无网络");
            return;
        }
        // A network check comes first; logged-out users are sent to login with request code 4. An
        // is_wish of 0 adds a wish for the list, and any other value cancels it.
        if (DataHelper.isUserLoggedIn(mContext)) {
            if (NetworkUtils.isNetworkAvailable(mContext)) {
                BookListTheme theme = (BookListTheme) v.getTag();
                if (theme != null && theme.is_wish == 0) {
                    String bookId = theme.book_id;
                    doWish(bookId);
                } else {
                    String bookId = theme.book_id;
                    delWishRequest(bookId);
                }
            } else {
                ToastManager.getInstance(mContext).show("无可用网络");
            }
        } else {
            // 未登录
            UrlDispatcher.getInstance().resolveAction(mContext, "login://").startForResult(4);
        }

    }

    private void delWishRequest(String bookId) {
        if (PatchProxy.proxy(new Object[]{bookId}, this, patchRedirect, false, 30616, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The callback receives the request and book id, so it can relate the response to the row.
        CancelWishRequest wishRequest = new CancelWishRequest(getActivity());
        wishRequest.setBookId(bookId);
        wishRequest.asyncRequest(new CancelWishTypeCallback(BookListTypeFragment.this, wishRequest, bookId));
    }

    void doWish(String bookId) {
        if (PatchProxy.proxy(new Object[]{bookId}, this, patchRedirect, false, 30615, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // As with cancelling, the callback gets the request and book id.
        AddWishRequest wishRequest = new AddWishRequest(getActivity(), bookId);
        wishRequest.asyncRequest(new AddWishTypeCallback(BookListTypeFragment.this, wishRequest, bookId));
    }

    /**
     * Updates wish state and count for every row showing the given book list, then redraws.
     */
    public void onEventMainThread(CollectBookList bookList) {
        if (PatchProxy.proxy(new Object[]{bookList}, this, patchRedirect, false, 30617, new Class[]{CollectBookList.class}, Void.TYPE).isSupported) {
            return;
        }
        List<SquareModel> modelList = adapter.getData();
        int size = modelList.size();
        // Each matching entry is updated with no early exit, so a list that appears in several
        // rows changes everywhere.
        for (int i = 0; i < size; i++) {
            SquareModel model = modelList.get(i);
            if (model == null) {
                continue;
            }
            BookListTheme theme = model.theme;
            BookListTheme[] themes = model.bookList;
            // A row's single theme takes precedence; its bookList array is searched only when
            // theme is null.
            if (theme != null) {
                if (bookList.bookId.equals(theme.book_id)) {
                    theme.is_wish = bookList.is_wish;
                    // The collect count is stored as text, for example 12 becomes "12".
                    theme.wish_num = String.valueOf(bookList.collectCount);
                }
            } else if (themes != null) {
                for (int j = 0; j < themes.length; j++) {
                    BookListTheme theme1 = themes[j];
                    if (theme1 != null) {
                        if (bookList.bookId.equals(theme1.book_id)) {
                            theme1.is_wish = bookList.is_wish;
                            theme1.wish_num = String.valueOf(bookList.collectCount);
                        }
                    }
                }
            }
        }
        // A full refresh is used because any number of rows may have changed.
        adapter.notifyDataSetChanged();
    }

    /**
     * Same walk as the collect handler, but only comment_num changes.
     */
    public void onEventMainThread(CommentBookList bookList) {
        if (PatchProxy.proxy(new Object[]{bookList}, this, patchRedirect, false, 30618, new Class[]{CommentBookList.class}, Void.TYPE).isSupported) {
            return;
        }
        int size = adapter.getData().size();
        for (int i = 0; i < size; i++) {
            SquareModel model = adapter.getData().get(i);
            if (model == null) {
                continue;
            }
            BookListTheme theme = model.theme;
            BookListTheme[] themes = model.bookList;
            if (theme != null) {
                if (bookList.bookId.equals(theme.book_id)) {
                    theme.comment_num = String.valueOf(bookList.commentCount);
                }
            } else if (themes != null) {
                for (int j = 0; j < themes.length; j++) {
                    BookListTheme theme1 = themes[j];
                    if (theme1 != null) {
                        if (bookList.bookId.equals(theme1.book_id)) {
                            theme1.comment_num = String.valueOf(bookList.commentCount);
                        }
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        // The lifecycle methods below only add the tracing session calls around the framework's
        // own work, with no patch check.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        // Begin and end calls bracket super.onResume so its work falls inside the traced span.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.discovery.biz.booklist.fragment.BookListTypeFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.discovery.biz.booklist.fragment.BookListTypeFragment");
    }

    @Override
    public void onStart() {
        // Start is bracketed the same way as resume.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.discovery.biz.booklist.fragment.BookListTypeFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.discovery.biz.booklist.fragment.BookListTypeFragment");
    }
}
