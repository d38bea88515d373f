/*
 * Shows the book lists created by one customer: either the signed-in user's own lists or another
 * user's, chosen by comparing the custId argument with the stored customer id. Pages of 15 are
 * fetched through one reused BookListRequest. LoadMoreScrollListener asks for more at the end of
 * the list, and onResume reloads page 1 after a create event. EventBus events for delete, collect
 * and comment counts patch the adapter's items in place. On other users' lists, the collect button
 * toggles a wish through add or cancel requests. Most methods first let an installed hot patch
 * replace them.
 */
package com.dangdang.discovery.biz.booklist.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.fragment.BaseFragment;
import com.dangdang.business.model.BookListTheme;
import com.dangdang.business.model.CreateNewBookList;
import com.dangdang.business.model.SquareModel;
import com.dangdang.business.praise.BlackListCheckRequest;
import com.dangdang.business.praise.BookListRequest;
import com.dangdang.business.wish.AddWishRequest;
import com.dangdang.business.wish.CancelWishRequest;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.booklist.activity.BookListDetailsActivity;
import com.dangdang.discovery.biz.booklist.adapter.BookListSquareAdapter;
import com.dangdang.discovery.biz.booklist.model.CollectBookList;
import com.dangdang.discovery.biz.booklist.model.CommentBookList;
import com.dangdang.discovery.biz.booklist.model.DeleteCreateBookList;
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

import java.util.List;

/**
 * 书单－我的书单－创建书单列表
 */
@NBSInstrumented
public class MyCreateBookListFragment extends BaseFragment implements View.OnClickListener {
    private View rootView;
    /**
     * Error layout, which showEmptyView also reuses as the empty state.
     */
    View errorView;
    /**
     * LoadMoreScrollListener makes this footer visible while the next page loads.
     */
    View footerView;
    private RecyclerView recyclerView;
    private List<SquareModel> bookLists;
    /**
     * Created in initData, with a collect listener only for other users' lists.
     */
    BookListSquareAdapter adapter = null;
    /**
     * Created on the first load and reused for every page.
     */
    BookListRequest bookListRequest;
    /**
     * Together with isLoadingMore, this keeps the scroll listener from starting a second load.
     */
    boolean isLoading;
    /**
     * One-based page number sent with each request; onResume resets it to 1 before a reload.
     */
    int pageNo = 1;
    private int pageSize = 15;
    /**
     * The scroll listener compares this with 15 to decide whether another page may be requested.
     */
    int totalCount;
    /**
     * True only when the custId argument equals the stored customer id.
     */
    boolean isOwnList;
    String customerId;
    boolean isLoadingMore = false;
    /**
     * Set by the create event and consumed by the next visible onResume.
     */
    private boolean needsRefresh;
    BlackListCheckRequest pageRequest;
    /**
     * Copied from the last delete event and reset right after the removal.
     */
    private boolean deleteSucceeded;
    private int deletePosition;
    // 监听recyclerView滑动
    private RecyclerView.OnScrollListener scrollListener = new LoadMoreScrollListener(this);
    /**
     * Static hook through which an installed patch can redirect this class's methods.
     */
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing starts before the patch check, so the early-return path still closes the create
        // session.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 30645, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
            return;
        }
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the onEventMainThread handlers receive
        // events for the fragment's whole life.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        // The fragment must be created with arguments; getArguments returns null otherwise and
        // this line throws. A missing custId only makes isOwnList false.
        customerId = bundle.getString("custId");
        String localId = DataHelper.getCostomId(mContext);
        // 是自己的书单
        isOwnList = localId.equals(customerId);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    /**
     * 书单
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.dangdang.discovery.biz.booklist.fragment.MyCreateBookListFragment", container);
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 30646, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (localPatchProxyResult.isSupported) {
            View result = (View) localPatchProxyResult.result;
            NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.booklist.fragment.MyCreateBookListFragment");
            return result;
        }
        // Inflated without a parent. initView must run before initData, because initData uses the
        // RecyclerView that initView looks up.
        rootView = inflater.inflate(R.layout.fragment_my_create_book_list, null);
        initView();
        initData();
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.dangdang.discovery.biz.booklist.fragment.MyCreateBookListFragment");
        return rootView;
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30647, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        errorView = rootView.findViewById(R.id.layout_load_error);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_my_book_list);
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30648, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(scrollListener);
        // Item changes and removals are applied without animation.
        recyclerView.setItemAnimator(null);
        // Only other users' lists register this fragment as collect listener, so the collect
        // branch of onClick is reached only there.
        if (isOwnList) {
            adapter = new BookListSquareAdapter(mContext, bookLists, 1);
        } else {
            adapter = new BookListSquareAdapter(mContext, bookLists);
            adapter.setCollectClickListener(this);
        }
        recyclerView.setAdapter(adapter);
        // The first page is requested as soon as the view is built.
        loadBookLists();
    }

    /**
     * 创建的书单
     */
    final void loadBookLists() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30649, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (bookListRequest == null) {
            bookListRequest = new BookListRequest(mContext);
        }
        bookListRequest.setShowToast(false);
        // Request toasts are off. Own lists are paged by number and size alone, while other users'
        // lists also send customerId. With pageNo 1 and pageSize 15, the request gets "1" and
        // "15".
        if (isOwnList) {
            // 请求自己书单列表
            bookListRequest.setPage(String.valueOf(pageNo), String.valueOf(pageSize));
        } else {
            // 请求他人书单列表
            bookListRequest.setPageForCustomer(String.valueOf(pageNo), String.valueOf(pageSize), customerId);
        }
        // Replies go to BookListLoadCallback2, built over this fragment.
        bookListRequest.asyncRequest(new BookListLoadCallback2(this));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{isVisibleToUser ? (byte) 1 : (byte) 0}, this, patchRedirect, false, 30650, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        // 可见性变化时手动触发onResume/onPause
        if (isVisibleToUser && isResumed()) {
            // onResume is forced only once the fragment is already resumed, so a hint set earlier
            // does nothing here. Hiding always calls onPause.
            onResume();
        } else if (!isVisibleToUser)
            onPause();

    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.dangdang.discovery.biz.booklist.fragment.MyCreateBookListFragment");
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30651, new Class[0], Void.TYPE).isSupported) {
            NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.discovery.biz.booklist.fragment.MyCreateBookListFragment");
            return;
        }
        super.onResume();
        // Reloads only when the page is visible and a create event set needsRefresh. The error
        // view is hidden and paging restarts at 1 first, and clearing the flag stops later resumes
        // from reloading again.
        if (getUserVisibleHint()) {
            if (needsRefresh) {
                errorView.setVisibility(View.GONE);
                pageNo = 1;
                loadBookLists();
                needsRefresh = false;
            } 
        } 
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.dangdang.discovery.biz.booklist.fragment.MyCreateBookListFragment");
    }

    @Override
    public void onPause() {
        // The tracing pause is recorded before the patch check, so it happens even when a patch
        // takes over.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this.isVisible());
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30652, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
    }

    /**
     * 书单－创建新的书单
     */
    public void onEventMainThread(CreateNewBookList createNewBookList) {
        // This handler has no patch check. A later event with createSuccess false clears a pending
        // refresh; the reload itself waits for the next visible onResume.
        needsRefresh = createNewBookList.createSuccess;
    }

    /**
     * 书单－删除书单
     */
    public void onEventMainThread(DeleteCreateBookList deleteCreateBookList) {
        if (PatchProxy.proxy(new Object[]{deleteCreateBookList}, this, patchRedirect, false, 30653, new Class[]{DeleteCreateBookList.class}, Void.TYPE).isSupported) {
            return;
        }
        deleteSucceeded = deleteCreateBookList.deleteSuccess;
        // deletePosition must be a valid adapter index whenever deleteSuccess is true.
        deletePosition = deleteCreateBookList.deletePosition;
        if (deleteSucceeded) {
            adapter.remove(deletePosition);
            adapter.notifyDataSetChanged();
            deleteSucceeded = false;
            // When the last item is removed, own lists show the create prompt and other users'
            // lists show the base fragment's load-error view.
            if (adapter.getData().size() == 0) {
                if (isOwnList)
                    showEmptyView();
                else
                    showLoadError(errorView);
            }
        }
    }

    /**
     * 书单－收藏书单
     */
    public void onEventMainThread(CollectBookList collectBookList) {
        if (PatchProxy.proxy(new Object[]{collectBookList}, this, patchRedirect, false, 30654, new Class[]{CollectBookList.class}, Void.TYPE).isSupported) {
            return;
        }
        // Items are matched by book_id. A model that has a theme is checked only through it;
        // otherwise each entry of its bookList array is checked. Every match is updated, not only
        // the first, and the event's bookId must be non-null because equals is called on it.
        List<SquareModel> models = adapter.getData();
        int size = models.size();
        for (int i = 0; i < size; i++) {
            SquareModel model = models.get(i);
            if (model != null) {
                BookListTheme bookListTheme = model.theme;
                BookListTheme[] themes = model.bookList;
                if (bookListTheme != null) {
                    if (collectBookList.bookId.equals(bookListTheme.book_id)) {
                        bookListTheme.is_wish = collectBookList.is_wish;
                        // The count is stored as a string, so a collectCount of 8 becomes "8".
                        bookListTheme.wish_num = String.valueOf(collectBookList.collectCount);
                    }
                } else if (themes != null) {
                    for (int j = 0; j < themes.length; j++) {
                        BookListTheme bookList = themes[j];
                        if (bookList != null && collectBookList.bookId.equals(bookList.book_id)) {
                            bookList.is_wish = collectBookList.is_wish;
                            bookList.wish_num = String.valueOf(collectBookList.collectCount);
                        }
                    }
                }

            }
        }
        // One full rebind after the loop covers every changed item.
        adapter.notifyDataSetChanged();
    }

    /**
     * 更新评论数
     */
    public void onEventMainThread(CommentBookList createNewTopic) {
        if (PatchProxy.proxy(new Object[]{createNewTopic}, this, patchRedirect, false, 30655, new Class[]{CommentBookList.class}, Void.TYPE).isSupported) {
            return;
        }
        // Uses the same matching as the collect handler but updates only comment_num, from
        // commentCount.
        List<SquareModel> models = adapter.getData();
        int size = models.size();
        for (int i = 0; i < size; i++) {
            SquareModel model = models.get(i);
            if (model != null) {
                BookListTheme bookListTheme = model.theme;
                BookListTheme[] themes = model.bookList;
                if (bookListTheme != null) {
                    if (createNewTopic.bookId.equals(bookListTheme.book_id)) {
                        bookListTheme.comment_num = String.valueOf(createNewTopic.commentCount);
                    }
                } else if (themes != null) {
                    for (int j = 0; j < themes.length; j++) {
                        BookListTheme bookList = themes[j];
                        if (bookList != null && createNewTopic.bookId.equals(bookList.book_id)) {
                            bookList.comment_num = String.valueOf(createNewTopic.commentCount);
                        }
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    public final void showEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30656, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Turns the error layout into an empty state with its own image, a prompt meaning "no book
        // list created yet, create one?" and a visible "创建" button. Each call sets a new
        // CreateBookListClickListener on that button, replacing the old one.
        errorView.setVisibility(View.VISIBLE);
        ImageView loadErrorImg = (ImageView) errorView.findViewById(R.id.iv_error);
        TextView loadErrorTxt = (TextView) errorView.findViewById(R.id.tv_error);
        Button loadErrorBnt = (Button) errorView.findViewById(R.id.btn_error);
        loadErrorImg.setImageResource(R.drawable.empty_creat_book_list);
        loadErrorTxt.setText("您目前还没有创建书单，那就创建一个？");
        loadErrorBnt.setText("创建");
        loadErrorBnt.setVisibility(View.VISIBLE);
        loadErrorBnt.setOnClickListener(new CreateBookListClickListener(this));
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30657, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Pairs with the registration in onCreate, so events stop reaching the fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Every return path calls onClickEventExit and trackViewOnClick, keeping the click
        // instrumentation balanced with the enter call.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 30658, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        // Only the collect button is handled. Its tag must hold a BookListTheme, and a missing tag
        // ends the click.
        if (id == R.id.tv_collect) {
            BookListTheme bookList = (BookListTheme) v.getTag();
            if (bookList == null) {
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // A current_user of 1 opens the list's detail page with its book_id instead of
            // toggling the wish.
            if (bookList.current_user == 1) {
                Intent intent = new Intent(mContext, BookListDetailsActivity.class);
                String bookId = bookList.book_id;
                intent.putExtra("book_id", bookId);
                mContext.startActivity(intent);
            } else
                collectBook(v);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 收藏书单
     */
    void collectBook(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 30659, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Checks run in order: network, then login, then network again. Each failure ends the call
        // without a request.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastManager.getInstance(mContext).showToast("暂无网络");
            return;
        }
        boolean isLogin = DataHelper.isUserLoggedIn(mContext);
        if (!isLogin) {
            // 跳转登录页面
            UrlDispatcher.getInstance().resolveAction(mContext, "login://").launch(1);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastManager.getInstance(mContext).showToast("无可用网络");
            return;
        }
        BookListTheme square = (BookListTheme) v.getTag();
        // An is_wish of 0 adds a wish; any other value cancels it.
        if (square != null && square.is_wish == 0) {
            requestAddWish(square.book_id);
        } else {
            requestCancelWish(square.book_id);
        }
    }

    /**
     * 收藏
     */
    private void requestAddWish(final String bookId) {
        if (PatchProxy.proxy(new Object[]{bookId}, this, patchRedirect, false, 30660, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        final AddWishRequest request = new AddWishRequest(mContext, bookId);
        // The request and book id are passed, with this fragment, to the callback that handles the
        // reply.
        request.asyncRequest(new CollectWishCallback2(this, request, bookId));
    }

    /**
     * 取消收藏
     */
    private void requestCancelWish(final String bookId) {
        if (PatchProxy.proxy(new Object[]{bookId}, this, patchRedirect, false, 30661, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        CancelWishRequest request = new CancelWishRequest(mContext);
        // Unlike the add request, the book id is set after construction.
        request.setBookId(bookId);
        request.asyncRequest(new CancelWishCallback3(this, request, bookId));
    }

    @Override
    public void onStart() {
        // Only tracing wraps super.onStart; there is no patch check.
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.dangdang.discovery.biz.booklist.fragment.MyCreateBookListFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.dangdang.discovery.biz.booklist.fragment.MyCreateBookListFragment");
    }
}
