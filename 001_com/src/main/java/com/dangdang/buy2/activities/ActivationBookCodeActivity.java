/*
 * Screen where the user binds a pickup code or, when the launching intent sets is_binding_v_card,
 * a V card, by typing its password. onCreate runs initData, which reads that flag and sets the
 * title, and then initView. initView picks the hint, button text and tip text from the same flag
 * and, for pickup codes only, builds a two-column recommendation grid and requests its items. A
 * click on the button sends the password in an ActivateRequest, with ActivationBookCodeCallback
 * given this activity and the request. isActivityAlive and onBindSuccess are package-private
 * helpers: one reports whether the page is still usable, the other shows a toast, sets RESULT_OK
 * and finishes.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ActivateRequest;
import com.dangdang.request.BangProductListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 绑定新的提货码Activity
 */
@NBSInstrumented
public class ActivationBookCodeActivity extends NormalActivity implements View.OnClickListener {
    /**
     * Passed to every PatchProxy.proxy call below; when a call reports isSupported, the method
     * returns at once (with the patched result in isActivityAlive) and its own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /** pwdEdit: 密码EditText; activationButton: 激活按钮;*/
    private EditText pwdEdit;
    private Button activationButton;
    ImageView recommendTitle;
    DDCommonAdapter<RecommendItem> adapter;
    /**
     * Set in onCreate, so before that isActivityAlive finds it null and reports the page as not
     * alive.
     */
    WeakReference<ActivationBookCodeActivity> activityRef;
    /**
     * Starts empty and is the list given to the adapter's setData; it stays unused in V-card mode,
     * where no adapter is built.
     */
    List<RecommendItem> recommendList = new ArrayList<>();
    /**
     * Read once in initData; the title, hint, button text, tips, toasts and whether the
     * recommendation grid exists all follow it.
     */
    boolean isBindingVCard = false;// 是否是绑定虚拟V卡的逻辑

    /**
     * 页面仍然存在且未在结束中
     */
    boolean isActivityAlive() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1741, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Alive means the reference is set, the activity is not yet collected and it is not
        // finishing; once finish() has been called this returns false.
        if (activityRef != null) {
            Activity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 绑定成功：提示后关闭页面
     */
    void onBindSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1740, new Class[0], void.class).isSupported) {
            return;
        }
        ToastManager.showQuick(isBindingVCard ? "您的当当V卡已成功绑定" : "您的提货码已成功绑定");
        // RESULT_OK tells a caller that started this screen for a result that a bind happened,
        // before finish closes the page.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // A patched onCreate still ends the trace opened above before returning, so the start and
        // end calls stay paired.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1733, new Class[]{Bundle.class}, void.class).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activation_book_code);
        findViewById(R.id.title_divider).setVisibility(View.GONE);
        // Set before initView starts the recommendation request, so that request's callback can
        // already find the page alive.
        activityRef = new WeakReference<>(this);
        // initData must run before initView, because initView reads isBindingVCard, which initData
        // fills from the intent.
        initData();
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1734, new Class[0], void.class).isSupported) {
            return;
        }
        Intent intent = getIntent();
        // With no intent or no extra the flag stays false, and the page works in pickup-code mode.
        if (intent != null) {
            isBindingVCard = intent.getBooleanExtra("is_binding_v_card", false);
        }
        setTitleInfo((isBindingVCard) ?
                "绑定当当V卡" : "绑定提货码");
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1735, new Class[0], void.class).isSupported) {
            return;
        }
        // The grid is set up and fetched only for pickup codes; in V-card mode adapter and
        // recommendTitle stay null.
        if (!isBindingVCard) {
            initRecommendList();
        }
        pwdEdit = (EditText) findViewById(R.id.et_pwd);
        activationButton = (Button) findViewById(R.id.btn_activation);
        pwdEdit.setHint((isBindingVCard) ? "请输入V卡密码" : "请输入提货卡密码");
        activationButton.setText((isBindingVCard) ? "绑定新的当当V卡" : "绑定新的提货码");
        activationButton.setOnClickListener(this);
        initTips();
    }

    private void initTips() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1736, new Class[0], void.class).isSupported) {
            return;
        }
        TextView tipsView = (TextView) findViewById(R.id.tv_tips);
        if (isBindingVCard) {
            tipsView.setText("当当V卡绑定后将与当前账号绑定，不可跨账号使用");
        } else {
            // Built from three literals so the red range can be measured from the same text: the
            // prefix has 19 characters, so start is 19 and end is 19 + 5 = 24.
            SpannableString span = new SpannableString("图书提货码绑定后将与您当前的账号绑定，" + "不可跨账号" + "使用");
            int start = "图书提货码绑定后将与您当前的账号绑定，".length();
            int end = start + "不可跨账号".length();
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the red range from
            // taking the colour.
            span.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tipsView.setText(span);
        }
    }

    private void initRecommendList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1737, new Class[0], void.class).isSupported) {
            return;
        }
        recommendTitle = (ImageView) findViewById(R.id.recommend_title);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The layout manager turns vertical scrolling off and nested scrolling is disabled below,
        // so the grid never scrolls by itself; setHasFixedSize tells RecyclerView that adapter
        // changes do not alter its size.
        BookCodeLayoutManager layoutManager = new BookCodeLayoutManager(this, ActivationBookCodeActivity.this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DDCommonAdapter<>(this);
        adapter.setModelBinder(new BookCodeAdapter(this));
        // The adapter is attached to the still empty list before any request is made, so the grid
        // shows no items at first.
        adapter.setData(recommendList);
        recyclerView.setAdapter(adapter);
        getRecommendList();
    }

    private void getRecommendList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1738, new Class[0], void.class).isSupported) {
            return;
        }
        // Loading indicator and toasts are switched off, so a slow or failed recommendation fetch
        // shows nothing on this page.
        BangProductListRequest request = new BangProductListRequest(mContext);
        request.setShowLoading(false);
        request.setShowToast(false);
        // The callback gets both this activity and the request; the reply is handled there, not in
        // this class.
        request.asyncJsonRequest(new BookCodeCallback(this, request));
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1742, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Only the activation button is handled; clicks from any other view just reach the
        // instrumentation exit.
        if (v == activationButton) {
            activate();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void activate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1739, new Class[0], void.class).isSupported) {
            return;
        }
        String cardPwd = pwdEdit.getText().toString();
        // Empty input stops here with a toast and sends nothing; isEmpty checks only for zero
        // length, so text made only of spaces is sent.
        if (TextUtils.isEmpty(cardPwd)) {
            ToastManager.showQuick(isBindingVCard ? "请输入当当V卡密码" : "请输入提货码密码");
        } else {
            // The text is sent as typed, without trimming.
            ActivateRequest request = new ActivateRequest(mContext, cardPwd);
            // Unlike the recommendation request, only toasts are turned off here; the loading
            // indicator setting is left as it is.
            request.setShowToast(false);
            request.asyncRequest(new ActivationBookCodeCallback(this, request));
        }
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1743, new Class[0], void.class).isSupported) {
            return;
        }
        super.onStop();
        CommonUtils.hideSoftInput(this);//强制隐藏键盘
    }

    /**
     * 用户按键均统计
     */
    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        // Every key press is reported with its key code before normal handling, and the super
        // result is returned unchanged.
        NBSActionInstrumentation.onKeyDownAction(paramInt,getClass().getName());
        return super.onKeyDown(paramInt, paramKeyEvent);
    }

    /**
     * onRestart, onResume and onStart only wrap the super calls with instrumentation begin and end
     * markers.
     */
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
}
