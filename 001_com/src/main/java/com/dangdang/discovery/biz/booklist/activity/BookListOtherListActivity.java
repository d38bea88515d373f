/*
 * Shows another customer's book lists in a paged RecyclerView and lets the signed-in user collect
 * (wish) or un-wish them; the customer id arrives in the custId extra. onCreate builds the views,
 * then initData sets up the list and requests the first page through loadBookList. The scroll
 * listener in BookListOtherListActivity$2 asks for later pages, and OtherListLoadCallback receives
 * each result. Collect taps pass through onClick to collectClick, which sends AddWishRequest or
 * CancelWishRequest. The onEventMainThread handlers copy new wish and comment counts into the
 * adapter's existing models and redraw, so counts change without a reload.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.activity.BaseActivity;
import com.dangdang.business.model.BookListTheme;
import com.dangdang.business.model.CreateNewBookList;
import com.dangdang.business.model.SquareModel;
import com.dangdang.business.praise.BookListRequest;
import com.dangdang.business.wish.AddWishRequest;
import com.dangdang.business.wish.CancelWishRequest;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.booklist.adapter.BookListSquareAdapter;
import com.dangdang.discovery.biz.booklist.model.CollectBookList;
import com.dangdang.discovery.biz.booklist.model.CommentBookList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

@NBSInstrumented
public class BookListOtherListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Page size sent with every request; the scroll listener's totalCount >= 15 check uses the
     * same value.
     */
    private static final int NUM_PER_PAGE = 15;

    public static ChangeQuickRedirect changeQuickRedirect;

    private RecyclerView bookListView;

    BookListSquareAdapter adapter = null;
    BookListRequest request;

    /**
     * 1-based page number sent by loadBookList; onActivityResult sets it back to 1 after a
     * successful login.
     */
    int pageIndex = 1;
    private int pageSize = NUM_PER_PAGE;
    /**
     * Package-private, like noMoreData, loadMoreView and totalCount, so the scroll listener can
     * read and set it.
     */
    boolean isLoadingMore = false;
    boolean noMoreData;
    View loadMoreView;
    int totalCount;
    private View loadErrorLayout;

    /**
     * 是不是男性用户
     */
    private boolean isMan;
    /**
     * Id of the customer whose lists are shown; compared with the signed-in id to choose the
     * adapter mode and resent with every page request.
     */
    String customerId;
    private boolean createSuccess;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When PatchProxy reports the call as supported the body is skipped; the same guard opens
        // most methods in this class.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 30362, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booklist_ta);
        // initView must run first, because initData uses bookListView.
        initView();
        initData();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30363, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loadErrorLayout = findViewById(R.id.layout_load_error);
        bookListView = (RecyclerView) findViewById(R.id.rv_my_book_list);
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30364, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        isMan = getIntent().getBooleanExtra("isMan", false);
        customerId = getIntent().getStringExtra("custId");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        bookListView.setLayoutManager(linearLayoutManager);
        // scrollListener is a field initializer, so it already exists when onCreate reaches this
        // line.
        bookListView.addOnScrollListener(scrollListener);
        // With no item animator, the adapter's full refreshes redraw rows without change
        // animations.
        bookListView.setItemAnimator(null);
        // When the shown customer is the signed-in user, the adapter is built with the extra
        // argument 1; otherwise the two-argument form is used.
        if (DataHelper.getCostomId(this).equals(customerId)) {
            adapter = new BookListSquareAdapter(mContext, null, 1);
        } else {
            adapter = new BookListSquareAdapter(mContext, null);
        }
        adapter.setCollectClickListener(this);
        bookListView.setAdapter(adapter);
        // The header reads "his" or "her" book lists; isMan defaults to false when the extra is
        // absent.
        if (isMan) {
            setHeaderTitle("他的书单");
        } else {
            setHeaderTitle("她的书单");
        }
        loadBookList(customerId);

    }


    /**
     * Requests page pageIndex of size pageSize for custid, reusing one BookListRequest across
     * calls, and delivers the result to OtherListLoadCallback. It does not change pageIndex, so
     * callers must set the page first, as onActivityResult does.
     */
    final void loadBookList(String custid) {
        if (PatchProxy.proxy(new Object[]{custid}, this, changeQuickRedirect, false, 30365, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (request == null) {
            request = new BookListRequest(mContext);
        }
        request.setShowToast(false);
        request.setParams(String.valueOf(pageIndex), String.valueOf(pageSize), custid);
        request.asyncRequest(new OtherListLoadCallback(this));
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30366, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30367, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 30368, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Code 4 is the login screen launched from onClick and collectClick; a successful login
        // reloads from page 1.
        if (requestCode == 4) {
            if (resultCode == Activity.RESULT_OK) {
                pageIndex = 1;
                loadBookList(customerId);
            }
        }
    }

    public void onEventMainThread(CreateNewBookList bookList) {
        createSuccess = bookList.createSuccess;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30369, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }

    /**
     * Initialized with the field declarations, before onCreate runs, so initData can attach it.
     */
    private RecyclerView.OnScrollListener scrollListener = new BookListOtherListActivity$2(this);

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each exit path, including both early returns, calls onClickEventExit and
        // trackViewOnClick to pair with this enter call.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30373, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // headerBack is inherited from BaseActivity; tapping it closes the screen.
        if (v == headerBack) {
            finish();
        } else if (v.getId() == R.id.tv_collect) {
            // Signed-out users are sent to login with request code 4, which onActivityResult
            // handles.
            if (!DataHelper.isUserLoggedIn(this)) {
                UrlDispatcher.getInstance().resolveAction(mContext, "login://").launchForResult(4);

            } else {
                // The row's BookListTheme is read from the view's tag; with no tag the click ends
                // here.
                BookListTheme bookListTheme = (BookListTheme) v.getTag();
                if (bookListTheme == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // current_user == 1 opens the list's detail page; any other value logs the event
                // and toggles the wish.
                if (bookListTheme.current_user == 1) {
                    Intent intent = new Intent(mContext, BookListDetailsActivity.class);
                    intent.putExtra("book_id", bookListTheme.book_id);
                    mContext.startActivity(intent);
                } else {
                    AppLogger.logEvent(this, 1874, 6897, "", "", 0, "book_id=" + bookListTheme.book_id);
                    collectClick(v);
                }
            }

        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Toggles the wish state of the list stored in the view's tag: is_wish 0 adds it, any other
     * value removes it. It first needs a network, showing a toast otherwise, and a login,
     * launching login with code 4 otherwise.
     */
    public void collectClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30370, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastManager.getInstance(getApplicationContext()).show("暂无网络");
            return;
        } else if (DataHelper.isUserLoggedIn(mContext)) {
        } else {
            UrlDispatcher.getInstance().resolveAction(mContext, "login://").launchForResult(4);
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastManager.getInstance(mContext).show("无可用网络");
            return;
        }
        BookListTheme theme = (BookListTheme) v.getTag();
        if (theme != null && theme.is_wish == 0) {

            addWish(theme.book_id);
        } else {

            removeWish(theme.book_id);
        }
    }


    /**
     * 添加wish
     */
    private void addWish(String bookId) {
        if (PatchProxy.proxy(new Object[]{bookId}, this, changeQuickRedirect, false, 30371, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        AddWishRequest request = new AddWishRequest(this, bookId);
        // The callback receives the activity, the request and the book id.
        request.asyncRequest(new WishAddListUpdateCallback(this, request, bookId));
    }

    /**
     * 删除wish
     */
    private void removeWish(String bookId) {
        if (PatchProxy.proxy(new Object[]{bookId}, this, changeQuickRedirect, false, 30372, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        CancelWishRequest request = new CancelWishRequest(getApplicationContext());
        request.setBookId(bookId);
        // The callback gets the same three values as in addWish.
        request.asyncRequest(new WishRemoveListUpdateCallback(this, request, bookId));
    }

    /**
     * Copies a collect change into every matching list in the adapter. A model with a theme is
     * matched by that theme's book_id; otherwise each entry of its bookList array is checked. Each
     * match gets is_wish and wish_num as text, so collectCount 12 becomes "12". The loop never
     * stops at the first match.
     */
    public void onEventMainThread(CollectBookList list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 30374, new Class[]{CollectBookList.class}, Void.TYPE).isSupported) {
            return;
        }
        List<SquareModel> models = adapter.getData();
        int len = models.size();
        for (int i = 0; i < len; i++) {
            SquareModel model = models.get(i);
            // Null models and null array entries are skipped, not treated as errors.
            if (model != null) {
                BookListTheme theme = model.theme;
                if (theme != null) {
                    if (list.bookId.equals(theme.book_id)) {
                        theme.is_wish = list.is_wish;
                        theme.wish_num = String.valueOf(list.collectCount);
                    }
                } else {
                    BookListTheme[] bookLists = model.bookList;
                    if (bookLists != null) {
                        for (int j = 0; j < bookLists.length; j++) {
                            BookListTheme tmp = bookLists[j];
                            if (tmp != null && list.bookId.equals(tmp.book_id)) {
                                tmp.is_wish = list.is_wish;
                                tmp.wish_num = String.valueOf(list.collectCount);
                            }
                        }
                    }
                }
            }
        }
        // A full refresh, since matched rows are not tracked by position.
        adapter.notifyDataSetChanged();
    }

    /**
     * Same walk as the CollectBookList handler, but only comment_num is set, from commentCount as
     * text.
     */
    public void onEventMainThread(CommentBookList bookList) {
        if (PatchProxy.proxy(new Object[]{bookList}, this, changeQuickRedirect, false, 30375, new Class[]{CommentBookList.class}, Void.TYPE).isSupported) {
            return;
        }
        List<SquareModel> models = adapter.getData();
        int len = models.size();
        for (int i = 0; i < len; i++) {
            SquareModel model = models.get(i);
            if (model != null) {
                BookListTheme theme = model.theme;
                if (theme != null) {
                    if (bookList.bookId.equals(theme.book_id)) {
                        theme.comment_num = String.valueOf(bookList.commentCount);
                    }
                } else {
                    BookListTheme[] bookLists = model.bookList;
                    if (bookLists != null) {
                        for (int j = 0; j < bookLists.length; j++) {
                            BookListTheme tmp = bookLists[j];
                            if (tmp != null && bookList.bookId.equals(tmp.book_id)) {
                                tmp.comment_num = String.valueOf(bookList.commentCount);
                            }
                        }
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }
}
