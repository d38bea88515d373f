/*
 * Screen for writing a comment on a book list. The book_id extra names the list. Tapping send
 * posts the typed text through BookListCommentAddRequest, whose result goes to
 * PublishCommentCallback. A CommentTextWatcher built with this activity watches the input;
 * sendButton is package-private, so classes in this package can reach it. The lifecycle overrides
 * wrap the base calls with NBS tracing for create, start, restart, resume and stop.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dangdang.business.activity.BaseActivity;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.booklist.request.BookListCommentAddRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class BookListPublishCommentActivity extends BaseActivity implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    private EditText contentEditText;

    Button sendButton;
    private String bookId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the patch check, so the supported-patch path must also call
        // activityCreateEndIns before returning, as it does.
        NBSTraceEngine.startTracing(getClass().getName());

        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 30381, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        setSetScreen(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_list_publish_comment);
        // initView runs before initData; initData only reads the intent.
        initView();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30382, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        sendButton = (Button) findViewById(R.id.btn_send);
        contentEditText = (EditText) findViewById(R.id.edit_content);
        sendButton.setOnClickListener(this);
        contentEditText.addTextChangedListener(new CommentTextWatcher(this));

    }

    private void initData() {
        // getStringExtra yields null when the extra is absent, and this value is handed as is to
        // BookListCommentAddRequest.
        bookId = getIntent().getStringExtra("book_id");
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each exit path calls onClickEventExit and trackViewOnClick to pair with this enter call.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30383, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == sendButton) {
            // Without a network only a toast is shown and no request is built.
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                ToastManager.getInstance(mContext).show("暂无网络连接");
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            BookListCommentAddRequest request = new BookListCommentAddRequest(mContext, bookId);
            // The text is read when send is tapped, so everything typed up to that moment is
            // posted.
            request.setCommentContent(contentEditText.getText().toString());
            request.setRequestPost(true);
            request.asyncRequest(new PublishCommentCallback(this, request));
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are reported to NBS before the normal handling, whose result is returned
        // unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // activityStarted is reported before super.onStart and activityStartEndIns after it.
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
