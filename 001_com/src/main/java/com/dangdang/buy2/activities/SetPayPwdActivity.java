/*
 * Collects a new payment password, checks it locally and sends it with verification data taken
 * from the launching Intent. initView reads the code, mode string, email-or-phone flag and pId
 * extras. It also attaches a strength TextWatcher to the input and makes this activity the OK
 * button's listener. On OK, checkPwd must pass before a SetPaymentPasswordRequest is built from
 * those extras and the trimmed password. That request is kept in a field and sent asynchronously
 * with a PayPwdCallback.
 */
package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.SetPaymentPasswordRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 设置支付密码
 */
@NBSInstrumented
public class SetPayPwdActivity extends NormalActivity implements
        View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The weak, middle and strong labels are looked up in initView; PwdStrengthWatcher is given
     * this activity.
     */
    TextView pwdWeakView;
    TextView pwdMiddleView;
    TextView pwdStrongView;
    /**
     * Verification code from the Intent extra, passed unchanged into the request.
     */
    private String vcCode;
    private String selectModeStr;
    /**
     * true 是邮箱验证，false是手机验证
     */
    private boolean isEmailVcode;
    private Button okButton;
    private EditText payPwdInput;
    private String pId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // The patched early return must still close the create trace, as the normal path does
        // after initView.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5339, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dd_set_pay_pwd);
        initView();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onBackPressed() {
        // Only adds the patch hook; otherwise back behaves as in NormalActivity.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5340, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onBackPressed();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5341, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A missing string extra reads as null and reaches the request as null.
        vcCode = getIntent().getStringExtra("vcCode");
        selectModeStr = getIntent().getStringExtra("selectModeStr");
        // When the Intent omits this extra, the default true selects email verification.
        isEmailVcode = getIntent().getBooleanExtra("isEmailVcode", true);
        pId = getIntent().getStringExtra("pId");
        setTitleInfo("设置支付密码");
        payPwdInput = (EditText) findViewById(R.id.pay_pwd);
        // textWatcher is a field set at construction, so it already exists here even though it is
        // declared further down.
        payPwdInput.addTextChangedListener(textWatcher);
        pwdWeakView = (TextView) findViewById(R.id.pwd_weak);
        pwdMiddleView = (TextView) findViewById(R.id.pwd_middle);
        pwdStrongView = (TextView) findViewById(R.id.pwd_strong);
        okButton = (Button) findViewById(R.id.btn_ok);
        okButton.setOnClickListener(this);
        // This TextView local shadows the String field of the same name; the field keeps the
        // Intent value used by the request.
        TextView selectModeStr = (TextView) findViewById(R.id.select_mode_tip);
        selectModeStr.setText(R.string.dd_id_verfication_pwd2);
    }

    @Override
    public void onClick(View view) {
        // Every return path calls onClickEventExit to pair with this enter, including the patched
        // exit and the failed-check exit.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5342, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (view.getId()) {
            case R.id.btn_ok:
                if (!checkPwd(payPwdInput)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // checkPwd has already rejected spaces, so trim only strips other leading or
                // trailing characters at or below U+0020, such as tabs.
                String payPwd = payPwdInput.getEditableText().toString()
                        .trim();

                // 支付密码
                payPwdRequest = new SetPaymentPasswordRequest(this,
                        selectModeStr, vcCode, payPwd, isEmailVcode);
                // pid is set after construction and before sending, so it travels with this
                // request.
                payPwdRequest.pid = pId;
                // Each tap builds and sends a new request, replacing the previous one stored in
                // payPwdRequest.
                payPwdRequest.asyncRequest(new PayPwdCallback(this), false);
                break;

            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    SetPaymentPasswordRequest payPwdRequest;

    /**
     * Checks run in order: a space anywhere, then blank after trimming, then a trimmed length
     * outside 6 to 20; the first failure shows its own toast and returns false.
     */
    private boolean checkPwd(EditText customEditText) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{customEditText}, this, changeQuickRedirect, false, 5344, new Class[]{EditText.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        String strTmp = customEditText.getEditableText().toString();

        // Runs on the raw text, so input of only spaces gets the blank toast, not the empty one.
        if (strTmp.contains(" ")) {
            ToastManager.getInstance(mContext).showText(
                    getString(R.string.dd_pay_pwd_blank_tip));
            return false;
        }
        if (TextUtils.isEmpty(strTmp.trim())) {
            ToastManager.getInstance(mContext).showWithDuration(
                    getString(R.string.dd_pay_pwd_empty_tip), 0);
            return false;
        }
        // Accepts 6 to 20 characters inclusive: abc12 (5) fails, abc123 (6) passes, and any
        // 21-character input fails.
        if (strTmp.trim().length() <= 5 || strTmp.trim().length() >= 21) {
            ToastManager.getInstance(mContext).showText(
                    getString(R.string.dd_pay_pwd_length_tip));
            return false;
        }
        return true;
    }

    /**
     * Like the watcher below, this is built with the activity at construction, before onCreate
     * runs.
     */
    Handler handler = new PayPwdHandler2(this);
    private TextWatcher textWatcher = new PwdStrengthWatcher(this);


    @Override
    public void setTitleOperate(TitleOperateSide side) {
        if (PatchProxy.proxy(new Object[]{side}, this, changeQuickRedirect, false, 5343, new Class[]{TitleOperateSide.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every case is empty, so title taps do nothing unless a patch replaces this method.
        switch (side) {
            case TOP_LEFT:

                break;
            case TOP_RIGHT:

                break;
            case TOP_CENTER:

                break;
            case BOTTOM_LEFT:

                break;
            case BOTTOM_RIGHT:

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode,event);
    }


    @Override
    protected void onRestart() {
        // Begin and end markers surround super.onRestart, so the measured span covers only that
        // call.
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
        // The start is reported to the state monitor before super.onStart; the end marker follows
        // it.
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
