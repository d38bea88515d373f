/*
 * Opens one topic comment: onCreate sets the page id and layout, wires the back button, binds the
 * comment TextView, and sends an async TopicCommentInfoRequest for the "comment_id" intent extra,
 * with a TopicCommentLoadCallback built from the activity and the request. isActivityAlive lets
 * code that holds the activity check, through the weak self-reference, whether the page is still
 * usable. The remaining lifecycle overrides only bracket the superclass calls with tracing calls.
 */
package com.dangdang.buy2.topic;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.request.TopicCommentInfoRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.lang.ref.WeakReference;

@NBSInstrumented
public class TopicCommentActivity extends NormalActivity {
    TextView commentView;

    private String commentId;

    /**
     * Set in onCreate before the request is sent, so isActivityAlive has a reference to read by
     * the time the callback can run.
     */
    WeakReference<TopicCommentActivity> activityRef;

    public static ChangeQuickRedirect patchRedirect;

    /**
     * 方法:页面是否仍然有效
     */
    static boolean isActivityAlive(TopicCommentActivity activity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 20277, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // True only when the weak reference is still set and the activity is not finishing. A null
        // activityRef, before onCreate has run, would throw here.
        return activity.activityRef.get() != null && !activity.activityRef.get().isFinishing();
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 20274, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(bundle);
        // The page id is set before the content view and before the request is sent.
        setPageId(2104);
        setContentView(R.layout.activity_topic_comment_layout);
        findViewById(R.id.etv_back).setOnClickListener(new TopicCommentCloseListener(this));
        this.activityRef = new WeakReference(this);
        // View binding and the request sit behind separate patch checks, so either step can be
        // skipped while the other still runs.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20275, new Class[0], Void.TYPE).isSupported) {
            this.commentView = (TextView) findViewById(R.id.comment);
        }
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20276, new Class[0], Void.TYPE).isSupported) {
            // Unlike the topic page, no network check runs first; the request is always sent with
            // whatever the "comment_id" extra holds, including null.
            this.commentId = getIntent().getStringExtra("comment_id");
            TopicCommentInfoRequest request = new TopicCommentInfoRequest(this, this.commentId);
            request.asyncJsonRequest(new TopicCommentLoadCallback(this, request));
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        // Unlike the topic page, onStop here does no patch check and logs no event.
        super.onStop();
    }
}
