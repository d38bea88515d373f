/*
 * Shows a paged comment list for one book list, identified by the "book_id" intent extra. onCreate
 * binds the header, list and publish button and attaches the adapter and the load-more listener.
 * It then loads page 1, but only when the id is non-empty. loadComments keeps one
 * BookListCommentRequest and, on each call, sets only its page before sending it with a callback
 * that holds this activity and that page. The publish button sends logged-in users to
 * BookListPublishCommentActivity with request code 1000, and a RESULT_OK return reloads page 1.
 * Leaving through the header back button or the back key sets RESULT_OK for the caller.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dangdang.business.activity.BaseActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.booklist.adapter.BookListCommentListAdapter;
import com.dangdang.discovery.biz.booklist.request.BookListCommentRequest;
import com.dangdang.discovery.widget.XListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 说明：书单评论列表
 */
@NBSInstrumented
public class BookListCommentListActivity extends BaseActivity implements View.OnClickListener {
    // 热修复补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read from the intent in onCreate. When it is null or empty, no request is ever sent.
     */
    private String bookId;
    XListView commentList;
    BookListCommentListAdapter commentAdapter;
    private Button publishButton;
    TextView noCommentView;
    /**
     * Created on the first loadComments call and reused for every later page. It keeps the bookId
     * it was built with.
     */
    BookListCommentRequest request;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // A patched onCreate still closes the trace started on the previous line.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 30331, new Class[]{Bundle.class}, void.class).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_list_comment_list);
        // A second patch check guards only view setup. If a patch takes it, bookId is still read
        // and page 1 can still load.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30332, new Class[0], void.class).isSupported) {
            bindHeaderViews();
            setHeaderTitle("评论");
            headerBack.setOnClickListener(this);
            commentList = (XListView) findViewById(R.id.list_comment);
            noCommentView = (TextView) findViewById(R.id.text_no_comment);
            publishButton = (Button) findViewById(R.id.btn_publish_comment);
            publishButton.setOnClickListener(this);
            commentAdapter = new BookListCommentListAdapter(mContext, R.layout.item_book_list_comment_list);
            commentList.setAdapter(commentAdapter);
            commentList.setLoadMoreListener(new BookListCommentLoadMoreListener(this));
        }
        bookId = getIntent().getStringExtra("book_id");
        // Guards against a missing extra. With no id, the list stays as the adapter left it.
        if (!TextUtils.isEmpty(bookId))
            loadComments(1);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Pages count from 1: onCreate and the publish result both ask for page 1, the first page.
     */
    final void loadComments(int page) {
        if (PatchProxy.proxy(new Object[]{page}, this, changeQuickRedirect, false, 30333, new Class[]{int.class},
                void.class).isSupported) {
            return;
        }
        // Lazy creation, with setShowToast(false) applied once. Each later call reuses this
        // object.
        if (request == null) {
            request = new BookListCommentRequest(mContext, bookId);
            request.setShowToast(false);
        }
        // The shared request's page is overwritten before each send. The callback gets the page it
        // asked for, so it knows which page the response belongs to.
        request.setPage(page);
        request.asyncRequest(new BookListCommentLoadCallback(this, page));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 30334,
                new Class[]{int.class, int.class, Intent.class}, void.class).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 matches the request code used when starting the publish screen. Only a successful
        // return reloads from page 1; a cancelled one leaves the list as is.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            loadComments(1);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every exit path must call onClickEventExit and trackViewOnClick to pair with this enter
        // call. The three paths are the patched one, the login redirect and the normal end.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30335, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Header back reports RESULT_OK, the same as the system back key in onBackPressed.
        if (v == headerBack) {
            setResult(RESULT_OK);
            finish();
        } else if (v == publishButton) {
            if (!DataHelper.isUserLoggedIn(mContext)) {
                UrlDispatcher.getInstance().resolveAction(mContext, "login://").navigate();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            Intent intent = new Intent(mContext, BookListPublishCommentActivity.class);
            intent.putExtra("book_id", bookId);
            startActivityForResult(intent, 1000);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30336, new Class[0], void.class).isSupported) {
            return;
        }
        // RESULT_OK is set before super.onBackPressed finishes the activity, so the caller always
        // sees success from this screen.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
