/*
 * Screen where the user types a reply to a book comment and submits it. onCreate inflates the
 * layout and wires the buttons and a text watcher through initView. It then reads the
 * RequestBookComment passed under "reply_info" and uses its replied customer name for the input
 * hint. onClick either closes the screen or, when the network is up, copies the typed text into
 * that same RequestBookComment and posts it asynchronously, handing the outcome to
 * ReplySubmitCallback. The remaining lifecycle overrides only bracket the superclass calls with
 * performance-monitoring hooks.
 */
package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.RequestBookComment;
import com.dangdang.request.ReplyCommentRequest;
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
 * 回复评论
 */
@NBSInstrumented
public class BookCommentReplyActivity extends NormalActivity implements View.OnClickListener {
    /**
     * Hot-patch redirect checked by PatchProxy at the start of each patchable method; when a patch
     * reports the call as supported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Send button and character-count view are package-private, unlike the other views.
     */
    Button btnSend;
    private Button btnCancel;
    private EditText editContent;
    TextView textCharCount;
    /**
     * Reply payload received from the launching intent; it also carries the reply text once Send
     * is pressed, so it must be set in onCreate before any click arrives.
     */
    private RequestBookComment replyInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        Class[] clsArr = new Class[]{Bundle.class};
        // On the patched path the create-end hook still runs, so the trace started above is closed
        // either way.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3562, clsArr, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        setSetScreen(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_comment_reply);
        initView();
        // Read after initView so that editContent already exists when the hint is set on the next
        // line.
        replyInfo = getIntent().getParcelableExtra("reply_info");
        // An empty or null replied name gives the generic hint "发表回复"; a name such as "X" gives
        // "回复 X".
        editContent.setHint(TextUtils.isEmpty(replyInfo.getRepliedCustName()) ? "发表回复" : "回复 " + replyInfo.getRepliedCustName());
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3563, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        btnSend = findViewById(R.id.btn_send);
        btnCancel = findViewById(R.id.btn_cancel);
        editContent = findViewById(R.id.edit_content);
        textCharCount = findViewById(R.id.text_char_count);
        btnSend.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // The watcher is given this activity and is attached only after editContent and the count
        // view are bound.
        editContent.addTextChangedListener(new ReplyTextWatcher(this));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View p) {
        NBSActionInstrumentation.onClickEventEnter(p, this);
        if (PatchProxy.proxy(new Object[]{p}, this, patchRedirect, false, 3564, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(p);
            return;
        }
        // Buttons are told apart by reference against the fields set in initView.
        if (p == btnCancel) {
            finish();
        } else if (p == btnSend) {
            // Offline taps stop here with a toast; the exit and tracking hooks are still called
            // before returning, so each enter hook has a matching exit.
            if (!NetworkUtils.isConnected(mContext)) {
                ToastManager.with(mContext).show("暂无网络连接");
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(p);
                return;
            }
            // The typed text is written into the shared replyInfo, so a second Send reuses the
            // same object with the newer text.
            replyInfo.setReplyContent(editContent.getText().toString());
            ReplyCommentRequest replyCommentRequest = new ReplyCommentRequest(mContext, replyInfo);
            replyCommentRequest.setRequestPost(true);
            // Sent as a POST without blocking; the callback is given both this activity and the
            // request object.
            replyCommentRequest.requestAsync(new ReplySubmitCallback(this, replyCommentRequest));
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(p);
    }

    /**
     * This and the lifecycle overrides below only add monitoring hooks around the superclass call.
     */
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
