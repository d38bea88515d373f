/*
 * Runs the account-and-password login screen and its QQ, Weibo, Alipay and WeChat alternatives.
 * onCreate reads the launch extras. initView, initListener and initData find the widgets, attach
 * listeners and load the saved account names. Text edits keep the account and password fields in
 * step with the login button. A login click builds a LoginRequest and adds a captcha when the
 * request needs one. Each third-party icon starts its SDK flow, whose result returns through the
 * ThirdPartyCallback methods or onActivityResult and ends in requestThirdPartyLogin. A finished
 * login either routes to the stored action or returns a result, and onDestroy detaches the shared
 * login managers and the bind-phone receiver.
 */
package com.dangdang.loginplug.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zenbedex.android.shell.FMAgent;

import com.dangdang.buy2.push.PushManager;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.Md5Utils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.loginplug.R;
import com.dangdang.loginplug.adapter.AccountNameAdapter;
import com.dangdang.loginplug.callback.ThirdPartyCallback;
import com.dangdang.loginplug.utils.LoginStore;
import com.dangdang.loginplug.model.LoginInfo;
import com.dangdang.loginplug.model.PlatformKeyInfo;
import com.dangdang.loginplug.request.AlipayLoginRequest;
import com.dangdang.loginplug.request.CartSyncRequest;
import com.dangdang.loginplug.request.JsonInfoRequest;
import com.dangdang.loginplug.request.LoginRequest;
import com.dangdang.loginplug.request.ThirdPartyLoginRequest;
import com.dangdang.loginplug.request.UploadRequest;
import com.dangdang.loginplug.thirdlogin.LoginManager;
import com.dangdang.loginplug.thirdlogin.LoginManager2;
import com.dangdang.loginplug.thirdlogin.QQLoginListener;
import com.dangdang.loginplug.thirdlogin.WeiboLoginListener;
import com.dangdang.loginplug.view.TextVerifySelectorView;
import com.dangdang.loginplug.view.TitleBarPosition;
import com.dangdang.loginplug.view.VerifyCodeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The activity implements the text, click, focus, long-click and checked-change listeners itself,
 * so each handler compares the source view against fields to decide which control fired.
 */
@NBSInstrumented
public class LoginActivity extends BaseActivity implements TextWatcher,
        View.OnClickListener, View.OnFocusChangeListener, View.OnLongClickListener,
        CompoundButton.OnCheckedChangeListener, ThirdPartyCallback {

    /**
     * Read by every PatchProxy.proxy guard below; when a guard reports the call as supported, the
     * method returns before its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private EditText accountEdit;

    private EditText passwordEdit;

    private Button loginButton;

    private LinearLayout historyLayout;

    /**
     * Saved account names from LoginStore, loaded in initData; the same list backs accountAdapter
     * and the inline history rows.
     */
    private ArrayList<String> accountHistory;

    /**
     * 是否启动新浪登录流程
     */
    private boolean sinaLoginStarted = false;

    private int retryCount = 0;

    private static int MAX_RETRY_COUNT = 300;
    /**
     * 是否是登录中转页面进入登录
     */
    boolean isLoginTransfer = false;
    /**
     * 进入登录时是否是带标识参数
     */
    boolean fromLoginTag = false;
    /**
     * 是否使用图片验证码
     */
    boolean useImageVerify = true;
    /**
     * 输入账号
     */
    String account;
    /**
     * 输入密码
     */
    String password;
    /**
     * 当前流程
     */
    String action;

    /**
     * Cleared to false on each onResume.
     */
    boolean loginCallbackPending = false;
    /**
     * 是否是push流程
     */
    boolean isPushMessage;
    /**
     * 是否是直播流程
     */
    private boolean isLive = false;
    /**
     * 网络请求
     */
    LoginRequest loginRequest;
    /**
     * SDK显示的登录配置
     */
    private PlatformKeyInfo platformKeyInfo;
    /**
     * 自定义进度框
     */
    private CommonDialog loadingDialog;
    /**
     * 密码可见与不可见
     */
    private CheckBox showPasswordCheck;
    /**
     * 显示历史帐号
     */
    CheckBox moreAccountCheck;
    private ImageView qqLoginIcon;
    private ImageView sinaLoginIcon;
    private ImageView alipayLoginIcon;
    private ImageView wxLoginIcon;
    private RelativeLayout verifyLayout;
    VerifyCodeView verifyCodeView;
    TextVerifySelectorView textVerifySelector;

    private Tencent tencent;
    private QQLoginListener qqListener;
    private WeiboLoginListener weiboListener;
    private SsoHandler ssoHandler;
    private AuthInfo authInfo;
    private IWXAPI wxApi;

    LinearLayout accountLayout;

    FrameLayout shadowAccountLayout;

    private ListView accountList;

    private RelativeLayout movePanel;

    private AccountNameAdapter accountAdapter;
    private View gapView;

    /**
     * 忘记密码
     */
    private TextView rePasswordView;

    /**
     * 忘记密码下面的注册
     */
    private TextView registerView;

    /**
     * 其他登陆方式标题
     */
    private View otherLoginLayout;

    /**
     * 防骗提示信息
     */
    private View fraudView;

    /**
     * 密码控件整体
     */
    private View passwordLayout;

    private LinearLayout secretLayout;

    /**
     * 同意直播协议选择控件
     */
    private EasyTextView checkView;

    /**
     * 直播获取协议信息的控件
     */
    private TextView secretInfoView;

    /**
     * Flipped by each tap on checkView; while isLive is set, the login button refuses to send a
     * request until this is true.
     */
    private boolean secretAgreed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31111, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setPageId(1714);
        if (AppPreferences.isH5LoginFlag(mContext)) {
            UrlDispatcher.getInstance().route(mContext, "login-h5://").start();
            finish();
            return;
        }
        useImageVerify = true;//使用图片验证码
        handler = new Handler(Looper.getMainLooper());
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            isLoginTransfer = bundle.getBoolean("LOGIN_TRANSFER_FLAG",
                    false);
            fromLoginTag = bundle.getBoolean("fromLoginTag",
                    false);
            action = bundle.getString("ACTION") != null ? bundle
                    .getString("ACTION") : "";
            action = action.toLowerCase();
            isPushMessage = getIntent().getBooleanExtra(
                    "IS_PUSH_MSG", false);
            isLive = getIntent().getBooleanExtra("isLive", false);
        }
        // Live login keeps image verification on and swaps the third-party, anti-fraud,
        // forgot-password and register areas for the agreement row; these views are assigned in
        // initView, so that must already have run here.
        if (isLive) {
            useImageVerify = isLive;
            otherLoginLayout.setVisibility(View.GONE);
            fraudView.setVisibility(View.GONE);
            rePasswordView.setVisibility(View.GONE);
            registerView.setVisibility(View.GONE);
            secretLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public final void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31112, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        gapView = findViewById(R.id.gap_view);
        historyLayout = (LinearLayout) findViewById(R.id.ll_history_account);
        accountEdit = (EditText) findViewById(R.id.et_account);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        loginButton = (Button) findViewById(R.id.btn_login);
        // Starts disabled; afterTextChanged enables it once both fields hold non-blank text.
        loginButton.setEnabled(false);
        fraudView = this.findViewById(R.id.inc_fraud);
        showPasswordCheck = (CheckBox) findViewById(R.id.chb_show_password);
        moreAccountCheck = (CheckBox) findViewById(R.id.btn_more_account);
        verifyCodeView = (VerifyCodeView) findViewById(R.id.vcv_code);
        verifyLayout = (RelativeLayout) findViewById(R.id.verify_re);
        textVerifySelector = (TextVerifySelectorView) findViewById(R.id.text_verify_view);
        passwordLayout = findViewById(R.id.ll_password);
        rePasswordView = (TextView) findViewById(R.id.tv_repassword);
        registerView = (TextView) findViewById(R.id.tv_register);
        otherLoginLayout = findViewById(R.id.rl_other_login);
        qqLoginIcon = (ImageView) findViewById(R.id.iv_qq_login);
        sinaLoginIcon = (ImageView) findViewById(R.id.iv_sina_login);
        alipayLoginIcon = (ImageView) findViewById(R.id.iv_alipay_login);
        wxLoginIcon = (ImageView) findViewById(R.id.iv_wx_login);
        // Each platform whose flag in the stored PlatformKeyInfo is false has its icon hidden, so
        // the matching onClick branch can't be tapped.
        platformKeyInfo =LoginStore.getInstance(mContext)
                .getPlatformKeyInfo();
        if (!platformKeyInfo.isUseAlipay) {
            alipayLoginIcon.setVisibility(View.GONE);
        }
        if (!platformKeyInfo.isUseSina) {
            sinaLoginIcon.setVisibility(View.GONE);
        }
        if (!platformKeyInfo.isUseTencent) {
            qqLoginIcon.setVisibility(View.GONE);
        }
        if (!platformKeyInfo.isUseWeChat) {
            wxLoginIcon.setVisibility(View.GONE);
        }
        movePanel = (RelativeLayout) findViewById(R.id.rl_move_panel);
        accountLayout = (LinearLayout) findViewById(R.id.lv_account);
        shadowAccountLayout = (FrameLayout) findViewById(R.id.shadow_account_history);
        accountList = (ListView) findViewById(R.id.list_account);
        secretLayout = (LinearLayout) findViewById(R.id.ly_secret_content);
        checkView = (EasyTextView) findViewById(R.id.tv_check);
        secretInfoView = (TextView) findViewById(R.id.tv_secret_info);
    }

    @Override
    public final void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31113, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both fields share this listener, so afterTextChanged re-reads both values whichever
        // field changed.
        accountEdit.addTextChangedListener(this);
        passwordEdit.addTextChangedListener(this);
        passwordEdit.setOnFocusChangeListener(this);
        showPasswordCheck.setOnCheckedChangeListener(this);
        moreAccountCheck.setOnCheckedChangeListener(this);

        rePasswordView.setOnClickListener(this);
        registerView.setOnClickListener(this);

        loginButton.setOnClickListener(this);
        qqLoginIcon.setOnClickListener(this);
        sinaLoginIcon.setOnClickListener(this);
        alipayLoginIcon.setOnClickListener(this);
        wxLoginIcon.setOnClickListener(this);

        qqListener = new QQLoginListener(mContext);
        weiboListener = new WeiboLoginListener(mContext);

        // Registers this activity as target or listener of the two login-manager singletons;
        // onDestroy sets both back to null.
        LoginManager2.getInstance().setTarget(this);
        LoginManager.getInstance().setListener(this);
        weiboListener.setCallback(this);
        qqListener.setCallback(this);

        // accountAdapter is created in initData, so initData must already have run when these two
        // calls are reached.
        accountAdapter.setOnClickListener(this);
        accountAdapter.setOnLongClickListener(this);
        checkView.setOnClickListener(this);
        secretInfoView.setOnClickListener(this);
    }

    @Override
    public final void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31114, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loginRequest = new LoginRequest(mContext);
        accountHistory = LoginStore.getInstance(mContext)
                .getUserHistory();
        accountAdapter = new AccountNameAdapter(mContext, accountHistory);
        // With no saved accounts, the drop-down toggle is disabled so the user can't open an empty
        // list.
        if (accountAdapter.getCount() == 0) {
            moreAccountCheck.setEnabled(false);
        }
        // Only the entry at index 0 prefills the account field, while every entry, including that
        // one, gets a row inflated by the adapter and added to historyLayout.
        for (int i = 0; i < accountAdapter.getCount(); i++) {
            if (i == 0) {
                accountEdit.setText(accountHistory.get(i));
            }
            View v = accountAdapter.getView(i, null, null);
            historyLayout.addView(v);
        }
    }

    /**
     * Records which third-party tab was tapped as a "tab=<name>" detail, for example "tab=QQ".
     */
    private void logTabEvent(String tab) {
        if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 31117, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        DebugLog.logEventDetailed(mContext, 1714, 6411, null, null, 0,
                "tab=" + tab);
    }

    /**
     * 第三方登陆后应该请求的数据
     *
     * @return void
     */
    private void requestThirdPartyLogin(String userId, String jointId, String userName,
                  final String loginType, String imageUrl) {
        if (PatchProxy.proxy(new Object[]{userId, jointId, userName, loginType, imageUrl}, this, changeQuickRedirect, false, 31127, new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // checkId is the MD5 of the user id, a comma and the app's signature text; for user id
            // 42 the hashed input is "42," followed by that signature. If this throws IOException,
            // the catch only prints the trace and no login request is sent.
            final String checkId = Md5Utils.md5String(userId + "," + CommonUtils.readSignatureDebug(mContext));
            ThirdPartyLoginRequest thirdLoginRequest = new ThirdPartyLoginRequest(
                    mContext, userId, jointId, userName, checkId);
            // Toasts are off, the request goes as POST, and the FMAgent device id travels with it
            // as it does for password login.
            thirdLoginRequest.setShowToast(false);
            thirdLoginRequest.setRequestPost(true);
            thirdLoginRequest.zenbedexUdid = FMAgent.onEvent(getApplicationContext());
            // The callback gets the request, login type, image URL and user name so it can finish
            // the login once the server answers.
            LoginSuccessCallback2 loginSuccessCallback = new LoginSuccessCallback2(
                    this, thirdLoginRequest, loginType, imageUrl,
                    userName);
            thirdLoginRequest.asyncRequest(loginSuccessCallback, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns push on through the application-wide PushManager; onBindPhoneSuccess calls this after
     * the login result is handled.
     */
    final void enablePush() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31128, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PushManager.getInstance(getApplicationContext()).setEnabled(true);
    }

    private void thirdPartyLogin(String userId, String loginType, String userName,
                   String imageUrl) {
        // Forwards with an empty jointId; onThirdPartyLogin and the Alipay branch of
        // onActivityResult use this path.
        if (PatchProxy.proxy(new Object[]{userId, loginType, userName, imageUrl}, this, changeQuickRedirect, false, 31131, new Class[]{String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        requestThirdPartyLogin(userId, "", userName, loginType, imageUrl);
    }

    /**
     * 登录完成后跳转到目标页面或返回结果
     */
    void returnLoginResult() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31122, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Opened from the transfer page, the screen routes to the lowercased action, passes
        // isPushMessage through, and returns without setting a result.
        if (isLoginTransfer) {
            UrlDispatcher.getInstance().route(mContext, action).startAsPush(isPushMessage);
            return;
        }
        // Otherwise reports RESULT_OK (-1) to the caller with the launching intent; the activity
        // is not finished here.
        setResult(-1, getIntent());
    }

    /**
     * 绑定手机成功后完成登录
     */
    void onBindPhoneSuccess(LoginInfo loginInfo) {
        if (PatchProxy.proxy(new Object[]{loginInfo}, this, changeQuickRedirect, false, 31116, new Class[]{LoginInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passes the account last captured by afterTextChanged. The order then runs cart sync,
        // push enabling and finish, so both requests start before the activity closes.
        handleLoginResult(loginInfo, account, isLoginTransfer, action, isPushMessage, fromLoginTag);
        fetchLoginConfig();
        enablePush();
        finish();
    }

    void uploadLoginData(String data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 31129, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Uploads with the fixed second argument "0", no loading or toast UI and a null callback,
        // so the outcome is not observed here.
        UploadRequest uploadRequest = new UploadRequest(mContext, data, "0");
        uploadRequest.setShowLoading(false);
        uploadRequest.setShowToast(false);
        uploadRequest.asyncUploadRequest(null);
    }

    void requestJsonInfo(String data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 31130, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        JsonInfoRequest infoRequest = new JsonInfoRequest(mContext);
        // JsonInfoCallback receives both the request and the given data to handle the reply.
        infoRequest.asyncJsonRequest(new JsonInfoCallback(this, infoRequest, data));
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (PatchProxy.proxy(new Object[]{buttonView, isChecked ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 31132, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Checked shows the password as plain text, and unchecked masks it again.
        if (buttonView == showPasswordCheck) {
            if (isChecked) {
                passwordEdit
                        .setTransformationMethod(HideReturnsTransformationMethod
                                .getInstance());
            } else {
                passwordEdit
                        .setTransformationMethod(PasswordTransformationMethod
                                .getInstance());
            }
            // Places the cursor after the last character once the transformation switches; for a
            // 6-character password it moves to index 6.
            int index = passwordEdit.getText().toString().length();
            passwordEdit.setSelection(index);
        } else if (buttonView == moreAccountCheck && !PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31123, new Class[0], Void.TYPE).isSupported) {
            // A visible list means this change closes it: the gap view comes back and the close
            // animation starts.
            if (accountLayout.getVisibility() == View.VISIBLE) {
                gapView.setVisibility(View.VISIBLE);
                animationClose();
            } else {
                // Opening disables the toggle first so it can't be flipped again mid-open; tapping
                // a saved name in onClick re-enables it.
                moreAccountCheck.setEnabled(false);
                if (accountAdapter.getCount() > 0) {
                    moreAccountCheck.setChecked(true);
                    accountLayout.setVisibility(View.VISIBLE);
                    shadowAccountLayout.setVisibility(View.VISIBLE);
                    accountList.setAdapter(accountAdapter);
                    // Taps on the shadow area behind the list go to ResetClickListener.
                    shadowAccountLayout
                            .setOnClickListener(new ResetClickListener(
                                    this));
                    animationOpen();
                }
            }
        }
        return;
    }

    /**
     * 展开历史账号列表的动画
     */
    private void animationOpen() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31124, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Scales from 0 to 1.02 around the layout's top-right corner (pivot x 1.0, y 0.0 of its
        // own size) over 200 ms, so the list grows down and leftward and ends slightly past full
        // size.
        ScaleAnimation animation = new ScaleAnimation(0.0f, 1.02f, 0.0f, 1.02f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(200L);
        accountLayout.setAnimation(animation);
        // AccountListOpenListener receives this animation's start, repeat and end events.
        animation.setAnimationListener(new AccountListOpenListener(this));
        animation.startNow();
    }

    /**
     * 收起历史账号列表的动画
     */
    private void animationClose() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31125, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Mirrors animationOpen, shrinking from full size to 0 toward the same top-right pivot
        // over 200 ms, with AccountListCloseListener receiving its events.
        ScaleAnimation animation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(200L);
        accountLayout.setAnimation(animation);
        animation.setAnimationListener(new AccountListCloseListener(this));
        animation.startNow();
    }

    //点击事件
    public void onClick(View v) {
        // Every exit path, early returns included, calls onClickEventExit to pair with this enter
        // call.
        NBSActionInstrumentation.onClickEventEnter(v,this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31133, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Any exception thrown in a branch is caught below and ignored, so the exit call at the
        // end still runs.
        try {
            if (v == loginButton) {
                // In live mode, no request is sent until the agreement check has been tapped into
                // the agreed state.
                if (isLive && !secretAgreed) {
                    ToastManager.getInstance(this).showText("请您勾选以表示同意《示例直播服务协议》");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                CommonUtils.hideSoftInput(this);
                DebugLog.logEventDetailed(mContext, 1714, 6412, null, null, 0, "");
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31115, new Class[0], Void.TYPE).isSupported) {
                    // A captcha is attached only when the request reports that one is needed, and
                    // useImageVerify selects the text-selector captcha over the typed code.
                    if (loginRequest.isNeedCaptcha()) {
                        if (useImageVerify) {
                            // Exactly 4 selected characters are required; with 3 or 5 the click
                            // shows a toast, loads a fresh captcha and ends without sending.
                            if (textVerifySelector.getSelectedCount() != 4) {
                                ToastManager.getInstance(this).showText("请重新输入验证码");
                                textVerifySelector.loadCaptcha(mContext);
                                NBSActionInstrumentation.onClickEventExit();
                                return;
                            } else {
                                loginRequest.setCaptcha(textVerifySelector.getVerifyId(), textVerifySelector.getSelectedText());
                            }
                        } else {
                            // The typed code must be 4 characters long; otherwise a new code is
                            // requested and the click ends.
                            if (verifyCodeView.getCode().length() != 4) {
                                ToastManager.getInstance(this).showText("请重新输入验证码");
                                verifyCodeView.requestCode(mContext);
                                NBSActionInstrumentation.onClickEventExit();
                                return;
                            }
                            loginRequest.setCaptcha(verifyCodeView.getVerifyToken(), verifyCodeView.getCode());
                        }
                    }
                    loginRequest.zenbedexUdid = FMAgent.onEvent(getApplicationContext());
                    // account and password come from the last afterTextChanged call and are
                    // already trimmed.
                    loginRequest.setCredentials(account, password);
                    loginRequest.setShowToast(true);
                    loginRequest.setShowLoading(true);
                    loginRequest.setRequestPost(true);
                    loginRequest.asyncRequest(new DelayedPostCallback(this), false);
                }
            } else if (v == qqLoginIcon) {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31119, new Class[0], Void.TYPE).isSupported) {
                    logTabEvent("QQ");
                    // A new Tencent instance is created on each tap and given to qqListener before
                    // login starts.
                    tencent = Tencent.createInstance(platformKeyInfo.tencentAppId, this.mContext);
                    qqListener.setTencent(tencent);
                    tencent.login(this, "all", qqListener);
                }
            } else if (v == sinaLoginIcon) {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31118, new Class[0], Void.TYPE).isSupported) {
                    logTabEvent("sina");
                    // sinaLoginStarted is set before authorize so that onActivityResult forwards
                    // later results to ssoHandler.
                    authInfo = new AuthInfo(mContext, platformKeyInfo.sinaAppKey, platformKeyInfo.sinaRedirectUrl, platformKeyInfo.sinaScope);
                    sinaLoginStarted = true;
                    ssoHandler = new SsoHandler(LoginActivity.this, authInfo);
                    ssoHandler.authorize(weiboListener);
                }
            } else if (v == alipayLoginIcon) {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31120, new Class[0], Void.TYPE).isSupported) {
                    logTabEvent("alipay");
                    // This local request shadows the loginRequest field, leaving the password
                    // request untouched; AuthCallback handles its reply.
                    AlipayLoginRequest loginRequest = new AlipayLoginRequest(mContext, null, true);
                    loginRequest.asyncRequest(new AuthCallback(LoginActivity.this, loginRequest), false);
                }
            } else if (v == wxLoginIcon) {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31121, new Class[0], Void.TYPE).isSupported) {
                    logTabEvent("weixin");
                    wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), platformKeyInfo.weChatAppId, true);
                    wxApi.registerApp(platformKeyInfo.weChatAppId);
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "example";
                    // A false return from sendReq shows the prompt to install WeChat.
                    if (!wxApi.sendReq(req)) {
                        ToastManager.getInstance(mContext).showText("请安装微信");
                    }
                }
            } else if (v == rePasswordView) {
                startActivity(new Intent(mContext, RePasswordActivity.class));
            } else if (v == registerView) {
                startActivity(new Intent(mContext, RegisterActivity.class));
            } else if (v == checkView) {
                // The icon and color are chosen from the old value before the flip, so a tap while
                // not agreed shows the agreed icon in #f6674f.
                if (secretAgreed) {
                    checkView.setText(R.string.icon_font_6af);
                    checkView.setTextColor(Color.parseColor("#999999"));
                } else {
                    checkView.setText(R.string.icon_font_6b1);
                    checkView.setTextColor(Color.parseColor("#f6674f"));
                }
                secretAgreed = !secretAgreed;
            } else if (v == secretInfoView) {
                startActivity(new Intent(this, DDLiveSecretInfoActivity.class));
            } else if (v.getId() == R.id.tv_account) {
                accountEdit.setText(v.getTag().toString());
                moreAccountCheck.setEnabled(true);
                moreAccountCheck.setChecked(false);
            }
        } catch (Exception e) {
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31134, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The soft keyboard is hidden after the default back handling.
        super.onBackPressed();
        CommonUtils.hideSoftInput(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 31135, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK (-1) results are handled, and anything else is dropped.
        if (resultCode == -1) {
            // Request code 188 carries the Alipay user id and name in extras and goes through
            // thirdPartyLogin with an empty image URL; missing data or extras end it silently.
            if (requestCode == 188) {
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        thirdPartyLogin(extras.getString("mUserId"), "alipay", extras.getString("mUserName"), "");
                    }
                }
            } else if (sinaLoginStarted && ssoHandler != null) {
                ssoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 31136, new Class[]{Editable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Whitespace-only input counts as empty: "  " trims to length 0 and disables login. When
        // both fields hold text, the trimmed account becomes verifyCodeView's captcha key.
        account = accountEdit.getText().toString().trim();
        password = passwordEdit.getText().toString().trim();
        if (account.length() == 0 || password.length() == 0) {
            loginButton.setEnabled(false);
        } else {
            loginButton.setEnabled(true);
            verifyCodeView.setCaptchaKey(account);
        }
    }

    public void onFocusChange(View v, boolean hasFocus) {
    }

    public boolean onLongClick(View v) {
        NBSActionInstrumentation.onLongClickEventEnter(v,this);
        NBSActionInstrumentation.onLongClickEventExit();
        // Returns false, so long clicks are not consumed and the view's default handling
        // continues.
        return false;
    }

    @Override
    public final void onThirdPartyLogin(String userId, String jointId, String userName,
                  String loginType, String imageUrl) {
        if (PatchProxy.proxy(new Object[]{userId, jointId, userName, loginType, imageUrl}, this, changeQuickRedirect, false, 31137, new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Drops jointId and takes the plain third-party path, which sends an empty joint id.
        thirdPartyLogin(userId, loginType, userName, imageUrl);
    }

    @Override
    public final void onThirdPartyJointLogin(String userId, String jointId, String userName,
                  String loginType, String imageUrl) {
        if (PatchProxy.proxy(new Object[]{userId, jointId, userName, loginType, imageUrl}, this, changeQuickRedirect, false, 31138, new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Keeps the jointId supplied by the caller.
        requestThirdPartyLogin(userId, jointId, userName, loginType, imageUrl);
    }

    @Override
    public final void onWeChatLogin(String userId, String jointId, String userName,
                  String loginType, String imageUrl) {
        if (PatchProxy.proxy(new Object[]{userId, jointId, userName, loginType, imageUrl}, this, changeQuickRedirect, false, 31139, new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stores the WeChat login flag, then sends the same request a joint login sends.
        AppPreferences.setThirdLoginWxStatus(mContext, true);
        requestThirdPartyLogin(userId, jointId, userName, loginType, imageUrl);
    }

    /**
     * 恢复展示购物车数据
     */
    final void fetchLoginConfig() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31140, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The cart sync reply is handled by ReloadCallback2, which is built with this activity.
        new CartSyncRequest(this).asyncRequest(new ReloadCallback2(this),
                false);

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31141, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Clears the singletons' references to this activity so they stop calling back into it
        // after destruction.
        LoginManager2.getInstance().setTarget(null);
        LoginManager.getInstance().setListener(null);
        // A dialog still showing is dismissed so it is not left on the destroyed window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Unregisters only when the flag says registration happened, because unregistering a
        // receiver that was never registered throws IllegalArgumentException; the field is then
        // nulled.
        if (receiverRegistered) {
            unregisterReceiver(bindPhoneReceiver);
            bindPhoneReceiver = null;
        }
    }

    @Override
    public final void onTitleBarClick(TitleBarPosition position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 31142, new Class[]{TitleBarPosition.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the left title-bar button is handled, and it behaves like the back key.
        if (position == TitleBarPosition.Left) {
            onBackPressed();
        }
    }


    /**
     * Built at construction with this activity; its bind_phone_success broadcast leads to
     * onBindPhoneSuccess.
     */
    BroadcastReceiver bindPhoneReceiver = new BindPhoneReceiver(this);

    /**
     * Gates the unregister call in onDestroy.
     */
    boolean receiverRegistered = false;

    /**
     * Main-looper handler, assigned in onCreate.
     */
    Handler handler;

    Handler uiHandler = new AuthResultHandler2(this);


    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31143, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        loginCallbackPending = false;
        // Runs only when the PatchProxy guard does not handle it. A screen of at most 480 by 800,
        // such as 480x800, gets 32 dp side margins on the name row, while 720x1280 keeps the
        // layout's own margins.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31144, new Class[0], Void.TYPE).isSupported && CommonUtils.getScreenWidth(mContext) <= 480 && CommonUtils.getScreenHeight(mContext) <= 800) {
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.ll_name);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();
            lp.setMargins(CommonUtils.dpToPx(mContext, 32), 0, CommonUtils.dpToPx(mContext, 32), 0);
            relativeLayout.setLayoutParams(lp);
        }
    }
}
