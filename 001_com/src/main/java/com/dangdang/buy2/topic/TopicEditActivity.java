/*
 * Shows an editor for replying to a topic, prefilled from the launching intent's "pid",
 * "topic_id", "hint" and "content" extras. Tapping send hides the keyboard, rejects text under 10
 * characters, and otherwise posts a TopicWriteRequest asynchronously with a
 * TopicEditSubmitCallback holding this activity. resetSubmitState and isActivityAlive take state
 * from outside the activity: the first sets the refresh flag and the second checks the weak
 * self-reference. Leaving by back returns the current text and that flag as a RESULT_OK result.
 * Each method first asks PatchProxy whether a patch handles it and skips its own body when it
 * does.
 */
package com.dangdang.buy2.topic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.TopicWriteRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.lang.ref.WeakReference;

/**
 * 主题内容回复界面
 */
@NBSInstrumented
public class TopicEditActivity extends NormalActivity implements View.OnClickListener {

    /**
     * Passed to every PatchProxy.proxy call; the int argument beside it differs per method and
     * identifies which method is being proxied.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned in onCreate only, so isActivityAlive must not run before onCreate or
     * activityRef.get() throws on a null field.
     */
    WeakReference<TopicEditActivity> activityRef;
    EditText commentInput;
    private TextView sendView;
    private String postId;
    private String topicId;
    /**
     * Stays false until resetSubmitState sets it, and is handed back under the "refresh" extra
     * when back is pressed.
     */
    boolean refreshNeeded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // When a patch handles onCreate, the create trace is still closed before returning,
        // keeping the start and end instrumentation calls paired.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 20280, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        activityRef = new WeakReference<>(this);

        setContentView(R.layout.activity_topic_edit_layout);

        // initHead must run before initView, because initView writes hint and text into
        // commentInput, which initHead looks up.
        initHead();
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initHead() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20281, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        findViewById(R.id.etv_back).setOnClickListener(new TopicCommentBackListener(this));
        commentInput = (EditText) findViewById(R.id.edit_comment);
        sendView = (TextView) findViewById(R.id.tv_send);
        sendView.setText("发表");
        sendView.setTextColor(Color.parseColor("#FFFF463C"));
        sendView.setOnClickListener(this);
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20282, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        postId = getIntent().getStringExtra("pid");
        topicId = getIntent().getStringExtra("topic_id");
        commentInput.setHint(getIntent().getStringExtra("hint"));
        commentInput.setText(getIntent().getStringExtra("content"));
    }

    /**
     * Whether this activity is still referenced and not finishing.
     */
    boolean isActivityAlive() {
        // A patched result is unboxed from Boolean and returned instead of the reference check.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20288, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // True only when the referent is still present and finish has not been started on it.
        return activityRef.get() != null && !activityRef.get().isFinishing();
    }

    /**
     * A comment was sent: the caller is told to refresh when this page is left.
     */
    static void resetSubmitState(TopicEditActivity activity) {
        // Dereferences the argument without a check, so callers must pass a non-null activity; no
        // other state changes.
        activity.refreshNeeded = true;
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20283, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20284, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Only the send view leads to submission; any other clicked id is ignored.
        switch (v.getId()) {
            case R.id.tv_send:
                submitComment();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 提交评论
     */
    private void submitComment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20285, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ((InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        String content = commentInput.getText().toString();
        if (content != null) {
            // Length counts UTF-16 chars: a 9-character text shows the toast and sends nothing,
            // while 10 characters go on to the request.
            if (content.length() < 10) {
                ToastManager.getInstance(this).showText("至少10字，才成观点。");
                return;
            }
            // The request is sent as a POST, and the callback receives both this activity and the
            // request itself.
            TopicWriteRequest request = new TopicWriteRequest(this, postId, topicId, content);
            request.setRequestPost(true);
            request.asyncRequest(new TopicEditSubmitCallback(this, request));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The check is inverted here: the body runs only when no patch handles the call.
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 20286, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            super.onActivityResult(requestCode, resultCode, data);
            // Only requestCode 4132 with RESULT_OK re-runs submission with the text currently in
            // the editor; all other results reach super only.
            if (requestCode == 4132 && resultCode == Activity.RESULT_OK) {
                submitComment();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20287, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent();
        // The result is RESULT_OK even when nothing was sent, so the caller always receives the
        // editor's text and the refresh flag.
        intent.putExtra("content", commentInput.getText().toString());
        intent.putExtra("refresh", refreshNeeded);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is recorded for monitoring, then handled by the default behaviour.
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
    protected void onStart() {
        // The start is reported to the state monitor before super.onStart, and its end is recorded
        // after.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The stop is reported before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
