/*
 * Shows a text-posting screen for one topic. onCreate binds the views, reads the topic id from the
 * launching Intent, and wires up the cancel button, the send button and a text watcher. Send
 * checks login first. A logged-out user is sent to the login page with request code 4, and
 * onActivityResult retries the submit when that page returns RESULT_OK. submit rejects empty text,
 * and uploadContent shows the progress bar and sends the topic id and text through
 * TopicPublishRequest. Every method first asks PatchProxy; when the result is supported, it
 * returns without running its own body.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.TopicPublishRequest;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 发表文字界面.
 */
@Deprecated
@NBSInstrumented
public class PublishTextActivity extends Activity implements View.OnClickListener {
    /**
     * Passed to every PatchProxy.proxy call below, together with a method number that is different
     * in each method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * countView, contentEdit and loadingBar have no access modifier, unlike the title, cancel and
     * send views, so other classes in this package can reach them.
     */
    TextView countView;
    EditText contentEdit;
    private TextView titleView;
    private TextView cancelView;
    private TextView sendView;
    ProgressBar loadingBar;
    /**
     * initData overwrites this default with the "topic_id" extra, which is null when the Intent
     * lacks it, and that value goes unchanged into TopicPublishRequest.
     */
    private String topicId = "";
    Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[] { savedInstanceState }, this, changeQuickRedirect, false, 4945, new Class[] { Bundle.class }, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById needs it. initListener runs
        // after initView because it attaches listeners to the views that initView found.
        setContentView(R.layout.activity_publish_text);
        initView();
        initData();
        initListener();
    }

    // 初始化View
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4946, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        cancelView = (TextView) findViewById(R.id.cancel_tv);
        titleView = (TextView) findViewById(R.id.title_tv);
        titleView.setText(R.string.publish_text);
        sendView = (TextView) findViewById(R.id.send_tv);
        contentEdit = (EditText) findViewById(R.id.content_edit);
        countView = (TextView) findViewById(R.id.count_tv);
        loadingBar = (ProgressBar) findViewById(R.id.loading);
    }

    // 初始化数据
    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4947, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            topicId = intent.getStringExtra("topic_id");
        }
    }

    // 初始化监听
    private void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4948, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        cancelView.setOnClickListener(this);
        sendView.setOnClickListener(this);
        // textWatcher is a field initializer, so it already exists when onCreate reaches this
        // line.
        contentEdit.addTextChangedListener(textWatcher);
    }

    /**
     * 输入内容监听
     */
    private TextWatcher textWatcher = new PublishTextLimitWatcher2(this);

    @Override
    public void onClick(View v) {
        // The enter and exit calls bracket the handler, so the early return also has to call
        // onClickEventExit.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[] { v }, this, changeQuickRedirect, false, 4949, new Class[] { View.class }, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (v.getId()) {
            case R.id.cancel_tv:
                CommonUtils.hideSoftInput(PublishTextActivity.this);
                finish();
                break;
            case R.id.send_tv:
                if (AppPreferences.isUserLoggedIn(this)) {
                    submit();
                } else {
                    // Request code 4 is the value that onActivityResult checks to resume sending
                    // after a login.
                    PageNavigator.openPageWithCode(this, "iwant_login", 4);
                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4950, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Hides the keyboard even when the screen is closed other than through the cancel button.
        CommonUtils.hideSoftInput(PublishTextActivity.this);
        super.onDestroy();
    }

    // 提交到服务器
    private void submit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4951, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With empty input only a toast is shown, and no request or progress bar is started.
        if (CommonUtils.isEmptyString(contentEdit.getText().toString())) {
            ToastManager.getInstance(this).showResource(R.string.input_content_tip);
            return;
        }
        CommonUtils.hideSoftInput(PublishTextActivity.this);
        uploadContent();
    }

    private void uploadContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4952, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The progress bar is shown before the asynchronous request. The text is read from the
        // field again rather than passed in from submit.
        loadingBar.setVisibility(View.VISIBLE);
        TopicPublishRequest request = new TopicPublishRequest(this, topicId, contentEdit.getText().toString(), null);
        request.asyncUploadRequest(new PublishTextSubmitCallback(this, request));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[] { requestCode, Integer.valueOf(resultCode), data }, this, changeQuickRedirect, false, 4953, new Class[] { Integer.TYPE, Integer.TYPE,
                Intent.class }, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // A successful login brings the user back here and runs submit again with the current
        // text, so the empty-text check still applies.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            submit();
        }
    }
}
