/*
 * This screen binds a WeChat login to a phone number or an existing account. initListeners reads
 * intent flags telling what is already bound, sets the one or two tab labels and opens the first
 * fragment. The fragments then report back through the onEventMainThread handlers and
 * onBundleEvent. tabIndex picks the request path: on tab 0 a code is sent and checked through
 * bindRequest in steps "1" and "2". On tab 1 an account login creates verifyRequest, which the
 * later sendsms and checksms calls reuse. Outcomes arrive as LoginStatus events or through
 * callbacks, and all end in one shared result dialog.
 */
package com.dangdang.loginplug.activity;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.loginplug.R;
import com.dangdang.loginplug.callback.BundleCallback;
import com.dangdang.loginplug.listener.FragmentCallback;
import com.dangdang.loginplug.fragment.AccountLoginFragment;
import com.dangdang.loginplug.fragment.PhoneLoginFragment;
import com.dangdang.loginplug.fragment.WXBindPhoneCodeFragment;
import com.dangdang.loginplug.data.LoginCallbackBase;
import com.dangdang.loginplug.data.PhoneCodeEvent;
import com.dangdang.loginplug.model2.LoginStatus;
import com.dangdang.loginplug.request.ThirdPartyBindRequest;
import com.dangdang.verify.request.BindLoginRequest;
import com.dangdang.verify.request.WeixinBindListRequest;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

/**
 * @Description: 微信绑定当当或者手机号
 * @Title: WXBindActivity
 * </p>
 */
@NBSInstrumented
public class WXBindActivity extends BaseActivity implements BundleCallback, FragmentCallback, TabLayout.OnTabSelectedListener {

    /**
     * This is the Robust hot-patch hook: each method that checks PatchProxy returns early when a
     * loaded patch reports it handled the call.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * accountTab is the first tab and shows whichever binding is missing first. It reads the
     * phone-number label when isBindMobile is false, and the account label otherwise.
     */
    TextView            accountTab;
    TextView            phoneTab;
    private RelativeLayout tabContainer;
    private TextView       backButton, cancelButton;
    /**
     * The value is 0 for the phone fragment and 1 for the account fragment. Only
     * switchFragment(int, Bundle) changes it, and opening the code fragment leaves it as it was.
     * This lets back navigation and the event handlers know which tab started the flow.
     */
    int    tabIndex;
    String couponAmount;// 退出弹窗需要的金额
    String couponTip;

    // 接口
    ThirdPartyBindRequest bindRequest;
    /**
     * doDangLogin replaces this on each account login. The tab 1 sendsms and checksms calls reuse
     * that object, so they need a login to have run first.
     */
    BindLoginRequest      verifyRequest;
    /**
     * These come from the intent in initListeners. isBindMobile and isBindDang decide the tabs and
     * the first fragment, and weixinBindDang is handed to the account fragment.
     */
    private boolean weixinBindDang;
    private boolean isBindMobile;
    private boolean isBindDang;

    /**
     * Gives package classes a way into the private switchFragment(int, Bundle). Index 1 writes
     * into the bundle, so callers must pass a non-null one for it.
     */
    static void showFragment(WXBindActivity activity, int index, Bundle bundle) {
        activity.switchFragment(index, bundle);
    }

    /**
     * The account check passed, so the WeChat account is now bound to it: the result dialog says
     * so.
     */
    static void onVerifySuccess(WXBindActivity activity) {
        // showTipDialog passes canExit false, so the dialog shows the success icon and title.
        activity.showTipDialog("绑定成功", true);
    }

    /**
     * Starts a fresh bind-list request with its toast turned off and hands the reply to
     * CouponTextCallback. Because the method is static, the patch guard is checked against
     * activity.
     */
    static void requestBindList(WXBindActivity activity) {
        if (PatchProxy.proxy(new Object[0], activity, patchRedirect, false, 31267, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        WeixinBindListRequest request = new WeixinBindListRequest(activity.mContext);
        request.setShowToast(false);
        request.asyncJsonRequest(new CouponTextCallback(activity, request));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the patch check and is closed on both paths, so a patched call
        // does not leave the trace open.
        NBSTraceEngine.startTracing(getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 31259, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setPageId(1718);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_wxbind;
    }

    @Override
    public final void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31260, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // initData and initListeners dereference these views, so this method has to run before
        // either of them.
        this.tabContainer = (RelativeLayout) findViewById(R.id.re_tab);
        accountTab = (TextView) findViewById(R.id.tab_account);
        phoneTab = (TextView) findViewById(R.id.tab_phone);
        cancelButton = (TextView) findViewById(R.id.cancel_btn);
        backButton = (TextView) findViewById(R.id.back);

    }

    @Override
    public final void initData() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31261, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only click listeners are attached here; the tab text, enabled state and first fragment
        // are set in initListeners.
        accountTab.setOnClickListener(new BindMobileTabListener(this));
        phoneTab.setOnClickListener(new BindDangTabListener(this));
        cancelButton.setOnClickListener(new BindStatusListener(this));
        backButton.setOnClickListener(new BackButtonListener(this));
    }

    /**
     * 显示退出对话框
     */
    final void showExitDialog() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31262, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Example: couponAmount "20元" gives "您离20元礼券只差一步啦！". The bold red span covers indexes 2 to
        // 4, just after the two-character prefix.
        if (!CommonUtils.isEmptyString(couponAmount)) {
            Spannable message = new SpannableString("您离" + couponAmount + "礼券只差一步啦！");
            message.setSpan(new StyleSpan(Typeface.BOLD), 2, 2 + couponAmount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            message.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.new_red)), 2, couponAmount.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // When canExit is true, showResultDialog ignores success: the dialog gets the exit
            // icon, title and "继续绑定" button, plus the visible next_btn.
            showResultDialog(message, true, true);
        } else {
            showResultDialog("您确定要退出绑定吗？", true, true);
        }
    }


    @Override
    public final void initListeners() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31263, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A single bindRequest serves both phone steps, so the captcha values set in step 1 are
        // still on it in step 2.
        bindRequest = new ThirdPartyBindRequest(mContext);

        weixinBindDang = getIntent().getBooleanExtra("weixin_bind_dang", false);
        isBindMobile = getIntent().getBooleanExtra("isBindMobile", false);
        isBindDang = getIntent().getBooleanExtra("isBindDang", false);
        // Unlike requestBindList, this bind-list request keeps its default toast setting.
        WeixinBindListRequest request = new WeixinBindListRequest(mContext);
        request.asyncJsonRequest(new CouponTextCallback(this, request));
        // With both flags false, both tabs are shown with the phone label first (bold) and the
        // account label second. With the phone bound but the account not, only the first tab is
        // set, and it gets the account label. With the account bound, the second tab keeps
        // whatever the layout gives it.
        if (!isBindMobile) { //没有绑定手机
            accountTab.setText("绑定手机号码");
            accountTab.setVisibility(View.VISIBLE);
            accountTab.setEnabled(false);
            if (!isBindDang) {
                phoneTab.setText("绑定当当账户");
                phoneTab.setVisibility(View.VISIBLE);
                accountTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                phoneTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        } else { //已绑定手机
            if (!isBindDang) {
                accountTab.setText("绑定当当账户");
                accountTab.setVisibility(View.VISIBLE);
                accountTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                accountTab.setEnabled(false);
            }
        }
        // Both tabs visible opens "wxbindphone". Otherwise, a missing phone opens "wxbindphone", a
        // missing account opens "wxbind", and with both bound no fragment is opened. "wxbindphone"
        // has no case in onBundleEvent, so it falls to the default and opens PhoneLoginFragment at
        // index 0, while "wxbind" opens AccountLoginFragment at index 1.
        if (accountTab.getVisibility() == View.VISIBLE && phoneTab.getVisibility() == View.VISIBLE) {
            switchFragment("wxbindphone", null);
        } else {
            if (!isBindMobile) {
                switchFragment("wxbindphone", null);
            }
            if (!isBindDang) {
                switchFragment("wxbind", null);
            }
        }
    }

    /**
     * 当当账号登录
     *
     * @param loginAccount
     */
    public void onEventMainThread(LoginCallbackBase loginAccount) {
        if (PatchProxy.proxy(new Object[]{loginAccount}, this, patchRedirect, false, 31265, new Class[]{LoginCallbackBase.class}, Void.TYPE).isSupported) {
            return;
        }
        if (loginAccount == null) {
            return;
        }
        //统计
        DebugLog.logEventDetailed(mContext, getPageID(), 6977, "", "", 0, "tab=" + (tabIndex == 0 ? "绑定手机号码" : "绑定当当账号"));
        // The log call above tags the event with a tab label from tabIndex: 0 gives "绑定手机号码" and
        // any other value gives "绑定当当账号".
        doDangLogin(loginAccount);
    }

    /**
     * Builds a new BindLoginRequest in "login" mode and sends it with PhoneCodeCallback. The
     * event's four values map in order to username, password, captcha key and captcha code.
     * Because the object is kept in verifyRequest, it still carries that username and password
     * when the later sendsms and checksms calls send it.
     */
    final void doDangLogin(LoginCallbackBase loginAccount) {
        if (PatchProxy.proxy(new Object[]{loginAccount}, this, patchRedirect, false, 31266, new Class[]{LoginCallbackBase.class}, Void.TYPE).isSupported) {
            return;
        }

        verifyRequest = new BindLoginRequest(mContext);
        verifyRequest.goOperate = "login";
        verifyRequest.username = loginAccount.first;
        verifyRequest.password = loginAccount.second;
        verifyRequest.captchaKey = loginAccount.third;
        verifyRequest.captchaCode = loginAccount.fourth;
        verifyRequest.asyncJsonRequest(new PhoneCodeCallback(this));
    }

    /**
     * 手机号码登录
     *
     * @param phoneCode
     */
    public void onEventMainThread(PhoneCodeEvent phoneCode) {
        if (PatchProxy.proxy(new Object[]{phoneCode}, this, patchRedirect, false, 31270, new Class[]{PhoneCodeEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (phoneCode == null) {
            return;
        }
        // A null verifyCode means the fragment is asking for a code; any non-null value, even an
        // empty one, is treated as a submission. tabIndex 0 takes the bindRequest path, and any
        // other value takes the verifyRequest path.
        if (phoneCode.verifyCode == null) { //获取验证码
            //统计
            DebugLog.logEventDetailed(mContext, getPageID(), 6975, "", "", 0, "tab=" + (tabIndex == 0 ? "绑定手机号码" : "绑定当当账号"));
            if (tabIndex == 0) {
                doBindSendCode(phoneCode.mobile, phoneCode.captchaKey, phoneCode.captchaCode);
            } else {
                doGetVerifyCode(phoneCode);
            }
        } else {
            //统计
            DebugLog.logEventDetailed(mContext, getPageID(), 6412, "", "", 0, "tab=" + (tabIndex == 0 ? "绑定手机号码" : "绑定当当账号"));
            if (tabIndex == 0) {
                doBindPhoneCode(phoneCode.mobile, phoneCode.verifyCode);
            } else {
                doPostPhoneCode(phoneCode);
            }
        }
    }

    /**
     * Used only from tab 0. The mobile and captcha values come straight from the PhoneCodeEvent,
     * and SendSmsCallback2 takes the reply.
     */
    final void doBindSendCode(String mobile, String captchaKey, String captchaVcode) {
        if (PatchProxy.proxy(new Object[]{mobile, captchaKey, captchaVcode}, this, patchRedirect, false, 31277, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // step "1" asks for a code. verifyCode is cleared so a code from an earlier attempt is
        // not sent along.
        bindRequest.step = "1";
        bindRequest.mobile = mobile;
        bindRequest.captchaKey = captchaKey;
        bindRequest.captchaVcode = captchaVcode;
        bindRequest.verifyCode = "";
        bindRequest.asyncJsonRequest(new SendSmsCallback2(this));
    }

    final void doBindPhoneCode(String mobile, String verifyCode) {
        if (PatchProxy.proxy(new Object[]{mobile, verifyCode}, this, patchRedirect, false, 31271, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // step "2" submits the code. The captcha fields keep the values from the last
        // send-code call.
        bindRequest.step = "2";
        bindRequest.mobile = mobile;
        bindRequest.verifyCode = verifyCode;
        bindRequest.asyncJsonRequest(new WXBindResultCallback(this));
    }

    /**
     * Switches the shared verifyRequest to "sendsms". An empty or null captcha key or code in the
     * event leaves the value already on the request, such as the one from the login call.
     * ErrorCodeCallback takes the reply.
     */
    final void doGetVerifyCode(PhoneCodeEvent phoneCode) {
        if (PatchProxy.proxy(new Object[]{phoneCode}, this, patchRedirect, false, 31269, new Class[]{PhoneCodeEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        verifyRequest.goOperate = "sendsms";
        if (!CommonUtils.isEmptyString(phoneCode.captchaKey)) {
            verifyRequest.captchaKey = phoneCode.captchaKey;
        }
        if (!CommonUtils.isEmptyString(phoneCode.captchaCode)) {
            verifyRequest.captchaCode = phoneCode.captchaCode;
        }
        verifyRequest.asyncJsonRequest(new ErrorCodeCallback(this));
    }

    /**
     * Switches verifyRequest to "checksms" with the typed code. The credentials and captcha set
     * earlier stay on the object, and PostEventCallback takes the reply.
     */
    final void doPostPhoneCode(PhoneCodeEvent phoneCode) {
        if (PatchProxy.proxy(new Object[]{phoneCode}, this, patchRedirect, false, 31268, new Class[]{PhoneCodeEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        verifyRequest.goOperate = "checksms";
        verifyRequest.vcode = phoneCode.verifyCode;
        verifyRequest.asyncJsonRequest(new PostEventCallback(this));
    }

    public void onEventMainThread(LoginStatus status) {
        if (PatchProxy.proxy(new Object[]{status}, this, patchRedirect, false, 31272, new Class[]{LoginStatus.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null event is dropped. Otherwise the message appears in the non-exit dialog, where
        // status.success picks the icon and title.
        if (status == null) {
            return;
        }
        showTipDialog(status.message, status.success);
    }

    /**
     * This is the public entry for result messages; it always passes canExit false.
     */
    public final void showTipDialog(CharSequence content, final boolean success) {
        if (PatchProxy.proxy(new Object[]{content, Byte.valueOf(success ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 31273, new Class[]{CharSequence.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        showResultDialog(content, success, false);
    }

    /**
     * Created on first use and then reused; each showResultDialog call sets a freshly inflated
     * layout as its content.
     */
    Dialog dialog;

    /**
     * canExit takes priority over success. The exit dialog gets the back icon, the "矮油～" title,
     * "继续绑定" on the first button, a visible next_btn and a hidden divider. Otherwise the icon and
     * title follow success, and the button keeps the text from the layout. The same flags go to
     * the button and cancel listeners.
     */
    private void showResultDialog(final CharSequence content, final boolean success, final boolean canExit) {
        if (PatchProxy.proxy(new Object[]{content, Byte.valueOf(success ? (byte) 1 : (byte) 0), Byte.valueOf(canExit ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 31274, new Class[]{CharSequence.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.dialog_base_cms);
        }
        View layout = LayoutInflater.from(mContext).inflate(R.layout.wx_bind_dialog_layout, null);
        EasyTextView tipBtn = (EasyTextView) layout.findViewById(R.id.ok_btn);
        ImageView statusImg = (ImageView) layout.findViewById(R.id.img);
        TextView tvTip = (TextView) layout.findViewById(R.id.warn_text);
        TextView tvTitle = (TextView) layout.findViewById(R.id.warn_title);
        View line = layout.findViewById(R.id.divider);
        TextView next_btn = (TextView) layout.findViewById(R.id.next_btn);
        if (canExit) {
            statusImg.setImageDrawable(getResources().getDrawable(R.drawable.wx_bind_back));
            tvTitle.setText("矮油～");
            tipBtn.setText("继续绑定");
        } else if (success) {
            statusImg.setImageDrawable(getResources().getDrawable(R.drawable.wx_bind_success));
            tvTitle.setText("绑定成功");
        } else {
            statusImg.setImageDrawable(getResources().getDrawable(R.drawable.wx_bind_fail));
            tvTitle.setText("绑定失败");
        }
        tvTip.setText(content);
        // An empty message hides the text view. LinkMovementMethod lets clickable spans in the
        // message respond to taps.
        tvTip.setVisibility(CommonUtils.isEmptyString(content.toString()) ? View.GONE : View.VISIBLE);
        tvTip.setMovementMethod(LinkMovementMethod.getInstance());
        tipBtn.setOnClickListener(new DialogDismissListener(this, canExit, success));
        next_btn.setVisibility(canExit ? View.VISIBLE : View.GONE);
        line.setVisibility(canExit ? View.GONE : View.VISIBLE);
        next_btn.setOnClickListener(new DialogCloseListener(this, canExit));
        dialog.setOnCancelListener(new DialogCancelListener(this, canExit));
        dialog.setContentView(layout);
        // Taps outside the dialog do not dismiss it, but the back key still cancels it and reaches
        // DialogCancelListener.
        dialog.setCanceledOnTouchOutside(false);
        // Skipped while the activity is finishing or when the dialog is already up; in the latter
        // case only its content is replaced.
        if (dialog != null && !isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
        // After show, the width is set to 80% of the screen width, truncated to an int. For
        // example, a 1080 px wide screen gives 864.
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams dialogParams = dialogWindow.getAttributes();
        dialogParams.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
        dialogWindow.setAttributes(dialogParams);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (PatchProxy.proxy(new Object[]{tab}, this, patchRedirect, false, 31275, new Class[]{TabLayout.Tab.class}, Void.TYPE).isSupported) {
            return;
        }
        // Tab positions map straight to fragment indexes: 0 is the phone fragment and 1 the
        // account fragment. A fresh Bundle is passed because index 1 writes into it.
        switchFragment(tab.getPosition(), new Bundle());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Each call builds a new fragment and replaces the one in R.id.fragment, so fragment state is
     * not carried across switches. Indexes 0 and 1 set tabIndex and show the tab bar and cancel
     * button. Any other index opens the code fragment, hides both and leaves tabIndex as it was.
     */
    private void switchFragment(int index, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(index), bundle}, this, patchRedirect, false, 31276, new Class[]{Integer.TYPE, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (index == 1) {
            tabIndex = index;
            tabContainer.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
            currentFragment = new AccountLoginFragment();
            // bundle must be non-null here. from=1 and weixinBindDang are handed to the account
            // fragment.
            bundle.putInt("from", 1);
            bundle.putBoolean("weixinBindDang", weixinBindDang);
        } else if (index == 0) {
            tabIndex = index;
            tabContainer.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
            currentFragment = new PhoneLoginFragment();
        } else {  //WXBindPhoneCodeFragment
            tabContainer.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            currentFragment = new WXBindPhoneCodeFragment();
        }
        currentFragment.setArguments(bundle);
        transaction.replace(R.id.fragment, currentFragment);
        // commitAllowingStateLoss does not throw when called after the state has been saved. The
        // cost is that this switch can be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31278, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // super.onBackPressed is not called, so Back never finishes the activity directly. On a
        // tab fragment it asks to confirm the exit. On the code fragment, or while no fragment is
        // set, it reopens the fragment for tabIndex.
        if (currentFragment instanceof PhoneLoginFragment || currentFragment instanceof AccountLoginFragment) {
            showExitDialog();
        } else {
            switchFragment(tabIndex, new Bundle());
        }
    }

    @Override
    public final void switchFragment(String event, Bundle bundle) {
        // Routes the FragmentCallback entry into the same event switch that BundleCallback uses.
        onBundleEvent(event, bundle);
    }

    @Override
    public final void onBundleEvent(String event, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{event, bundle}, this, patchRedirect, false, 31279, new Class[]{String.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null bundle is replaced so that index 1 can write its extras.
        if (bundle == null) {
            bundle = new Bundle();
        }
        // The events map as follows: "wxbind" goes to 1, "phonecode" to 2 (the code fragment),
        // "phonecodeback" logs and returns to tabIndex, and anything else goes to 0. A null event
        // throws NullPointerException, as any switch on a String does.
        switch (event) {
            case "wxbind":
                switchFragment(1, bundle);
                break;
            case "phonecode":
                switchFragment(2, bundle);
                break;
            case "phonecodeback":
                DebugLog.logEventDetailed(mContext, getPageID(), 6976, "", "", 0, "");
                switchFragment(tabIndex, bundle);
                break;
            default:
                switchFragment(0, bundle);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the monitoring agent and then keeps the default handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Begin and end calls to the agent wrap the superclass lifecycle call so its duration is
        // measured; onResume and onStart follow the same pattern.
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
        // onStart and onStop tell the agent's app-state monitor when this activity becomes visible
        // or hidden.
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
