/*
 * Feedback page that shows a title, body text and an optional banner loaded from the server, and
 * lets the user type and submit feedback. onCreate inflates the layout, wires the views and
 * listeners in initView, then fetches the page content in initData. The helper callback classes
 * read and write the package-visible view fields directly. A tap on the input reveals a blank
 * spacer, which the keyboard listener hides again when the keyboard closes. Submission needs at
 * least five characters, and a successful reply closes the page.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.discovery.R;
import com.dangdang.discovery.biz.richdiscovery.operate.RichCommitFeedbackOperate;
import com.dangdang.discovery.biz.richdiscovery.operate.RichFeedbackOperate;
import com.dangdang.discovery.util.KeyboardVisibilityWatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 反馈页面
 */
@NBSInstrumented
public class RichFeedBackActivity extends NormalActivity implements View.OnClickListener {
    /**
     * Static hook slot read by every PatchProxy.proxy call in this class. When it lets a patch
     * handle a call, the rest of that method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public NBSTraceUnit _nbs_trace;
    private View etvBack; //返回
    TextView tvTitle;
    TextView tvContent;
    ImageView ivBanner;
    /**
     * Target of a banner tap. It is set only when the content response carries a banner image URL,
     * so otherwise it stays null and banner taps do nothing.
     */
    String bannerLinkUrl;
    private TextView tvCommit; //提交按钮
    EditText etInput; //输入框
    TextView tvCurrentInputCount; //输入字数提示
    private KeyboardVisibilityWatcher keyboardStatusDetector; //键盘出现监听
    ScrollView scrollView;
    View viewBlank;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // If a patch handles onCreate, the trace is still closed, but super.onCreate and the view
        // setup are skipped.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31643, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_layout);
        // initView must run before initData. The response callback writes into tvTitle, tvContent
        // and ivBanner, which stay null until initView finds them.
        initView();
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31644, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        etvBack = findViewById(R.id.etv_back);
        etvBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContent = (TextView) findViewById(R.id.tv_content);
        ivBanner = (ImageView) findViewById(R.id.iv_banner);
        ivBanner.setOnClickListener(this);
        tvCommit = (TextView) findViewById(R.id.tv_commit);
        tvCommit.setOnClickListener(this);
        etInput = (EditText) findViewById(R.id.et_feedback_input);
        tvCurrentInputCount = (TextView) findViewById(R.id.tv_current_count);
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        viewBlank = findViewById(R.id.view_blank);
        // Both listeners hold a reference to this activity. The keyboard watcher is detached again
        // in onDestroy.
        etInput.addTextChangedListener(new RichFeedBackActivity$1(this));
        etInput.setOnClickListener(this);
        keyboardStatusDetector = new KeyboardVisibilityWatcher();
        keyboardStatusDetector.attach(this).setKeyboardListener(new RichFeedBackActivity$2(this));
    }


    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31645, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The same operate object is handed to the callback, so the callback can read the parsed
        // title, content and banner fields from it after the request completes.
        RichFeedbackOperate operate = new RichFeedbackOperate(mContext);
        operate.asyncJsonRequest(new RichFeedBackActivity$3(this, operate));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patch handles the click, the tracing exit and the click tracking still run, so
        // each enter call stays paired with its exit.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31646, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == etvBack) { //返回
            finish();
        } else if (v == etInput) { //输入框
            // The spacer is shown on tap, and the keyboard listener sets it back to GONE once the
            // keyboard hides.
            ViewUtils.setVisibility(viewBlank, View.VISIBLE);
        } else if (v == tvCommit) { //提交按钮
            String content = etInput.getText().toString();
            // Length counts UTF-16 units, so "abcd" (4) is refused and "abcde" (5) is sent. The
            // text is not trimmed, so spaces count toward the five.
            if (StringUtils.isEmpty(content) || content.length() <= 4) {
                ToastManager.showToast("至少5个字才可以发表哦");
            } else {
                RichCommitFeedbackOperate operate = new RichCommitFeedbackOperate(mContext, content);
                operate.asyncRequest(new RichFeedBackActivity$4(this, operate));
                // The event is logged when the request is sent, before its outcome is known.
                AppLogger.logEvent(mContext, getPageID(), 4050);
            }
        } else if (v == ivBanner) {
            if (!StringUtils.isEmpty(bannerLinkUrl)) {
                UrlDispatcher.getInstance().resolveAction(mContext, bannerLinkUrl).dispatch();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        // If a patch handles onDestroy, both super.onDestroy and the watcher detach are skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31647, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        StringUtils.releaseActivity(this);
        // The null check covers a patched initView, which would leave the watcher unset.
        if (keyboardStatusDetector != null) keyboardStatusDetector.detach();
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
