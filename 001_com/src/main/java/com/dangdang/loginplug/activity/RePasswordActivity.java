/*
 * Hosts the password-recovery flow as a series of fragments in R.id.content, shown one at a time.
 * initData picks the first fragment from the KEY_FRAGMENT extra, defaulting to the account step.
 * Fragments move the flow on through switchFragment, which replaces the shared arguments bundle
 * before showFragment builds the next fragment with it. showFragment also sets the title bar and
 * logs step events for the account, code and password steps. Activity results are forwarded to the
 * code fragment, found by its tag, and a received login result is handled before the login state
 * is cleared.
 */
package com.dangdang.loginplug.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.loginplug.R;
import com.dangdang.loginplug.listener.FragmentCallback;
import com.dangdang.loginplug.listener.LoginInfoListener;
import com.dangdang.loginplug.listener.LoginSuccessListener;
import com.dangdang.loginplug.fragment.RePasswordAccountFragment;
import com.dangdang.loginplug.fragment.RePasswordCodeFragment;
import com.dangdang.loginplug.fragment.RePasswordEmailToPhoneFragment;
import com.dangdang.loginplug.fragment.RePasswordPwdFragment;
import com.dangdang.loginplug.fragment.RePasswordSuccessFragment;
import com.dangdang.loginplug.fragment.RepasswordOtherMethodFragment;
import com.dangdang.loginplug.model.LoginInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 找回密码模块入口界面
 */
@NBSInstrumented
public class RePasswordActivity extends BaseActivity implements LoginSuccessListener, LoginInfoListener, FragmentCallback {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Shared extras for the current step. They are set from the launch intent in initData,
     * replaced by each switchFragment call, and given to every fragment that showFragment creates;
     * null means fragments get no arguments.
     */
    private Bundle arguments = null;
    private TextView titleView, backView;
    /**
     * These fields hold only the most recently created instance of each step's fragment;
     * showFragment makes a new one on every call.
     */
    private RePasswordAccountFragment accountFragment;
    private RePasswordCodeFragment codeFragment;
    private RePasswordPwdFragment pwdFragment;
    private RePasswordSuccessFragment successFragment;
    private RepasswordOtherMethodFragment otherMethodFragment;
    private RePasswordEmailToPhoneFragment emailToPhoneFragment;
    public String fragmentTag;
    private int currentStep = 0;// 默认值0，作用于页面日志上报

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 36101, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setAutoIndexShow(false);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    public final int getLayoutId() {
        return R.layout.activity_repassword;
    }

    @Override
    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36102, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // setTitleAndVisibility and initListeners dereference these fields, so they rely on this
        // lookup having run.
        titleView = (TextView) findViewById(R.id.title);
        backView = (TextView) findViewById(R.id.back);
    }

    @Override
    public final void initListeners() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36103, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backView.setOnClickListener(new BackClickListener2(this));
    }

    @Override
    public final void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36104, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = getIntent();
        // getExtras returns null when the intent has no extras, which sends the flow to the
        // account step with arguments left null.
        arguments = intent.getExtras();
        if (arguments != null) {
            String fragmentName = arguments.getString("KEY_FRAGMENT");
            // A bundle without KEY_FRAGMENT also starts at the account step.
            if (fragmentName == null) {
                fragmentName = "FRAGMENT_REPASSWORD_ACCOUNT";
            }
            showFragment(fragmentName);
        } else {
            showFragment("FRAGMENT_REPASSWORD_ACCOUNT");
        }
    }

    /**
     * 显示Fragment
     *
     * @param fragmentKey Fragment标识
     */
    private void showFragment(String fragmentKey) {
        if (PatchProxy.proxy(new Object[]{fragmentKey}, this, patchRedirect, false, 36105, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A finishing activity gets no new fragment, title change or step event.
        if (isFinishing()) {
            return;
        }
        // Reset on each call. Only the account, code and password branches set 1, 2 or 3, so the
        // other steps keep 0 and skip the step event below; an unrecognized key leaves fragment
        // and title unchanged and logs nothing.
        currentStep = 0;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragmentKey.equals("FRAGMENT_REPASSWORD_ACCOUNT")) {
            setTitleAndVisibility("请输入要找回的账号", View.VISIBLE);
            currentStep = 1;
            accountFragment = new RePasswordAccountFragment();
            // An argument bundle with a non-empty mobile value replaces the title with the
            // phone-verification prompt.
            if (arguments != null) {
                if (!StringUtils.isEmpty(arguments.getString("mobile"))) {
                    setTitleAndVisibility("请输入该账号关联的手机号进行验证", View.VISIBLE);
                }
                accountFragment.setArguments(arguments);
            }
            transaction.replace(R.id.content, accountFragment);
            transaction.show(accountFragment);
        } else if (fragmentKey.equals("FRAGMENT_REPASSWORD_CODE")) {
            // The code step hides the title entirely by passing empty text with GONE.
            setTitleAndVisibility("", View.GONE);
            currentStep = 2;
            codeFragment = new RePasswordCodeFragment();
            if (arguments != null) {
                codeFragment.setArguments(arguments);
            }
            // Only this step is added under a tag, which is what lets onActivityResult find it
            // with findFragmentByTag.
            transaction.replace(R.id.content, codeFragment, "FRAGMENT_REPASSWORD_CODE");
            transaction.show(codeFragment);
        } else if (fragmentKey.equals("FRAGMENT_REPASSWORD_PWD")) {
            setTitleAndVisibility("设置新密码", View.VISIBLE);
            currentStep = 3;
            pwdFragment = new RePasswordPwdFragment();
            if (arguments != null) {
                pwdFragment.setArguments(arguments);
            }
            transaction.replace(R.id.content, pwdFragment);
            transaction.show(pwdFragment);
        } else if (fragmentKey.equals("FRAGMENT_REPASSWORD_NEW_PWD")) {
            setTitleAndVisibility("", View.GONE);
            successFragment = new RePasswordSuccessFragment();
            if (arguments != null) {
                successFragment.setArguments(arguments);
            }
            transaction.replace(R.id.content, successFragment);
            transaction.show(successFragment);
        } else if (fragmentKey.equals("FRAGMENT_REPASSWORD_OTHER_METHOD")) {
            // This step logs its own event instead of a step event, since currentStep stays 0.
            setTitleAndVisibility("请选择找回密码方式", View.VISIBLE);
            otherMethodFragment = new RepasswordOtherMethodFragment();
            if (arguments != null) {
                otherMethodFragment.setArguments(arguments);
            }
            transaction.replace(R.id.content, otherMethodFragment);
            transaction.show(otherMethodFragment);
            //页面日志LogCode
            AppLogger.logEvent(mContext, 1716, 6414, null, null, 0, "");
        } else if (fragmentKey.equals("FRAGMENT_REPASSWORD_EMAIL_TO_PHONE")) {
            setTitleAndVisibility("请输入该账号关联的手机号进行验证", View.VISIBLE);
            emailToPhoneFragment = new RePasswordEmailToPhoneFragment();
            if (arguments != null) {
                emailToPhoneFragment.setArguments(arguments);
            }
            transaction.replace(R.id.content, emailToPhoneFragment);
            transaction.show(emailToPhoneFragment);
        }
        // commitAllowingStateLoss lets the switch go through even after the activity's state has
        // been saved, at the cost of the change not being restored with that state.
        transaction.commitAllowingStateLoss();
        // For the code step this logs the extra string step=2.
        if (currentStep != 0) {   //上报页面日志打点
            //页面日志LogCode
            AppLogger.logEvent(mContext, 1716, 6000, null, null, 0, "step=" + currentStep);
        }
    }

    /**
     * Sets text and visibility together so each step's branch fully defines the title bar; e.g.
     * the code and new-password steps pass empty text with GONE.
     */
    private void setTitleAndVisibility(String title, int visibility) {
        if (PatchProxy.proxy(new Object[]{title, visibility}, this, patchRedirect, false, 36107, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        titleView.setText(title);
        titleView.setVisibility(visibility);
    }

    /**
     * Static launcher: copies the given bundle into the intent's extras, where initData reads
     * KEY_FRAGMENT to choose the first step.
     */
    public static void start(Context context, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{context, bundle}, null, patchRedirect, true, 36108, new Class[]{Context.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent startActivity = new Intent(context, RePasswordActivity.class);
        startActivity.putExtras(bundle);
        context.startActivity(startActivity);
    }

    @Override
    public final void switchFragment(String fragmentKey, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{fragmentKey, bundle}, this, patchRedirect, false, 36109, new Class[]{String.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The new bundle replaces the old one completely, so values from earlier steps reach the
        // next fragment only if the caller put them in this bundle.
        arguments = bundle;
        showFragment(fragmentKey);
    }

    @Override
    public final void onLoginInfoReceived(LoginInfo loginInfo, String errorMsg) {
        if (PatchProxy.proxy(new Object[]{loginInfo, errorMsg}, this, patchRedirect, false, 36110, new Class[]{LoginInfo.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The result is processed first and the login state cleared afterwards, both through
        // BaseActivity methods.
        handleLoginResult(loginInfo, errorMsg);
        clearLoginState();// 清除当前登录状态
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, intent}, this, patchRedirect, false, 36112, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // Results go only to the fragment tagged FRAGMENT_REPASSWORD_CODE; while another step is
        // shown the lookup returns null and the result is not passed on.
        if (fragmentManager.findFragmentByTag("FRAGMENT_REPASSWORD_CODE") != null) {
            fragmentManager.findFragmentByTag("FRAGMENT_REPASSWORD_CODE").onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * These key and lifecycle overrides only report to the NBS agent and then defer to the
     * superclass.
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
