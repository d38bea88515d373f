/*
 * Shows one book list: it reads the list id from the launching intent and requests its details.
 * Once the theme and products are set, showThemeInfo fills a header with owner, title, date and
 * description, then loads recommendations and pages of comments into one RecyclerView. Comment
 * pages are fetched by number through a single reused request, and scrolling to the end triggers
 * the next page. The loadingMore flag guards that trigger. Clicks on collect, comment, share and
 * owner views check login first. Most methods first ask PatchProxy whether to handle the call and
 * return early if it does.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.constants.Constants;
import com.dangdang.business.activity.BaseActivity;
import com.dangdang.business.model.BookListTheme;
import com.dangdang.discovery.biz.communitytask.request.AfterShareRequest;
import com.dangdang.business.share.ShareDialogHelper2;
import com.dangdang.business.task.communitytask.CommunityTaskManager;
import com.dangdang.uiwidget.textview.ExpandableTextView;
import com.dangdang.business.wish.AddWishRequest;
import com.dangdang.business.wish.CancelWishRequest;
import com.dangdang.buy2.identify.CertificationChecker;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.booklist.adapter.BookListDetailsAdapter;
import com.dangdang.discovery.biz.booklist.model.BookListComment;
import com.dangdang.discovery.biz.booklist.model.BookListDetailLogIn;
import com.dangdang.discovery.biz.booklist.model.BookListProduct;
import com.dangdang.discovery.biz.booklist.request.BookListCommentRequest;
import com.dangdang.discovery.biz.booklist.request.BookListDetailRequest;
import com.dangdang.discovery.biz.booklist.request.BookListRecommendRequest;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements View.OnClickListener itself, so one onClick serves the share button and every header
 * and bottom-bar view, telling them apart by identity or by id.
 */
@NBSInstrumented
public class BookListDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shared by all instances and passed into each PatchProxy.proxy call together with a
     * per-method number; the scroll listener declares its own field of the same name, which
     * shadows this one inside it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    RecyclerView booksRecyclerView;
    View headerView, footerView;
    ExpandableTextView descriptionView;
    TextView collectView, publishCommentView, nicknameView, bookListNameView, creationDateView;
    ImageView avatarView, socialView;
    private TextView offShelfView;

    /**
     * Set from adapter.getCount() right after the header and products are added in showThemeInfo,
     * before any comments or footer arrive.
     */
    int productCount;
    String bookId;
    BookListTheme theme;

    /**
     * Read by showThemeInfo; a null or empty list leaves the adapter holding only the header.
     */
    List<BookListProduct> products;
    List<BookListComment> comments = new ArrayList<>();

    boolean pendingFlag;
    String replyFlag;
    private String requestId;
    /**
     * Created lazily in onCreate only when a book id is present, then reused by onActivityResult
     * to reload the details.
     */
    BookListDetailRequest detailRequest;
    /**
     * One request reused for every page; loadComments only changes its page number, and the scroll
     * listener reads its page info to decide whether more pages exist.
     */
    BookListCommentRequest commentRequest;
    /**
     * Counts from 1; refreshList resets it to 1 and the scroll listener pre-increments it before
     * each next-page load.
     */
    int pageNumber = 1;

    BookListDetailsAdapter adapter;

    /**
     * needRefresh makes the next onResume send one AfterShareRequest and is then cleared;
     * loadingMore is raised when a comment page is requested and blocks further scroll-triggered
     * loads while true.
     */
    boolean needRefresh , loadingMore = false;
    /**
     * Distinct codes let onActivityResult tell flows apart; only the login and share-login codes
     * are handled by name there, and every other OK result reloads the details.
     */
    private final int requestCodeLogin = 1001, requestCodeReply = 1002, requestCodeCollect = 1003,
            requestCodeComment = 1004, requestCodeShareLogin = 1005;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // If PatchProxy handles the call, the create-end trace is still recorded before returning,
        // so the trace started above is closed.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 30339, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_list_details);
        setPageId(1876);

        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30341, new Class[0], Void.TYPE).isSupported) {
            bindHeaderViews();
            setHeaderTitle(getString(R.string.fx_theme_info));

            offShelfView = (TextView) findViewById(R.id.text_xiajia);
            booksRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_books);
            booksRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // scrollListener is a field initialized with the instance, so it already exists at
            // this point.
            booksRecyclerView.addOnScrollListener(scrollListener);
            // headerRight1 becomes the share button, which onClick recognises by identity.
            headerRight1.setImageResource(R.drawable.icon_weimeng_share);
            headerRight1.setOnClickListener(this);
        }
        Intent i = getIntent();
        bookId = i.getStringExtra("book_id");
        replyFlag = i.getStringExtra("toreply");
        requestId = i.getStringExtra("requestid");
        // The current id is "bookid=<id>", with "#requestid=<rid>" appended when that extra is
        // present; book 42 and request r7 give "bookid=42#requestid=r7". With an empty book id no
        // details request is sent and detailRequest stays null.
        if (!TextUtils.isEmpty(bookId)) {
            if (!TextUtils.isEmpty(requestId)) {
                setCurrentId("bookid=" + bookId + "#requestid=" + requestId);
            } else {
                setCurrentId("bookid=" + bookId);
            }
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30343, new Class[0], Void.TYPE).isSupported) {
                if (detailRequest == null) {
                    detailRequest = new BookListDetailRequest(this, bookId);
                }
                detailRequest.asyncRequest(new BookListDetailsInfoCallback(BookListDetailsActivity.this));
            }
        }
        // Registered whether or not a book id was found.
        CommunityTaskManager.getInstance().register(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30340, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // Sends the after-share report quietly, with no loading indicator and no toast, then
        // clears the flag so later resumes skip it until the flag is set again.
        if (needRefresh) {
            AfterShareRequest op = new AfterShareRequest(mContext, "1");
            op.setShowLoading(false);
            op.setShowToast(false);
            op.asyncRequest(new BookListDetailsEmptyCallback(BookListDetailsActivity.this));
            needRefresh = false;
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Inflates a fresh header with no parent so it can be handed to the adapter. Avatar, nickname
     * and social icon live in that header, while collect and publish-comment are looked up in the
     * activity layout. Each call replaces the header view fields.
     */
    private void initHeaderView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30342, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        headerView = getLayoutInflater().inflate(R.layout.header_book_list_info_other, null);
        avatarView = (ImageView) headerView.findViewById(R.id.img_avatar);
        avatarView.setOnClickListener(this);
        bookListNameView = (TextView) headerView.findViewById(R.id.text_book_list_name);
        nicknameView = (TextView) headerView.findViewById(R.id.text_nickname);
        nicknameView.setOnClickListener(this);
        creationDateView = (TextView) headerView.findViewById(R.id.text_creation_date);
        descriptionView = (ExpandableTextView) headerView.findViewById(R.id.text_book_list_desc);
        socialView = (ImageView) headerView.findViewById(R.id.img_social);
        socialView.setOnClickListener(this);
        collectView = (TextView) findViewById(R.id.text_collect);
        publishCommentView = (TextView) findViewById(R.id.publish_comment);
        collectView.setOnClickListener(this);
        publishCommentView.setOnClickListener(this);
    }

    // Fills the header from the loaded theme, sets up the list and starts loading comments.
    final void showThemeInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30344, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        initHeaderView();
        // Relies on theme already being set; a current_user of 1 hides the whole collect bar.
        if (theme.current_user == 1) {
            findViewById(R.id.layout_collect).setVisibility(View.GONE);
        }
        ImageLoader.getInstance().displayImage(this, theme.portrait_url, avatarView);
        nicknameView.setText(theme.nickname);
        collectView.setText("收藏" + theme.wish_num);
        // The social badge is shown only when an image URL exists; otherwise its visibility is
        // left as the layout sets it.
        if (theme.social_identity != null && !TextUtils.isEmpty(theme.social_identity.img)) {
            socialView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(this, theme.social_identity.img, socialView);
        }
        // Only sets the selected state, never clears it; toggleCollect reads that state to choose
        // add or cancel.
        if (theme.is_wish == 1) {
            collectView.setSelected(true);
        }
        bookListNameView.setText(String.format(getResources().getString(R.string.book_list_details_name),
                theme.book_title, "共" + theme.creation_count + "本书"));
        if (!TextUtils.isEmpty(theme.creation_date)) {
            creationDateView.setText(theme.creation_date.substring(0, theme.creation_date.length()));
        }
        descriptionView.setContent(theme.book_content);
        // A new adapter on each call; the header is added before the products so it comes first,
        // and refreshList adds the load-more footer afterwards.
        adapter = new BookListDetailsAdapter<>(this);
        adapter.addHeaderView(headerView);
        if (products != null && !products.isEmpty()) {
            adapter.addAll(products);
        }
        booksRecyclerView.setAdapter(adapter);
        productCount = adapter.getCount();
        // Comment page 1 and the recommendations are requested one after the other; neither waits
        // for the other.
        refreshList();
        loadRecommend();
    }

    private void loadRecommend() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30348, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A new request per call; the callback receives the request as well as the activity.
        BookListRecommendRequest recommendRequest = new BookListRecommendRequest(this, bookId);
        recommendRequest.asyncJsonRequest(new RecommendListCallback(this, recommendRequest));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every early return below repeats the two exit calls, so each enter is matched by an exit
        // and a click track.
        NBSActionInstrumentation.onClickEventEnter(v, BookListDetailsActivity.this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30345, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == collectView) {
            if (!DataHelper.isUserLoggedIn(this)) {
                // Started for a result with requestCodeLogin, so a successful login reaches
                // onActivityResult, which posts the login event and reloads details.
                UrlDispatcher.getInstance().resolveAction(mContext, "login://").navigateForResult(requestCodeLogin);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            } else {
                toggleCollect();
            }
        } else if (v == publishCommentView) {
            AppLogger.logEvent(mContext, 1876, 6944, "", "", 0, "");
            if (!DataHelper.isUserLoggedIn(mContext)) {
                // Unlike the collect path, this login is not started for a result, so coming back
                // does not reload the details.
                UrlDispatcher.getInstance().resolveAction(mContext, "login://").navigate();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            } else {
                // Logged-in users go through the certification check, which is given a
                // BookListDetailsLoginAction for this activity.
                CertificationChecker.check(this, new BookListDetailsLoginAction(this));
            }
        } else if (v == headerRight1) {
            if (DataHelper.isUserLoggedIn(mContext)) {
                // Sharing needs the loaded theme; before details arrive the tap is ignored.
                if (theme == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("book_id", bookId);
                // The share helper carries the book id and step "2" as extras, and its result goes
                // to BookListDetailsNameCheckCallback.
                params.put("step", "2");
                ShareDialogHelper2 shareHelper = ShareDialogHelper2.create(BookListDetailsActivity.this, Constants.TypeCodes.BOOK_LIST);
                shareHelper.extras = params;
                shareHelper.resultCallback = new BookListDetailsNameCheckCallback(this);
                shareHelper.show();
            } else {
                // Uses requestCodeShareLogin so onActivityResult can repeat this share tap after
                // login.
                UrlDispatcher.getInstance().resolveAction(mContext, "login://").withRequestCode(requestCodeShareLogin).navigate();
            }
        } else if ((v.getId() == R.id.img_avatar) || (v.getId() == R.id.text_nickname) || (v.getId() == R.id.img_social)) {
            Bundle bundle = new Bundle();
            bundle.putString("cust_id", theme.cust_id);
            UrlDispatcher.getInstance().resolveAction(v.getContext(), "mycommunity://").withExtras(bundle).navigate();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Without network it shows a toast and returns, leaving the button untouched. Otherwise the
     * selected state decides: unselected sends AddWishRequest with the activity, while selected
     * sends CancelWishRequest with the application context and the book id set separately.
     */
    final void toggleCollect() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30346, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastManager.getInstance(getApplicationContext()).show("暂无网络");
            return;
        }
        collectView.setEnabled(false);
        if (!collectView.isSelected()) {
            // Only the add path logs a click event.
            AppLogger.logEvent(mContext, 1876, 6875, "", "", 0, "tab=收藏");
            AddWishRequest addWishRequest = new AddWishRequest(this, bookId);
            addWishRequest.asyncRequest(new WishAddCallback(this, addWishRequest));
        } else {
            CancelWishRequest cancelWishRequest = new CancelWishRequest(getApplicationContext());
            cancelWishRequest.setBookId(bookId);
            cancelWishRequest.asyncRequest(new WishRemoveCallback(this, cancelWishRequest));
        }
        collectView.setEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 30347, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results do nothing here.
        if (resultCode == Activity.RESULT_OK) {
            // A collect login posts a BookListDetailLogIn with logInSuccess set, then falls
            // through to the details reload below.
            if (requestCode == requestCodeLogin) {
                BookListDetailLogIn bookListDetailLogIn = new BookListDetailLogIn();
                bookListDetailLogIn.logInSuccess = true;
                EventBus.getDefault().post(bookListDetailLogIn);
            }
            // The share button is clicked again in code, now logged in, and the details are not
            // reloaded.
            if (requestCode == requestCodeShareLogin) {
                headerRight1.performClick();
                return;
            }
            // All other OK results, including the login one, reload the details, and the callback
            // is given the request code.
            detailRequest.asyncRequest(new BookDetailsLoadCallback(this, requestCode));
        }
    }

    /**
     * Restarts paging from page 1. The footer is inflated and attached only once per adapter and
     * hidden for page 1; the scroll listener shows it only when a later page is loading.
     */
    final void refreshList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30349, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        pageNumber = 1;
        if (!adapter.hasFooterView()) {
            footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_load_more, null);
            adapter.addFooterView(footerView);
        }
        if (footerView != null && pageNumber == 1) {
            footerView.setVisibility(View.GONE);
        }
        loadComments(pageNumber);
    }

    /**
     * loadingMore is raised before the request so the scroll listener will not queue another page.
     * The single commentRequest is created once with toasts off, and after that only its page
     * changes.
     */
    final void loadComments(int i) {
        if (PatchProxy.proxy(new Object[]{i}, this, changeQuickRedirect, false, 30350, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        loadingMore = true;
        if (commentRequest == null) {
            commentRequest = new BookListCommentRequest(mContext, bookId);
            commentRequest.setShowToast(false);
        }
        commentRequest.setPage(i);
        commentRequest.asyncRequest(new BookListDetailsCommentCallback(this));
    }

    // Loads the next comment page once the last item becomes visible.
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // Separate from the activity's static field of the same name; this listener's own
        // PatchProxy calls use it.
        public ChangeQuickRedirect changeQuickRedirect;

        private final BookListDetailsActivity activity = BookListDetailsActivity.this;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (PatchProxy.proxy(new Object[]{recyclerView, newState}, this, changeQuickRedirect, false, 30359, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.onScrollStateChanged(recyclerView, newState);
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int totalItemCount = manager.getItemCount();
            // With an empty list this is -1, the same value findLastVisibleItemPosition returns
            // when nothing is visible, so the remaining checks decide.
            int lastPosition = totalItemCount - 1;
            // All conditions must hold: the last position is visible, a comment request exists, no
            // page is loading, and its page info puts the current page below page_count. Page 2
            // with page_count 3 shows the footer and loads page 3; on page 3 nothing happens.
            if (manager.findLastVisibleItemPosition() == lastPosition && commentRequest != null
                    && !loadingMore && commentRequest.getPageInfo() != null
                    && Integer.valueOf(commentRequest.getPageInfo().page) < commentRequest.getPageInfo().page_count) {
                footerView.setVisibility(View.VISIBLE);
                // The counter is incremented before the call, so the request asks for the page
                // after the one last requested.
                activity.loadComments(++pageNumber);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (PatchProxy.proxy(new Object[]{recyclerView, dx, dy}, this, changeQuickRedirect, false, 30360, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for the instrumentation, then lets the base class handle it.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Wraps the super call in begin and end restart traces.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // onStart and onStop report to the application state monitor before the super call; only
        // onStart records an end event afterwards.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
