/*
 * Hosts the account-registration flow as fragments in R.id.content. initData picks the first step
 * from the KEY_FRAGMENT extra and, on the default account step, also builds the underlined,
 * clickable trade and community clause text. Fragments advance the flow through switchFragment,
 * which carries the original from value into each new bundle. showFragment then hides the
 * keyboard, swaps the fragment, updates the title and logs the step. A received login result is
 * handled, then a new RegisterActivity is launched on the bind-email step with the code and mode,
 * and the login state is cleared.
 */
package com.dangdang.loginplug.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.dangdang.core.log.AppLogger;
import com.dangdang.loginplug.R;
import com.dangdang.loginplug.listener.FragmentCallback;
import com.dangdang.loginplug.listener.LoginInfoListener;
import com.dangdang.loginplug.listener.LoginSuccessListener;
import com.dangdang.loginplug.fragment.RegisterAccountFragment;
import com.dangdang.loginplug.fragment.RegisterBindEmailFragment;
import com.dangdang.loginplug.fragment.RegisterCodeFragment;
import com.dangdang.loginplug.fragment.RegisterPwdFragment;
import com.dangdang.loginplug.link.SpanMovementMethod;
import com.dangdang.loginplug.model.LoginInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * 注册账号入口界面
 */
@NBSInstrumented
public class RegisterActivity extends BaseActivity implements LoginSuccessListener, LoginInfoListener, FragmentCallback {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Extras for the next fragment. They come from the launch intent in initData and are then
     * replaced by each switchFragment bundle; the account fragment never receives them.
     */
    private Bundle arguments = null;
    private TextView backView, titleView;
    /**
     * Starts at 1 and is only overwritten by a matching branch in showFragment, so a tag that no
     * branch matches logs whatever step was last set.
     */
    private int currentStep = 1;// 作用于页面日志上报
    /**
     * Read once from the launch extras, as an empty string if absent, and copied into every
     * non-null bundle passed to switchFragment.
     */
    private String sourceFrom; // 传来的参数
    TextView clauseView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 36114, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setAutoIndexShow(false);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    public final int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public final void initViews() {
        // As in every method here, a call handled by a Robust patch returns before the body runs.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36115, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        clauseView = (TextView) findViewById(R.id.tv_clause);
        backView = (TextView) findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.title);
    }

    @Override
    public final void initListeners() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36116, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The back button's clicks go to a RegisterBackClickListener holding this activity.
        backView.setOnClickListener(new RegisterBackClickListener(this));
    }

    @Override
    public final void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 36117, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = getIntent();
        arguments = intent.getExtras();
        // With no extras at all, no fragment is shown and the title and clause views are left
        // untouched.
        if (arguments != null) {
            // Missing keys read as empty strings, so an absent KEY_FRAGMENT falls through to the
            // account step.
            String fragmentName = arguments.getString("KEY_FRAGMENT", "");
            sourceFrom = arguments.getString("from", "");
            // The bind-email and code entries return early, so the clause text is only built for
            // the account step.
            if (fragmentName.equals("FRAGMENT_REGISTER_BIND_EMAIL")) {// 绑定邮箱
                titleView.setText("绑定邮箱");
                showFragment(fragmentName);
                return;
            } else if (fragmentName.equals("FRAGMENT_REGISTER_CODE")) {
                titleView.setText("注册新用户");
                showFragment("FRAGMENT_REGISTER_CODE");
                return;
            }
            titleView.setText("注册新用户");
            showFragment("FRAGMENT_REGISTER_ACCOUNT");
            String clauseText = getString(R.string.register_clause);
            String tradeClause = getString(R.string.trade_clause);
            String communityClause = getString(R.string.community_clause);
            // The register clause string takes the trade clause as its first format argument and
            // the community clause as its second.
            clauseText = String.format(clauseText, tradeClause, communityClause);
            SpannableString spString = new SpannableString(clauseText);
            // Each call puts an underline and a ClauseClickSpan over the same range, the first
            // occurrence of that clause in the formatted text.
            setUnderlineLink(communityClause, clauseText, spString);
            setUnderlineLink(tradeClause, clauseText, spString);
            clauseView.setText(spString);
            // Spans that react to touches need a movement method on the TextView;
            // SpanMovementMethod is set for that.
            clauseView.setMovementMethod(SpanMovementMethod.getInstance());
        }
    }

    private void setUnderlineLink(String clause, String str, SpannableString spString) {
        if (PatchProxy.proxy(new Object[]{clause, str, spString}, this, patchRedirect, false, 36118, new Class[]{String.class, String.class, SpannableString.class}, Void.TYPE).isSupported) {
            return;
        }
        // The clause has to appear in str. The span covers its first occurrence, e.g. a
        // 4-character clause found at index 10 spans 10 to 14.
        int start = str.indexOf(clause);
        int end = start + clause.length();
        UnderlineSpan cs = new UnderlineSpan();
        spString.setSpan(cs, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The normal and pressed colours come from login_text_gray and gray_item_pressed, and the
        // clause text itself is passed along.
        ClauseClickSpan mSpan = new ClauseClickSpan(this, getResources().getColor(R.color.login_text_gray),
                getResources().getColor(R.color.gray_item_pressed), clause);
        spString.setSpan(mSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 显示Fragment
     *
     * @param fragmentTag Fragment标识，代表当前界面
     */
    private void showFragment(String fragmentTag) {
        if (PatchProxy.proxy(new Object[]{fragmentTag}, this, patchRedirect, false, 36119, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // 隐藏输入法
        InputMethodManager inputMethodService = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodService != null) {
            // The keyboard is hidden on every step change, including FRAGMENT_EXIT, using the
            // decor view's window token.
            inputMethodService.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }

        // FRAGMENT_EXIT closes the activity without a transaction or step event.
        if (fragmentTag.equals("FRAGMENT_EXIT")) {// 退出
            finish();
            return;
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragmentTag.equals("FRAGMENT_REGISTER_ACCOUNT")) {
            setTitleAndVisibility("注册新用户", View.VISIBLE);
            currentStep = 1;
            // Unlike the other steps, the account fragment gets no arguments.
            RegisterAccountFragment accountFragment = new RegisterAccountFragment();
            transaction.replace(R.id.content, accountFragment);
            transaction.show(accountFragment);
        } else if (fragmentTag.equals("FRAGMENT_REGISTER_CODE")) {
            setTitleAndVisibility("", View.GONE);
            currentStep = 2;
            RegisterCodeFragment codeFragment = new RegisterCodeFragment();
            if (arguments != null) {
                codeFragment.setArguments(arguments);
            }
            transaction.replace(R.id.content, codeFragment);
            transaction.show(codeFragment);
        } else if (fragmentTag.equals("FRAGMENT_REGISTER_PWD")) {
            setTitleAndVisibility("设置密码", View.VISIBLE);
            currentStep = 3;
            RegisterPwdFragment pwdFragment = new RegisterPwdFragment();
            if (arguments != null) {
                pwdFragment.setArguments(arguments);
            }
            transaction.replace(R.id.content, pwdFragment);
            transaction.show(pwdFragment);
        } else if (fragmentTag.equals("FRAGMENT_REGISTER_BIND_EMAIL")) {
            setTitleAndVisibility("", View.GONE);
            currentStep = 4;
            RegisterBindEmailFragment registerBindEmailFragment = new RegisterBindEmailFragment();
            if (arguments != null) {
                registerBindEmailFragment.setArguments(arguments);
            }
            transaction.replace(R.id.content, registerBindEmailFragment);
            transaction.show(registerBindEmailFragment);
        }
        transaction.commitAllowingStateLoss();
        // Logged after every commit, e.g. step=3 for the password step.
        AppLogger.logEvent(mContext, 1715, 6000, null, null, 0, "step=" + currentStep);
    }

    /**
     * Each branch passes both title and visibility; empty text with GONE hides the title for the
     * code and bind-email steps.
     */
    private void setTitleAndVisibility(String title, int visibility) {
        if (PatchProxy.proxy(new Object[]{title, visibility}, this, patchRedirect, false, 36120, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        titleView.setText(title);
        titleView.setVisibility(visibility);
    }

    @Override
    public final void switchFragment(String fragmentTag, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{fragmentTag, bundle}, this, patchRedirect, false, 36121, new Class[]{String.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        arguments = bundle;
        // The caller's bundle is modified in place; a null bundle is passed through without the
        // from value.
        if (arguments != null) {
            arguments.putString("from", sourceFrom);
        }
        showFragment(fragmentTag);
    }

    @Override
    public final void onLoginInfoReceived(LoginInfo loginInfo, String errorMsg) {
        if (PatchProxy.proxy(new Object[]{loginInfo, errorMsg}, this, patchRedirect, false, 36122, new Class[]{LoginInfo.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        handleLoginResult(loginInfo, errorMsg);
        // 进入绑定邮箱的界面
        Bundle extras = new Bundle();
        // The bind-email launch extras carry the step key, errorMsg as selectModeStr and the code
        // from loginInfo.vCode.
        extras.putString("KEY_FRAGMENT", "FRAGMENT_REGISTER_BIND_EMAIL");
        extras.putString("selectModeStr", errorMsg);
        extras.putString("vCode", loginInfo.vCode);
        Context context = this.mContext;
        // This is the same PatchProxy check a static starter with context and bundle parameters
        // would make. When no patch handles it, a new RegisterActivity is started rather than
        // switching fragments in this one.
        if (!PatchProxy.proxy(new Object[]{context, extras}, null, patchRedirect, true, 36123, new Class[]{Context.class, Bundle.class}, Void.TYPE).isSupported) {
            Intent startActivity = new Intent(context, RegisterActivity.class);
            startActivity.putExtras(extras);
            context.startActivity(startActivity);
        }
        // Cleared only after the bind-email activity has been started.
        clearLoginState();
    }

    /**
     * The key and lifecycle overrides only report to the NBS agent around the superclass calls.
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
