/*
 * Screen for binding, changing or unbinding the account's mobile number, with the work handed to a
 * presenter built in onCreate. The presenter reads the launch Intent first, and the type string it
 * then reports chooses the titles, which number view is shown and the complete button's label.
 * Clicks on get-code and complete pass a number or the typed code to the presenter, and both the
 * toolbar back button and the hardware back key go to its onCancel. The PageView overrides act on
 * the screen: initView starts a 120-second resend countdown driven by CountdownHandler, while
 * showLoading, hideLoading and finishPage each close the screen in their own way.
 */
package com.dangdang.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.ClearEditText;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.setting.R;
import com.dangdang.setting.bindphone.BindPhonePresenter;
import com.dangdang.setting.bindphone.BindPhoneView;
import com.dangdang.setting.callback.PageView;
import com.dangdang.setting.stub.SettingBaseStub;
import com.dangdang.business.util.StatusBarUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

@NBSInstrumented
public class BindMobileActivity extends NormalActivity implements View.OnClickListener, PageView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Seconds still to show on the get-code button; initView sets it to 120 and each
     * updateCountdown tick lowers it by one.
     */
    private int countdownSeconds;
    /**
     * Created on the first countdown and cleared in onDestroy after its queued messages are
     * removed.
     */
    private CountdownHandler handler;
    ClearEditText codeInput;
    TextView completeButton;
    private TextView getCodeButton;
    TextView mobileText;
    ClearEditText mobileInput;
    /**
     * Declared as BindPhoneView but filled from BindPhonePresenter.create; every use below is
     * guarded by a null check.
     */
    BindPhoneView presenter;

    // One tick of the resend countdown; re-enables the button when it reaches zero
    private void updateCountdown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37987, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Example: after initView sets 120, the first tick shows 120s and leaves 119; the tick
        // that shows 1s leaves 0, and the next tick, about 120 seconds after the start, re-enables
        // the button. Each tick schedules the next one as message 1 after 1000 ms, so the chain
        // ends only here or when onDestroy empties the queue.
        if (this.countdownSeconds > 0) {
            this.getCodeButton.setText(this.countdownSeconds + "s后重试");
            this.countdownSeconds--;
            this.getCodeButton.setTextColor(Color.parseColor("#8B8B8B"));
            this.handler.sendEmptyMessageDelayed(1, 1000L);
            return;
        }
        this.getCodeButton.setEnabled(true);
        this.getCodeButton.setText("获取验证码");
        this.getCodeButton.setTextColor(Color.parseColor("#FD5048"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 37972, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setPageId(2402);
        setContentView(R.layout.bind_phone_layout);
        StatusBarUtils2.setStatusBarTransparent(this, true);
        // The presenter must exist before initData and initUI, which both use it; initData runs
        // first so the presenter has seen the Intent before initUI asks it for the type and the
        // number.
        this.presenter = BindPhonePresenter.create(this);
        initData();
        initUI();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37978, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent in = getIntent();
        // Nothing is read if either the Intent or the presenter is missing.
        if (!(in == null || this.presenter == null)) {
            this.presenter.readIntent(in);
        }
    }

    private void initUI() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37973, new Class[0], Void.TYPE).isSupported) {
            this.mobileInput = (ClearEditText) findViewById(R.id.et_mobile);
            this.codeInput = (ClearEditText) findViewById(R.id.et_code);
            this.getCodeButton = (TextView) findViewById(R.id.tv_get_code);
            this.completeButton = (TextView) findViewById(R.id.tv_complete);
            View v_line = findViewById(R.id.v_line);
            TextView title = (TextView) findViewById(R.id.tv_title);
            TextView subTitle = (TextView) findViewById(R.id.tv_sub_title);
            this.mobileText = (TextView) findViewById(R.id.tv_tel);
            // The views are only tailored to the type when a presenter exists; otherwise they keep
            // the text and visibility the layout gives them.
            if (this.presenter != null && !PatchProxy.proxy(new Object[]{v_line, title, subTitle}, this, changeQuickRedirect, false, 37974, new Class[]{View.class, TextView.class, TextView.class}, Void.TYPE).isSupported) {
                String type = this.presenter.getBindType();
                // 0 = bind, 1 = unbind, 2 = change
                byte typeIndex = (byte) -1;
                // The hash picks a candidate case and equals confirms it, so a different string
                // with a colliding hash is not mistaken for a type; any other string leaves
                // typeIndex at -1 and no branch below runs.
                switch (type.hashCode()) {
                    case -1361636432:
                        if (type.equals("change")) {
                            typeIndex = (byte) 2;
                        }
                        break;
                    case -840745386:
                        if (type.equals("unbind")) {
                            typeIndex = (byte) 1;
                        }
                        break;
                    case 3023933:
                        if (type.equals("bind")) {
                            typeIndex = (byte) 0;
                        }
                        break;
                    default:
                        break;
                }
                switch (typeIndex) {
                    case (byte) 0:
                        if (!PatchProxy.proxy(new Object[]{v_line, title, subTitle}, this, changeQuickRedirect, false, 37977, new Class[]{View.class, TextView.class, TextView.class}, Void.TYPE).isSupported) {
                            title.setText("绑定手机号");
                            subTitle.setText("为了您的账号安全，请绑定手机。");
                            this.mobileInput.setVisibility(View.VISIBLE);
                            this.mobileText.setVisibility(View.GONE);
                            this.completeButton.setText("完成");
                            v_line.setVisibility(View.VISIBLE);
                        }
                        break;
                    case (byte) 1:
                        // For unbind, the number input is hidden and the stored number is shown
                        // instead, so nothing new is typed here, and the complete button reads as
                        // a next step rather than done.
                        if (!PatchProxy.proxy(new Object[]{v_line, title, subTitle}, this, changeQuickRedirect, false, 37976, new Class[]{View.class, TextView.class, TextView.class}, Void.TYPE).isSupported) {
                            title.setText("更换手机号");
                            subTitle.setText("为了您的账号安全，需要先进行短信验证。");
                            this.mobileInput.setVisibility(View.GONE);
                            this.mobileText.setVisibility(View.VISIBLE);
                            // INVISIBLE hides the line but keeps its space in the layout, unlike
                            // the GONE used for the number views.
                            v_line.setVisibility(View.INVISIBLE);
                            this.completeButton.setText("下一步");
                            this.mobileText.setText("当前手机：" + this.presenter.getTel());
                        }
                        break;
                    case (byte) 2:
                        if (!PatchProxy.proxy(new Object[]{v_line, title, subTitle}, this, changeQuickRedirect, false, 37975, new Class[]{View.class, TextView.class, TextView.class}, Void.TYPE).isSupported) {
                            title.setText("更换手机号");
                            subTitle.setText("请输入需要更换的手机号。");
                            this.mobileInput.setVisibility(View.VISIBLE);
                            this.mobileText.setVisibility(View.GONE);
                            v_line.setVisibility(View.VISIBLE);
                            this.completeButton.setText("完成");
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        // Listeners are attached whether or not the type-specific setup above ran.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37979, new Class[0], Void.TYPE).isSupported) {
            findViewById(R.id.etv_back).setOnClickListener(this);
            this.completeButton.setOnClickListener(this);
            this.getCodeButton.setOnClickListener(this);
            this.mobileInput.addTextChangedListener(new BindMobileBoldWatcher(this));
            this.codeInput.addTextChangedListener(new BindMobileInputWatcher(this));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37980, new Class[]{View.class}, Void.TYPE).isSupported) {
            int id = v.getId();
            if (id == R.id.etv_back) {
                goBack();
            } else if (id == R.id.tv_get_code) {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37983, new Class[0], Void.TYPE).isSupported && this.presenter != null) {
                    String type = this.presenter.getBindType();
                    // 0 = bind, 1 = change, 2 = unbind
                    byte typeIndex = (byte) -1;
                    switch (type.hashCode()) {
                        case -1361636432:
                            if (type.equals("change")) {
                                typeIndex = (byte) 1;
                                break;
                            }
                            break;
                        case -840745386:
                            if (type.equals("unbind")) {
                                typeIndex = (byte) 2;
                                break;
                            }
                            break;
                        case 3023933:
                            if (type.equals("bind")) {
                                typeIndex = (byte) 0;
                                break;
                            }
                            break;
                    }
                    // Bind and change send the number typed into mobileInput, while unbind sends
                    // the presenter's stored number, since its input is hidden in that layout.
                    switch (typeIndex) {
                        case (byte) 0:
                        case (byte) 1:
                            this.presenter.submitPhone(this.mobileInput.getText().toString());
                            break;
                        case (byte) 2:
                            this.presenter.submitPhone(this.presenter.getTel());
                            break;
                        default:
                            break;
                    }
                }
            } else if (id == R.id.tv_complete) {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37981, new Class[0], Void.TYPE).isSupported && this.presenter != null) {
                    this.presenter.verifyCode(this.codeInput.getText().toString());
                }
            }
        }
        // The instrumentation exit and click tracking run even when a patch handled the click.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void goBack() {
        // Both the toolbar back button and the hardware back key end here; goBack itself never
        // calls finish, so the screen stays open unless onCancel closes it.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37982, new Class[0], Void.TYPE).isSupported && this.presenter != null) {
            this.presenter.onCancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(keyCode), event}, this, changeQuickRedirect, false, 37984, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Only the first press of the back key is consumed and routed to goBack; repeats from a
        // held key and all other keys go to the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getRepeatCount() != 0) {
            return super.onKeyDown(keyCode, event);
        }
        goBack();
        return true;
    }

    @Override
    public final void initView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37985, new Class[0], Void.TYPE).isSupported) {
            // A later countdown reuses the existing handler.
            if (this.handler == null) {
                this.handler = new CountdownHandler(this);
            }
            // The button stays disabled until updateCountdown reaches zero; the first message is
            // sent with no delay, so the label changes at once.
            this.getCodeButton.setEnabled(false);
            this.countdownSeconds = 120;
            this.handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37986, new Class[0], Void.TYPE).isSupported) {
            // After super.onDestroy, the queued ticks are removed so none reaches updateCountdown
            // on a destroyed screen, and the handler is dropped.
            super.onDestroy();
            if (this.handler != null) {
                this.handler.removeCallbacksAndMessages(null);
                this.handler = null;
            }
        }
    }

    @Override
    public final Context getContext() {
        return this.mContext;
    }

    @Override
    public final void showLoading() {
        // Hides the keyboard and closes the screen; no loading indicator is shown here.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37988, new Class[0], Void.TYPE).isSupported) {
            hideKeyboard();
            finish();
        }
    }

    @Override
    public final void hideLoading() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37989, new Class[0], Void.TYPE).isSupported) {
            // Hands the bind_mobile_new route with type=change to UrlDispatcher and executes it
            // before this screen closes.
            UrlDispatcher.getInstance().resolveAction(this.mContext, "bind_mobile_new://type=change").execute();
            hideKeyboard();
            finish();
        }
    }

    private void hideKeyboard() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37990, new Class[0], Void.TYPE).isSupported) {
            // The keyboard is hidden through the complete button's window token; the call is
            // skipped when the window, the input method service or the button is missing.
            if (getWindow() != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && this.completeButton != null) {
                    imm.hideSoftInputFromWindow(this.completeButton.getWindowToken(), 0);
                }
            }
        }
    }

    @Override
    public final void finishPage() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37991, new Class[0], Void.TYPE).isSupported) {
            // Posts a SettingBaseStub event on the default EventBus before closing, so subscribers
            // to that event type learn this page ended.
            EventBus.getDefault().post(new SettingBaseStub());
            hideKeyboard();
            finish();
        }
    }

    /**
     * These lifecycle overrides only wrap the superclass calls in NBS instrumentation, with the
     * begin call before super and the end call after it.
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

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * A static nested class that holds the activity only through a weak reference, so a queued
     * tick does not keep a closed screen in memory.
     */
    static final class CountdownHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        WeakReference<NormalActivity> activityRef;

        private CountdownHandler(NormalActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(Message message) {
            if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 37994, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            NormalActivity activity = activityRef.get();
            // Only message 1 drives the countdown; if the activity has been collected, the tick is
            // dropped and the chain ends. The cast holds because the private constructor is only
            // called from initView with this screen.
            if (message.what == 1 && activity != null) {
                ((BindMobileActivity) activity).updateCountdown();
            }
        }
    }
}
