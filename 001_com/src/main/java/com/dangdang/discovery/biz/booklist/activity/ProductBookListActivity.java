/*
 * Shows the book lists that contain one product, loaded page by page for the productId taken from
 * the launching Intent. onCreate builds the views and then initRefreshView attaches the adapter
 * and requests page 1. showThemePage appends a page of results, advances pageIndex and sets up the
 * list footer, and the scroll listener asks for the next page once the last row is visible.
 * Collect clicks go through collectBooks to addWish or cancelWish. The two onEventMainThread
 * handlers update rows already shown when a CollectBookList or CommentBookList arrives.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.activity.BaseActivity;
import com.dangdang.business.model.BookListTheme;
import com.dangdang.business.praise.BookListThemeRequest;
import com.dangdang.business.wish.AddWishRequest;
import com.dangdang.business.wish.CancelWishRequest;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.DensityUtils;
import com.dangdang.core.ui.pulltorefresh.DDDefaultPtrHeader;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.booklist.adapter.BookListProductAdater;
import com.dangdang.discovery.biz.booklist.model.CollectBookList;
import com.dangdang.discovery.biz.booklist.model.CommentBookList;
import com.dangdang.discovery.biz.booklist.request.BookListProductsRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

@NBSInstrumented
public class ProductBookListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Hot-patch hook shared by every method of this class; when a patch handles a method, that
     * method's original body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect137;

    private ImageView backButton;
    private TextView rightText;
    private String productId;
    private RecyclerView bookListView;

    PtrClassicFrameLayout refreshFrame;
    BookListProductAdater adapter;
    /**
     * Passed to the adapter constructor in initRefreshView, and cleared by showThemePage once a
     * page has been added to the adapter.
     */
    List<BookListTheme> bookThemes;
    List<BookListTheme> pendingThemes;

    /**
     * Set by showThemePage when the adapter already holds total rows or an empty page arrives;
     * while true, the scroll listener requests no more pages.
     */
    boolean noMoreData;
    /**
     * Size of the most recent page. A page shorter than pageSize stops paging: with pageSize 15, a
     * page of 9 rows means no further request is sent.
     */
    int lastPageSize;
    boolean loaded;
    View footerView;
    /**
     * The 1-based page to request next. A value of 1 also marks a first load, which shows the
     * loading indicator and keeps the footer hidden.
     */
    int pageIndex = 1;
    private int pageSize = 15;

    BookListThemeRequest postRequest;
    BookListProductsRequest bookListRequest;

    /**
     * Puts paging back at the first page, so the next loadBookList call shows the loading
     * indicator again; returns the new index, 1.
     */
    static int resetPageIndex(ProductBookListActivity activity) {
        activity.pageIndex = 1;
        return 1;
    }

    /**
     * Sends the book list ids collected in builder as a POST. It reuses one BookListThemeRequest,
     * created on first use, and the reply goes to a ProductBookDataCallback bound to this
     * activity.
     */
    static void postBookListIds(ProductBookListActivity activity, StringBuilder builder) {
        if (PatchProxy.proxy(new Object[]{builder}, activity, patchRedirect137, false, 30525, new Class[]{StringBuilder.class}, Void.TYPE).isSupported) {
            return;
        }
        if (activity.postRequest == null) {
            activity.postRequest = new BookListThemeRequest(activity);
        }
        activity.postRequest.setBookListIds(String.valueOf(builder));
        activity.postRequest.setRequestPost(true);
        activity.postRequest.asyncRequest(new ProductBookDataCallback(activity));
    }

    // 将最新的评论数、收藏数和收藏状态写回已加载的书单
    static void applyLatestThemes(ProductBookListActivity activity, List<BookListTheme> themes, List<BookListTheme> latestThemes) {
        if (PatchProxy.proxy(new Object[]{themes, latestThemes}, activity, patchRedirect137, false, 30526, new Class[]{List.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Copies by index, so latestThemes must hold at least as many entries as themes, in the
        // same order. A shorter list throws IndexOutOfBoundsException, and any extra entries are
        // ignored.
        int size = themes.size();
        for (int i = 0; i < size; i++) {
            themes.get(i).comment_num = latestThemes.get(i).comment_num;
            themes.get(i).wish_num = latestThemes.get(i).wish_num;
            themes.get(i).is_wish = latestThemes.get(i).is_wish;
        }
        // Clears the activity's pendingThemes whichever list was passed in as themes.
        activity.pendingThemes.clear();
    }

    static void showThemePage(ProductBookListActivity activity, List<BookListTheme> list) {
        if (PatchProxy.proxy(new Object[]{list}, activity, patchRedirect137, false, 30527, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The footer is attached only once; the inflated view is kept in footerView and reused on
        // later pages.
        if (!activity.adapter.hasFooterView()) {
            if (activity.footerView == null) {
                activity.footerView = LayoutInflater.from(activity.mContext).inflate(R.layout.footer_load_more, null);
            }
            activity.adapter.addFooterView(activity.footerView);
        }
        // On the first page the footer stays hidden; the scroll listener makes it visible when it
        // requests another page.
        if (activity.footerView != null && activity.pageIndex == 1) {
            activity.footerView.setVisibility(View.GONE);
        }
        activity.loadingMore = false;
        activity.lastPageSize = list.size();
        // The total is read from the shared bookListRequest, so it reflects the response of that
        // request's latest call.
        int total = activity.bookListRequest.getTotal();
        if (list != null && list.size() != 0) {
            activity.adapter.addAll(list);
            activity.bookThemes.clear();
            // Example with total 40 and pageSize 15: after page 1 the adapter holds 15, which is
            // below 40, so pageIndex becomes 2 and the footer shows the progress views. After page
            // 3 it holds 40, so noMoreData is set and the end text is shown.
            if (activity.adapter.getCount() < total) {
                activity.noMoreData = false;
                activity.pageIndex++;
                activity.footerView.findViewById(R.id.tv_no_more).setVisibility(View.GONE);
                activity.footerView.findViewById(R.id.pb_indicator).setVisibility(View.VISIBLE);
                activity.footerView.findViewById(R.id.tv_more).setVisibility(View.VISIBLE);
                return;
            }
            // The adapter count has reached total, so the end-of-list text is shown in gray and
            // the progress views are hidden.
            activity.noMoreData = true;
            activity.footerView.setVisibility(View.VISIBLE);
            activity.footerView.findViewById(R.id.tv_no_more).setVisibility(View.VISIBLE);
            ((TextView) activity.footerView.findViewById(R.id.tv_no_more)).setText("已经到底啦");
            ((TextView) activity.footerView.findViewById(R.id.tv_no_more)).setTextColor(Color.parseColor("#969696"));
            activity.footerView.findViewById(R.id.pb_indicator).setVisibility(View.GONE);
            activity.footerView.findViewById(R.id.tv_more).setVisibility(View.GONE);
            return;
        }
        // An empty page ends paging. On the first page it also means there is nothing to list, so
        // showLoadError is called.
        activity.noMoreData = true;
        if (activity.pageIndex == 1) {
            activity.showLoadError(0, "");
        }
    }

    /**
     * Sets loadingMore from outside an instance method, so no further page request starts until
     * showThemePage clears it; it always returns true.
     */
    static boolean markLoadingMore(ProductBookListActivity activity) {
        activity.loadingMore = true;
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect137, false, 30520, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_book_list);
        productId = getIntent().getStringExtra("product_id");
        setPageId(1877);
        // initViews must run first, because setListeners uses rightText and initRefreshView uses
        // bookListView; initRefreshView also starts the first load.
        initViews();
        setListeners();
        initRefreshView();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect137, false, 30521, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        refreshFrame = (PtrClassicFrameLayout) findViewById(R.id.refresh_frame);
        DDDefaultPtrHeader header = new DDDefaultPtrHeader(mContext);
        refreshFrame.setHeaderView(header);
        refreshFrame.addPtrUIHandler(header);
        refreshFrame.setPtrHandler(new ProductBookListRefreshHandler(this));

        backButton = (ImageView) findViewById(R.id.header_back);
        backButton.setOnClickListener(this);
        rightText = (TextView) findViewById(R.id.header_right_text);
        rightText.setText("书单广场");
        rightText.setVisibility(View.VISIBLE);
        // The right header text is sized to wrap its content and padded 16dp on the right. dip2px
        // converts that density-independent value to pixels for the current screen.
        ViewGroup.LayoutParams params = rightText.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int padding = DensityUtils.dip2px(this, 16.0F);
        rightText.setPadding(0, 0, padding, 0);
        rightText.setLayoutParams(params);
        rightText.setTextColor(Color.parseColor("#FF463C"));
        bookListView = (RecyclerView) findViewById(R.id.rv_book_list);

        setHeaderTitle("书单");
        setHeaderTitleColor(Color.parseColor("#323232"));
    }

    private void setListeners() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect137, false, 30522, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        rightText.setOnClickListener(this);
    }

    protected void initRefreshView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect137, false, 30523, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        bookListView.setLayoutManager(layoutManager);
        bookListView.addOnScrollListener(scrollListener);
        bookListView.setItemAnimator(null);

        // The adapter is given this activity as its click listener; onClick tells the views apart
        // by identity, id and tags.
        adapter = new BookListProductAdater(this, bookThemes, R.layout.item_book_list_square);
        adapter.setClickListener(this);
        bookListView.setAdapter(adapter);
        loadBookList();
    }

    final void loadBookList() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect137, false, 30524, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // One request object is created lazily and reused for every page, which lets showThemePage
        // read the total from it.
        if (bookListRequest == null) {
            bookListRequest = new BookListProductsRequest(this);
        }
        if (pageIndex == 1) {
            bookListRequest.setShowLoading(true);
        } else {
            bookListRequest.setShowLoading(false);
        }
        bookListRequest.setPageAndProductId(String.valueOf(pageIndex), String.valueOf(pageSize), productId);
        bookListRequest.asyncRequest(new ProductBookThemeLoadCallback(this));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect137, false, 30528, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == backButton) {
            finish();
        } else if (v == rightText) {
            UrlDispatcher.getInstance().resolveAction(this, "booklist://").navigate();
        } else if (v.getId() == R.id.tv_collect) {
            // A logged-out user is sent to login with request code 1003, and nothing else happens
            // for this click.
            if (!DataHelper.isUserLoggedIn(this)) {
                UrlDispatcher.getInstance().resolveAction(mContext, "login://").navigateForResult(1003);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The row position is read from a view tag, so that tag must hold an integer string
            // within the adapter's data range.
            int position = Integer.parseInt(v.getTag(R.id.tag_tv_collect_position).toString());
            BookListTheme bean = adapter.getData().get(position);
            // When current_user is 1, the click opens the book list detail screen with book_id
            // instead of toggling collect.
            if (bean.current_user == 1) {
                Intent intent = new Intent(mContext, BookListDetailsActivity.class);
                intent.putExtra("book_id", bean.book_id);
                mContext.startActivity(intent);
            } else {
                collectBooks(v);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void collectBooks(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect137, false, 30529, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without a network, only a toast is shown and no request is sent.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastManager.getInstance(getApplicationContext()).showToast("暂无网络");
            return;
        }
        String book_list_id = (String) view.getTag(R.id.tag_book_list_id);
        int position = Integer.parseInt(view.getTag(R.id.tag_tv_collect_position).toString());
        if (DataHelper.isUserLoggedIn(mContext)) {
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                ToastManager.getInstance(mContext).showToast("无可用网络");
                return;
            }
            BookListTheme bookListTheme = adapter.getData().get(position);
            // An is_wish of 0 adds a wish; any other value cancels it.
            if (bookListTheme.is_wish == 0) {
                addWish(position, book_list_id);
            } else {
                cancelWish(position, book_list_id);
            }
        } else {
            UrlDispatcher.getInstance().resolveAction(mContext, "login://").navigateForResult(4);
        }
    }

    public void addWish(int position, String book_id) {
        if (PatchProxy.proxy(new Object[]{position, book_id}, this, patchRedirect137, false, 30530, new Class[]{int.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // AddWishRequest takes the book id in its constructor, while CancelWishRequest takes it
        // through a setter and uses the application context. Both callbacks receive the row
        // position so the result can be applied to that row.
        AddWishRequest req = new AddWishRequest(this, book_id);
        req.asyncRequest(new ProductBookWishAddCallback(this, req, position));
    }

    public void cancelWish(int position, String book_id) {
        if (PatchProxy.proxy(new Object[]{position, book_id}, this, patchRedirect137, false, 30531, new Class[]{int.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        CancelWishRequest req = new CancelWishRequest(getApplicationContext());
        req.setBookId(book_id);
        req.asyncRequest(new ProductBookWishCancelCallback(this, req, position));
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        public static ChangeQuickRedirect patchRedirect;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, patchRedirect, false, 30542, new Class[]{RecyclerView.class, int.class}, Void.TYPE).isSupported) {
                return;
            }
            super.onScrollStateChanged(recyclerView, newState);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int totalItemCount = layoutManager.getItemCount();
            //最后一个可见的位置是数据长度减一时, 加载更多数据
            int lastVisPos = layoutManager.findLastVisibleItemPosition();
            // All four conditions must hold: the last row is visible, no page is in flight, paging
            // has not ended, and the previous page was full. With pageSize 15, a last page of 9
            // rows fails lastPageSize >= pageSize, so no request is sent.
            if (lastVisPos == totalItemCount - 1 && !loadingMore && !noMoreData && lastPageSize >= pageSize) {
                // Set before the request goes out, so further scroll events cannot start a
                // duplicate load.
                loadingMore = true;
                footerView.setVisibility(View.VISIBLE);
                loadBookList();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, patchRedirect, false, 30543, new Class[]{RecyclerView.class, int.class, int.class}, Void.TYPE).isSupported) {
                return;
            }
            super.onScrolled(recyclerView, dx, dy);
        }
    };
    /**
     * True from sending a next-page request until showThemePage handles its response.
     */
    boolean loadingMore = false;

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect137, false, 30532, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
    }

    public void onEventMainThread(CollectBookList collectBookList) {
        if (PatchProxy.proxy(new Object[]{collectBookList}, this, patchRedirect137, false, 30533, new Class[]{CollectBookList.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every row whose book_id matches is updated, so repeated entries of the same book list
        // all change; null rows are skipped.
        List<BookListTheme> datas = adapter.getData();
        int len = datas.size();
        for (int i = 0; i < len; i++) {
            BookListTheme item = datas.get(i);
            if (item != null && collectBookList.bookId.equals(item.book_id)) {
                item.is_wish = collectBookList.is_wish;
                item.wish_num = String.valueOf(collectBookList.collectCount);
            }
        }
        // A full refresh is used because the matching rows are not tracked by position.
        adapter.notifyDataSetChanged();
    }

    public void onEventMainThread(CommentBookList commentBookList) {
        if (PatchProxy.proxy(new Object[]{commentBookList}, this, patchRedirect137, false, 30534, new Class[]{CommentBookList.class}, Void.TYPE).isSupported) {
            return;
        }
        List<BookListTheme> datas = adapter.getData();
        int len = datas.size();
        for (int i = 0; i < len; i++) {
            BookListTheme item = datas.get(i);
            if (item != null && commentBookList.bookId.equals(item.book_id)) {
                item.comment_num = String.valueOf(commentBookList.commentCount);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect137, false, 30535, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }
}
