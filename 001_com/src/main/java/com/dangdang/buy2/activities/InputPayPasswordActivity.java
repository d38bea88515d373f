/*
 * Collects a pay password, checks its length, and sends it with moneyId and awardPwdType from the
 * launching Intent through a GiftCardListRequest whose reply goes to PayPasswordCallback. onCreate
 * reads the extras before findViews. findViews wires click handling for submit, back, the eye
 * toggle, the clear icon and the forgot link, and adds a keyboard listener, a text watcher and a
 * key listener. The eye toggle switches the input between masked and plain text and tracks the
 * state in passwordVisible. onStop calls finish, so the screen closes once it is no longer
 * visible.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.productqa.KeyboardWatcher;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.GiftCardListRequest;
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
public class InputPayPasswordActivity extends NormalActivity implements
        View.OnClickListener {

    /**
     * Static hook read by every PatchProxy.proxy call in this class; when a call reports
     * isSupported, the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    EditText passwordInput;

    TextView underline;

    TextView warnTip;

    TextView passwordDisplay;

    private EasyTextView eyeIcon;

    EasyTextView clearIcon;

    /**
     * True while the input is masked and false while it shows plain text. resetEyeIcon sets it
     * true, passwordVisibleTrue sets it false, and the eye click switches between them.
     */
    private boolean passwordVisible = false;

    String awardPwdType;

    String moneyId;

    /**
     * Set from the input only after the length check passes, then handed to the request in
     * getListData.
     */
    String password;

    /**
     * Weak reference to this activity, read only by isActivityAlive.
     */
    WeakReference<InputPayPasswordActivity> activityRef = new WeakReference<InputPayPasswordActivity>(this);

    boolean isActivityAlive() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3582, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returns false once the activity is finishing; because onStop calls finish, this turns
        // false as soon as the screen stops.
        return activityRef.get() != null && !activityRef.get().isFinishing();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3574, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_input_pay_password);
            // Extras are read before findViews, so moneyId and awardPwdType are already set before
            // any click can reach getListData.
            getIntentExtras();
            findViews();
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void findViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3577, new Class[0], Void.TYPE).isSupported) {
            passwordInput = (EditText) findViewById(R.id.et_input);
            underline = (TextView) findViewById(R.id.line);
            passwordDisplay = (TextView) findViewById(R.id.tv_pwd);
            warnTip = (TextView) findViewById(R.id.warn_tip);
            eyeIcon = (EasyTextView) findViewById(R.id.etv_show);
            clearIcon = (EasyTextView) findViewById(R.id.etv_clear);

            eyeIcon.setOnClickListener(this);
            clearIcon.setOnClickListener(this);
            findViewById(R.id.iv_back).setOnClickListener(this);
            findViewById(R.id.submit).setOnClickListener(this);
            findViewById(R.id.tv_forget).setOnClickListener(this);
            // Sets the starting eye icon and marks passwordVisible true before any toggle.
            resetEyeIcon();
            KeyboardWatcher.setKeyboardListener(this, new PayPasswordFocusListener(this));
            passwordInput.addTextChangedListener(new PayPasswordTextWatcher(this));
            passwordInput.setOnKeyListener(new PayPasswordKeyListener(this));
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3578, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        int vId = v.getId();
        switch (vId) {
            case R.id.submit:
                // The raw text length decides the case. 5 characters shows the under-6 warning, 21
                // shows the over-20 warning, and 6 to 20 go on to the request. Either warning
                // paints the underline, tip and display text in #FF463C and stops.
                if (passwordInput.getText().length() < 6) {
                    warnTip.setVisibility(View.VISIBLE);
                    warnTip.setText("支付密码不足6位");
                    underline.setBackgroundColor(Color.parseColor("#FF463C"));
                    warnTip.setTextColor(Color.parseColor("#FF463C"));
                    passwordDisplay.setTextColor(Color.parseColor("#FF463C"));
                    // Each early return also closes the click trace, so instrumentation enter and
                    // exit calls stay paired.
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                } else if (passwordInput.getText().length() > 20) {
                    warnTip.setVisibility(View.VISIBLE);
                    warnTip.setText("支付密码超过20位");
                    underline.setBackgroundColor(Color.parseColor("#FF463C"));
                    warnTip.setTextColor(Color.parseColor("#FF463C"));
                    passwordDisplay.setTextColor(Color.parseColor("#FF463C"));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // A valid length restores the normal underline and text colors and hides any
                // earlier warning before the request is sent.
                underline.setBackgroundColor(Color.parseColor("#CBCBCB"));
                warnTip.setVisibility(View.GONE);
                passwordDisplay.setTextColor(Color.parseColor("#141414"));
                if (!TextUtils.isEmpty(passwordInput.getText().toString())) {
                    password = passwordInput.getText().toString();
                }
                getListData();
                break;
            case R.id.iv_back:
                CommonUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.etv_show:
                // A false flag means plain text is showing, so this branch masks it, and a true
                // flag unmasks it. Both branches then move the caret to the end of the text after
                // the transformation change.
                if (!passwordVisible) {
                    resetEyeIcon();
                    // 密码不可见
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordInput.setSelection(passwordInput.getText().toString().length());
                } else {
                    passwordVisibleTrue();
                    // 密码可见
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordInput.setSelection(passwordInput.getText().toString().length());

                }
                break;
            case R.id.tv_forget:
                // Opening the security center stops this screen, and onStop then finishes it.
                startActivity(new Intent(this, com.dangdang.setting.activity.SecurityCenter.class));
                break;
            case R.id.etv_clear:
                // Clearing the text also hides the clear icon.
                passwordInput.setText("");
                clearIcon.setVisibility(View.GONE);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void resetEyeIcon() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3579, new Class[0], Void.TYPE).isSupported) {
            eyeIcon.setIconText(getString(R.string.icon_font_660)).refresh();
            passwordVisible = true;
        }
    }

    /**
     * Switches the eye icon to the other glyph and records that the text is now shown in plain
     * form.
     */
    private void passwordVisibleTrue() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3580, new Class[0], Void.TYPE).isSupported) {
            eyeIcon.setIconText(getString(R.string.icon_font_651)).refresh();
            passwordVisible = false;
        }
    }

    @Override
    public void onPause() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3581, new Class[0], Void.TYPE).isSupported) {
            super.onPause();
            // Hides the soft keyboard each time the screen pauses, after the superclass has
            // paused.
            CommonUtils.hideSoftInput(this);
        }
    }


    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3583, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
        }
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3584, new Class[0], Void.TYPE).isSupported) {
            super.onStop();
            // Calling finish here closes the screen whenever another activity covers it, so
            // returning to it needs a new launch.
            finish();
        }
    }

    private void getIntentExtras() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3576, new Class[0], Void.TYPE).isSupported) {
            Bundle extras = getIntent().getExtras();
            // Without extras, both fields stay null and are passed to the request as they are.
            if (extras != null) {
                awardPwdType = extras.getString("awardPwdType");
                moneyId = extras.getString("moneyId");
            }
        }
    }

    public void getListData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3575, new Class[0], Void.TYPE).isSupported) {
            // A new request is built on each submit. Loading and toasts are off, so any feedback
            // has to come from PayPasswordCallback, which also receives the request object.
            GiftCardListRequest giftCardRequest = new GiftCardListRequest(mContext, moneyId, awardPwdType);
            giftCardRequest.setPayPassword(password);
            giftCardRequest.setShowLoading(false);
            giftCardRequest.setShowToast(false);
            giftCardRequest.asyncJsonRequest(new PayPasswordCallback(this, giftCardRequest));
        }

    }

    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        NBSActionInstrumentation.onKeyDownAction(paramInt, this.getClass().getName());
        return super.onKeyDown(paramInt, paramKeyEvent);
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
}
