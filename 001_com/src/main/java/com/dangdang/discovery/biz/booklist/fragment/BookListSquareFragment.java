/*
 * Shows one type of book-list square as a paged, pull-to-refresh RecyclerView feed. The type comes
 * from the arguments set by newInstance. onViewCreated wires the views and requests page 1 through
 * SquareFeedRequest, whose callback hands each page to onBooksLoaded. That method appends rows,
 * advances the page and sets up the footer, while the scroll listener asks for the next page once
 * the last row is visible and no load is running. Wish-button clicks open the book list's details
 * or add or cancel a wish, and EventBus events update wish and comment counts in the loaded rows
 * in place.
 */
package com.dangdang.discovery.biz.booklist.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.wish.AddWishRequest;
import com.dangdang.business.wish.CancelWishRequest;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.pulltorefresh.DDDefaultPtrHeader;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.booklist.SquareThemeFetcher;
import com.dangdang.discovery.biz.booklist.activity.BookListDetailsActivity;
import com.dangdang.business.model.BookListTheme;
import com.dangdang.discovery.biz.booklist.model.CollectBookList;
import com.dangdang.discovery.biz.booklist.model.CommentBookList;
import com.dangdang.business.model.SquareModel;
import com.dangdang.discovery.biz.booklist.request.SquareFeedRequest;
import com.dangdang.discovery.biz.richdiscovery.adapter.RichBookListSquareAdapter;
import com.dangdang.discovery.fragment.BaseFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.byteam.superadapter.ListSupportAdapter;

@NBSInstrumented
public class BookListSquareFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Most methods below first offer their arguments to PatchProxy with this redirect and a method
     * id; when the result reports the call as supported, the method returns that result, or just
     * returns, and skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    String squareType;
    /**
     * 1-based index of the next page to request. loadBooks sends it, and onBooksLoaded increments
     * it only when more rows remain.
     */
    int page =1 ;
    /**
     * Rows requested per page. A page shorter than this is treated as the last one, both in
     * onBooksLoaded and in the scroll listener.
     */
    int pageSize = 10;

    PtrClassicFrameLayout refreshLayout;
    RecyclerView recyclerView;
    View emptyView;
    RichBookListSquareAdapter adapter;
    SquareFeedRequest bookListRequest;
    boolean canLoad = true;
    /**
     * Set by the scroll listener when it starts a load and cleared in onBooksLoaded, so repeated
     * scroll events do not request the same page twice.
     */
    boolean loading = false;
    View footerView;
    /**
     * Set once a page comes back empty, short, or reaches the total; it blocks further
     * scroll-triggered loads.
     */
    boolean noMoreData ;
    /** Set by the pull to refresh: the next answer replaces the list. */
    boolean autoRefresh;
    /**
     * Size of the most recent page. The scroll listener reads it, so a short page stops paging.
     */
    int lastLoadCount;

    /**
     * Stores the square type under "type" in the arguments, where onCreate reads it back.
     * Arguments survive fragment recreation, unlike a constructor parameter.
     */
    public static BookListSquareFragment newInstance(String type) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{type}, null, patchRedirect, true, 26317, new Class[]{String.class}, BookListSquareFragment.class);
        if (proxyResult.isSupported) {
            return (BookListSquareFragment) proxyResult.result;
        }
        BookListSquareFragment fragment = new BookListSquareFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 26318, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            // The early-return path must still close the trace opened at the start of onCreate.
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle!=null) {
            // squareType stays null when no arguments were set, and loadBooks then sends a null
            // type.
            squareType = bundle.getString("type");
        }
        // Paired with unregister in onDestroy; the onEventMainThread handlers below receive events
        // only while registered.
        EventBus.getDefault().register(this);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26319, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(),"com.dangdang.discovery.biz.booklist.fragment.BookListSquareFragment",container);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 26320, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxyResult.isSupported) {
            View patchTraceView = (View) proxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),"com.dangdang.discovery.biz.booklist.fragment.BookListSquareFragment");
            return patchTraceView;
        }
        // Inflating with a null parent means the root's layout_ attributes are not applied; the
        // container attaches the returned view itself.
        View view = inflater.inflate(DiscoveryResources.LayoutRes2.fragment_book_list_square,null);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(),"com.dangdang.discovery.biz.booklist.fragment.BookListSquareFragment");
        return view;
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 26321, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Views are set up before the first load because the load callback fills the adapter and
        // the footer.
        initViewsAndEvents(view);
        loadBooks();
    }

    private void initViewsAndEvents(@NonNull View view) {
        emptyView = view.findViewById(DiscoveryResources.IdRes2.empty_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView = view.findViewById(DiscoveryResources.IdRes2.recycler_view);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(scrollListener);
        // With no item animator, the full notifyDataSetChanged calls in the event handlers redraw
        // rows without change animations.
        recyclerView.setItemAnimator(null);
        adapter = new RichBookListSquareAdapter(getActivity(), true);
        // The fragment is the adapter's click listener; onClick filters for the wish button id.
        adapter.setOnClickListener(this);
        recyclerView.setAdapter(adapter);
        refreshLayout = view.findViewById(DiscoveryResources.IdRes2.ptr_frame);
        DDDefaultPtrHeader header = new DDDefaultPtrHeader(mContext);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        // The refresh behaviour lives in BookListSquareRefreshHandler, which is given this
        // fragment.
        refreshLayout.setPtrHandler(new BookListSquareRefreshHandler(this));
    }

    final void loadBooks() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 26322, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The request is created once and reused for every page, so onBooksLoaded reads getTotal
        // from this same instance.
        if (bookListRequest==null) {
            bookListRequest = new SquareFeedRequest(getContext());
        }
        bookListRequest.setShowLoading(true);
        // Page, type and size are set again before each call, so a page advanced by onBooksLoaded
        // is picked up on the next load.
        bookListRequest.setRequestParams( page,squareType,pageSize);
        bookListRequest.asyncRequest(new BookListSquareLoadCallback(this));
    }

    // Appends a loaded page, updates the load-more footer and shows the empty view when there is no data
    void onBooksLoaded(List<SquareModel> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 26323, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The footer view is inflated and added once, and the same view is reused for later pages.
        if (!adapter.hasFooterView()) {
            if (footerView == null) {
                footerView = LayoutInflater.from(mContext).inflate(DiscoveryResources.LayoutRes2.book_list_footer, null);
            }
            ((ListSupportAdapter) adapter).addFooterView(footerView);
        }
        // On the first page the footer starts hidden. It appears when the scroll listener begins a
        // load or when the end is reached.
        if (footerView != null && page == 1) {
            footerView.setVisibility(View.GONE);
        }
        loading = false;
        // Copy of the incoming page. lastLoadCount and the theme fetch below use it.
        List<SquareModel> books = new ArrayList<>();
        books.addAll(list);
        lastLoadCount = books.size();
        int totalCount = bookListRequest.getTotal();
        if (books.size() != 0) {
            adapter.addAll(books);
            // More pages remain only if the adapter holds fewer than the total and this page was
            // full. With pageSize 10 and a total of 25, pages of 10 and 10 leave the count at 10
            // and then 20, so page moves to 2 and then 3. The third page of 5 brings the count to
            // 25, which is not below 25, so paging ends.
            if (adapter.getCount() < totalCount && lastLoadCount >= pageSize) {
                noMoreData = false;
                page++;
                // While more pages remain, the footer shows its progress and loading text and
                // hides the plain text.
                footerView.findViewById(DiscoveryResources.IdRes2.footer_text).setVisibility(View.GONE);
                footerView.findViewById(DiscoveryResources.IdRes2.footer_progress).setVisibility(View.VISIBLE);
                footerView.findViewById(DiscoveryResources.IdRes2.footer_loading_text).setVisibility(View.VISIBLE);
            } else {
                // End of the list: the footer shows grey end-of-list text and hides the progress
                // views.
                noMoreData = true;
                footerView.setVisibility(View.VISIBLE);
                footerView.findViewById(DiscoveryResources.IdRes2.footer_text).setVisibility(View.VISIBLE);
                ((TextView) footerView.findViewById(DiscoveryResources.IdRes2.footer_text)).setText("没有更多书单了");
                ((TextView) footerView.findViewById(DiscoveryResources.IdRes2.footer_text)).setTextColor(Color.parseColor("#969696"));
                footerView.findViewById(DiscoveryResources.IdRes2.footer_progress).setVisibility(View.GONE);
                footerView.findViewById(DiscoveryResources.IdRes2.footer_loading_text).setVisibility(View.GONE);
            }
        } else {
            // An empty page ends paging and leaves the footer as it was.
            noMoreData = true;
        }
        // If any rows are loaded, from this page or earlier ones, the empty view is skipped. Theme
        // details are fetched only for this page's rows.
        if (adapter.getCount() > 0) {
            SquareThemeFetcher.fetchThemeDetails(mContext, books, adapter);
            return;
        }
        // Reached only when the adapter holds no rows at all; the placeholder message goes to
        // emptyView.
        showStatus(0, "虽然这里暂时没有数据\n但是我们期待你的精彩书单", emptyView);
    }


    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 26324, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Only the wish button is handled; other clicks only close the click trace.
        if (v.getId()==DiscoveryResources.IdRes2.wish_button) {
            if (!AppPreferences.isUserLoggedIn(getActivity())) {
                // A user who is not logged in gets the login action started for a result, and
                // nothing else happens.
                UrlDispatcher.getInstance().resolveAction(mContext, "login://").startForResult(1003);
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // The wish button carries its BookListTheme as a tag; an untagged button is ignored.
            BookListTheme bookListTheme = (BookListTheme) v.getTag();
            if (bookListTheme == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            } else if (bookListTheme.current_user == 1) {
                Intent intent = new Intent(mContext, BookListDetailsActivity.class);
                intent.putExtra("book_id", bookListTheme.book_id);
                mContext.startActivity(intent);
            } else {
                updateWishStatus(v);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void updateWishStatus(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 26325, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The network is checked first, then login. Without login, the login action is started for
        // a result.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastManager.getInstance(getActivity()).showText("暂无网络");
        } else if (AppPreferences.isUserLoggedIn(mContext)) {
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                ToastManager.getInstance(mContext).showText("无可用网络");
            } else {
                BookListTheme item = (BookListTheme) view.getTag();
                // An is_wish of 0 sends an add request; any other is_wish value sends a cancel
                // request.
                if (item != null && item.is_wish == 0) {
                    String book_id = item.book_id;
                    // Each request path is also offered to PatchProxy under its own id before the
                    // request is built.
                    if (!PatchProxy.proxy(new Object[]{book_id}, this, patchRedirect, false, 26326, new Class[]{String.class}, Void.TYPE).isSupported) {
                        AddWishRequest addWishRequest = new AddWishRequest(getActivity(), book_id);
                        // The callback is given this fragment, the request and the book id.
                        addWishRequest.asyncRequest(new BookListSquareWishCallback(this, addWishRequest, book_id));
                    }
                } else {
                    String book_id = item.book_id;
                    if (!PatchProxy.proxy(new Object[]{book_id}, this, patchRedirect, false, 26327, new Class[]{String.class}, Void.TYPE).isSupported) {
                        CancelWishRequest cancelWishRequest = new CancelWishRequest(getActivity());
                        cancelWishRequest.setBookId(book_id);
                        // The cancel request takes the book id through a setter, unlike the add
                        // request, which takes it in its constructor.
                        cancelWishRequest.asyncRequest(new BookListSquareUnwishCallback(this, cancelWishRequest, book_id));
                    }
                }
            }
        } else {
            UrlDispatcher.getInstance().resolveAction(mContext, "login://").startForResult(4);
        }
    }


    /**
     * Drives paging: a change in scroll state can start the next page load.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        public static ChangeQuickRedirect patchRedirect;

        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, patchRedirect, false, 26333, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.onScrollStateChanged(recyclerView, newState);
            LinearLayoutManager layoutManager = (LinearLayoutManager ) recyclerView.getLayoutManager();
            int totalItemCount = layoutManager.getItemCount();
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            // Loads the next page when the last item is visible, no load is running, more data is
            // expected and the last page was full. For example, with pageSize 10, a last page of 7
            // rows stops any further loads.
            if (lastVisibleItem == totalItemCount - 1 && !loading && !noMoreData && lastLoadCount >= pageSize) {
                loading = true;
                // The footer is made visible before the request so its progress views show during
                // the load.
                footerView.setVisibility(View.VISIBLE);
                loadBooks();
            }
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, patchRedirect, false, 26334, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Adds nothing to the base behaviour beyond the PatchProxy check.
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    /**
     * Walks every loaded row and updates the wish flag and count wherever the book_id matches the
     * event. A row with a theme is checked only through that theme, and its bookList array is then
     * skipped.
     */
    public void onEventMainThread(CollectBookList collectBookList) {
        if (PatchProxy.proxy(new Object[]{collectBookList}, this, patchRedirect, false, 26328, new Class[]{CollectBookList.class}, Void.TYPE).isSupported) {
            return;
        }
        List<SquareModel> data = adapter.getData();
        int dataCount = data.size();
        for (int i =0;i<dataCount;i++) {
            SquareModel squareModel = data.get(i);
            if (squareModel!=null) {
                BookListTheme bookListTheme = squareModel.theme;
                BookListTheme[] bookListThemes = squareModel.bookList;
                if (bookListTheme != null) {
                    if (collectBookList.bookId.equals(bookListTheme.book_id)) {
                        bookListTheme.is_wish = collectBookList.is_wish;
                        // wish_num is held as text, so the count is converted with String.valueOf.
                        bookListTheme.wish_num = String.valueOf(collectBookList.collectCount);
                    }
                } else if (bookListThemes != null) {
                    for (int j = 0; j < bookListThemes.length; j++) {
                        BookListTheme subBookList = bookListThemes[j];
                        if (subBookList != null && collectBookList.bookId.equals(subBookList.book_id)) {
                            subBookList.is_wish = collectBookList.is_wish;
                            subBookList.wish_num = String.valueOf(collectBookList.collectCount);
                        }
                    }
                }
            }
        }
        // One full refresh after the loop covers every changed row.
        adapter.notifyDataSetChanged();
    }

    /**
     * Uses the same matching rules as the wish event, but only comment_num changes.
     */
    public void onEventMainThread(CommentBookList commentBookList) {
        if (PatchProxy.proxy(new Object[]{commentBookList}, this, patchRedirect, false, 26329, new Class[]{CommentBookList.class}, Void.TYPE).isSupported) {
            return;
        }
        // The size is read once before the loop, while each row is fetched from adapter.getData()
        // inside it, so the list must not change size during the walk.
        int dataCount = adapter.getData().size();
        for (int i =0;i<dataCount;i++) {
            SquareModel squareModel = adapter.getData().get(i);
            if (squareModel!=null) {
                BookListTheme bookListTheme = squareModel.theme;
                BookListTheme[] bookListThemes = squareModel.bookList;
                if (bookListTheme != null) {
                    if (commentBookList.bookId.equals(bookListTheme.book_id)) {
                        bookListTheme.comment_num = String.valueOf(commentBookList.commentCount);
                    }
                } else if (bookListThemes != null) {
                    for (int j = 0; j < bookListThemes.length; j++) {
                        BookListTheme subBookList = bookListThemes[j];
                        if (subBookList != null && commentBookList.bookId.equals(subBookList.book_id)) {
                            subBookList.comment_num = String.valueOf(commentBookList.commentCount);
                        }
                    }
                }
            }
        }
        // One full refresh after the loop covers every changed row.
        adapter.notifyDataSetChanged();
    }

    public void onPause() {
        // The pause is recorded together with whether the fragment is currently visible.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(),isVisible());
        super.onPause();
    }

    public void onResume() {
        // Resume and start are bracketed by begin and end trace calls around the superclass call.
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(),"com.dangdang.discovery.biz.booklist.fragment.BookListSquareFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(),"com.dangdang.discovery.biz.booklist.fragment.BookListSquareFragment");
    }

    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(),"com.dangdang.discovery.biz.booklist.fragment.BookListSquareFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(),"com.dangdang.discovery.biz.booklist.fragment.BookListSquareFragment");
    }


}
