/*
 * Screen for binding an email address, with an email field, a code field, a button that asks for a
 * code and a next button that stays disabled until enableCodeInput runs. Clicks go to
 * SendEmailCodeClickListener and BindEmailClickListener, which both receive this activity. A
 * resend countdown runs through message 1 on EmailCountdownHandler: prepareRequest resets
 * countdownSeconds to 120 and sets countingDown, and scheduleCountdownTick posts the next tick one
 * second later only while the countdown is running. Leaving through back or destroy clears
 * countingDown and every pending message on the handler.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Button;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.widget.ClearEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 绑定邮箱
 */
@NBSInstrumented
public class BindEmailActivity extends NormalActivity
{
    /**
     * When PatchProxy.proxy reports isSupported for a call made with this, the guarded method
     * returns without running its own code.
     */
    public static ChangeQuickRedirect patchRedirect;

    String productId;

    ClearEditText emailInput;

    ClearEditText codeInput;

    Button resendButton;

    Button nextButton;

    String verifyCode;

    String selectMode;

    /**
     * Seconds left in the resend countdown; prepareRequest resets it to 120, and no tick is
     * scheduled once it drops below 0.
     */
    int countdownSeconds = 120;

    /**
     * While true, scheduleCountdownTick keeps posting ticks; onBackPressed and onDestroy set it
     * false.
     */
    Boolean countingDown = true;

    /**
     * Email check: a local part of letters, digits, '_', '.' or '-', then '@', then one or more
     * domain labels of letters, digits or hyphens, and a last label of at least two letters or
     * digits, so an address whose last label is one character does not match.
     */
    String emailPattern = "^[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,}$";

    final Handler countdownHandler = new EmailCountdownHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[] { savedInstanceState }, this, patchRedirect, false, 2331,
                new Class[] { Bundle.class }, Void.TYPE).isSupported)
        {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_email);
        setTitleInfo("绑定邮箱");
        Intent intent = getIntent();
        // Assumes the intent carries extras; "vCode" and "selectModeStr" are read from them, and
        // "pId" is read through getStringExtra.
        verifyCode = intent.getExtras().getString("vCode");
        selectMode = intent.getExtras().getString("selectModeStr");
        productId = getIntent().getStringExtra("pId");
        init();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    void init()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2332, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        emailInput = (ClearEditText) findViewById(R.id.et_email);
        codeInput = (ClearEditText) findViewById(R.id.et_code);
        resendButton = (Button) findViewById(R.id.btn_re_code);
        // The code button starts enabled and the next button disabled; only enableCodeInput turns
        // the next button on.
        resendButton.setEnabled(true);
        resendButton.setText("获取验证码");
        nextButton = (Button) findViewById(R.id.btn_next);
        nextButton.setEnabled(false);
        resendButton.setOnClickListener(new SendEmailCodeClickListener(BindEmailActivity.this));
        nextButton.setOnClickListener(new BindEmailClickListener(BindEmailActivity.this));
    }

    /**
     * A new code is asked for: the countdown starts again from its full length.
     */
    static void prepareRequest(BindEmailActivity activity)
    {
        activity.countdownSeconds = 120;
        activity.countingDown = true;
    }

    /**
     * 倒计时未结束时一秒后发送下一次计时消息
     */
    void scheduleCountdownTick()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2334, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        if (countdownHandler != null)
        {
            // Dropping any queued tick first keeps at most one tick pending, even when this is
            // called again before the last tick arrives.
            countdownHandler.removeMessages(1);
            // Example: at 0 seconds a final tick is still posted; at -1, or once countingDown is
            // false, none is.
            if (countdownSeconds >= 0 && countingDown)
            {
                countdownHandler.sendMessageDelayed(countdownHandler.obtainMessage(1), 1000L);
            }
        }
    }

    /**
     * 允许输入验证码并进行下一步
     */
    void enableCodeInput()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2333, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        nextButton.setEnabled(true);
        codeInput.setEnabled(true);
        codeInput.requestFocus();
    }

    @Override
    public void onBackPressed()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2335, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        // Stops the countdown before leaving, and the null argument clears every callback and
        // message on this handler, so no queued tick is delivered afterwards.
        countingDown = false;
        countdownHandler.removeCallbacksAndMessages(null);
        super.onBackPressed();
    }

    @Override
    public void onDestroy()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2336, new Class[0], Void.TYPE).isSupported)
        {
            return;
        }
        super.onDestroy();
        // Same cleanup as onBackPressed, done after super.onDestroy.
        countingDown = false;
        countdownHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 重启跟踪
     */
    @Override
    protected void onRestart()
    {
        // Same instrumentation wrapping as the other lifecycle overrides: begin and end hooks
        // around the super call.
        String ActivityName = this.getClass().getName();
        NBSAppInstrumentation.activityRestartBeginIns(ActivityName);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * 恢复跟踪
     */
    @Override
    protected void onResume()
    {
        String ActivityName = this.getClass().getName();
        NBSAppInstrumentation.activityResumeBeginIns(ActivityName);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * 开始跟踪
     */
    @Override
    protected void onStart()
    {
        String ActivityName = this.getClass().getName();
        NBSApplicationStateMonitor.getInstance().activityStarted(ActivityName);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * 停止跟踪
     */
    @Override
    protected void onStop()
    {
        String ActivityName = this.getClass().getName();
        NBSApplicationStateMonitor.getInstance().activityStopped(ActivityName);
        super.onStop();
    }

}
