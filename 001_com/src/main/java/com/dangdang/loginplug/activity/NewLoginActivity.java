/*
 * Hosts the login screen. One container swaps between an account-password fragment, an SMS-code
 * fragment and a code-entry fragment, and QQ, Weibo, WeChat and Alipay buttons sit alongside, each
 * usable only after the agreement checkbox is ticked. Fragments, EventBus events,
 * slide-verification results and third-party auth handlers all call back into this activity. It
 * copies their input into the shared accountLoginRequest and phoneLoginRequest objects, or into a
 * new third-party request, and sends them asynchronously. Flags read from the launching intent
 * stay in fields until onLoginSuccess passes them on with the login data and finishes the
 * activity. Nearly every method first asks PatchProxy whether a patch handles the call and skips
 * its own body when it does.
 */
package com.dangdang.loginplug.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.dangdang.business.entity.IndexHolder;
import com.dangdang.buy2.push.PushManager;
import com.dangdang.buy2.verify.ForkVerifyFragment;
import com.dangdang.buy2.verify.callback.DataCallback;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.buy2.widget.IconFontTextView;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.AppConfig;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.core.util.KvStore;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.loginplug.R;
import com.dangdang.loginplug.data.CaptchaRefreshEvent;
import com.dangdang.loginplug.data.PhoneCodeEvent;
import com.dangdang.loginplug.data.LoginCallbackBase;
import com.dangdang.loginplug.fragment.AccountLoginFragment;
import com.dangdang.loginplug.fragment.BaseFragment;
import com.dangdang.loginplug.fragment.PhoneLoginFragment;
import com.dangdang.loginplug.fragment.WXBindPhoneCodeFragment;
import com.dangdang.loginplug.c.LoginManager;
import com.dangdang.loginplug.c.LoginResultDispatcher;
import com.dangdang.loginplug.c.QqLoginHandler;
import com.dangdang.loginplug.c.WeiboLoginHandler;
import com.dangdang.loginplug.listener.FragmentCallback;
import com.dangdang.loginplug.listener.LoginAgreementListener;
import com.dangdang.loginplug.listener.LoginCallback;
import com.dangdang.loginplug.listener.ThirdLoginListener;
import com.dangdang.loginplug.model.LoginInfo;
import com.dangdang.loginplug.model.PlatformKeyInfo;
import com.dangdang.loginplug.request.AlipayLogin;
import com.dangdang.loginplug.request.AvatarUploadRequest;
import com.dangdang.loginplug.request.CartSyncRequest;
import com.dangdang.loginplug.request.MobileLoginRequest;
import com.dangdang.loginplug.request.PasswordLoginRequest;
import com.dangdang.loginplug.request.ThirdPartyLogin;
import com.dangdang.loginplug.utils.LoginStore;
import com.dangdang.loginplug.utils.RefreshLoginInfoUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import de.greenrobot.event.EventBus;

import java.util.Map;

/**
 * 登录Activity，集账号密码登录、短信快捷登录、第三方登录于一体
 */
@NBSInstrumented
public class NewLoginActivity extends BaseActivity implements View.OnClickListener, DataCallback, LoginCallback, ThirdLoginListener, FragmentCallback, LoginAgreementListener {
    /**
     * Static redirect that every PatchProxy.proxy call here receives; when the proxy reports
     * isSupported, the guarded body of that method does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    boolean receiverRegistered;
    /**
     * Set from the intent's "isLive" extra in initData; when true, the third-party row, warning,
     * forget-password and register views are hidden.
     */
    private boolean isLive;
    /**
     * One-shot flag read in onResume; it is cleared there so that only the first resume after it
     * is set posts a CaptchaRefreshEvent.
     */
    boolean resumeRefresh;
    /**
     * Last account name typed or submitted; onLoginSuccess passes it to saveLoginInfo, and
     * switching to the phone tab pre-fills the phone field with it.
     */
    String account;
    /**
     * Target read from the intent's "ACTION" extra, never null after initData (a missing extra
     * becomes "") and lower-cased, e.g. "ABC" becomes "abc"; handleLoginTransfer dispatches it.
     */
    String action;
    String password;
    private final String phonePattern = "^\\d{11}$";
    private QqLoginHandler qqLoginListener;
    private SsoHandler ssoHandler;
    private WeiboLoginHandler sinaAuthListener;
    /**
     * True between starting a Weibo authorization and receiving its activity result, so
     * onActivityResult knows to route that result to ssoHandler.
     */
    private boolean sinaAuthPending = false;
    Handler mainHandler;
    private IconFontTextView agreeCheckIcon;
    /**
     * Agreement checkbox state, toggled in onClick. Every account, phone-independent and
     * third-party login entry point checks it and shows a toast instead of logging in while it is
     * false.
     */
    private boolean agreed;
    /**
     * Loaded in initData; supplies the on/off switch for each third-party button and the app keys
     * used by loginWithQq, loginWithWeibo and loginWithWx.
     */
    private PlatformKeyInfo platformKeyInfo;
    /**
     * Fragment most recently placed in R.id.fragment by switchFragment; onData checks its type to
     * decide whether slide-verification data belongs to account login or phone login.
     */
    BaseFragment currentFragment2;
    private TextView registerView;
    private TextView forgetView;
    private TextView qqLoginView;
    private TextView sinaLoginView;
    private TextView wxLoginView;
    private TextView alipayLoginView;
    private TextView backView;
    private TextView accountTab;
    private TextView phoneTab;
    private View warningView;
    EasyTextView secretInfoView;
    private TextView checkTwoView;
    private View otherLoginLayout;
    /**
     * Single request object reused for every account-password attempt. loginWithAccount overwrites
     * credentials and captcha on each call, but extraParams set by onData stays until it is set
     * again.
     */
    PasswordLoginRequest accountLoginRequest;
    /**
     * Single request object shared by both SMS steps. Step "1" stores the mobile number and
     * captcha on it, and step "2" only changes step and vcode, so it relies on the fields left by
     * the earlier step-1 call.
     */
    MobileLoginRequest phoneLoginRequest;
    /**
     * When true, handleLoginTransfer dispatches action instead of returning RESULT_OK to the
     * caller; read from "LOGIN_TRANSFER_FLAG" and defaults to false.
     */
    boolean loginTransferFlag;
    private boolean fromLoginTag;
    private boolean skipBind = false;
    boolean fromPushMsg;
    /**
     * Listens for the "bind_phone_success" broadcast and completes login with the LoginInfo
     * serialized under "bind_phone_success_login_data"; broadcasts with other actions or without
     * extras are ignored.
     */
    BroadcastReceiver bindPhoneReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 36080, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported && "bind_phone_success".equals(intent.getAction())) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    onLoginSuccess((LoginInfo) bundle.getSerializable("bind_phone_success_login_data"));
                }
            }
        }
    };
    
    Handler loginHandler = new AuthResultHandler(this);

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before the PatchProxy check and activityCreateEndIns runs after it, so
        // the instrumentation pair brackets creation whether or not the body is skipped.
        NBSTraceEngine.startTracing(getClass().getName());
        if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 36038, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(bundle);
            setPageId(1714);
            // Sets the initial page id to the account-password tab, matching the fragment that
            // initFragment shows first.
            applyTabId("tab=账号密码登录");
            AppLogger.logEvent(mContext, getPageID(), 7010);
            // Handler bound to the main looper, for callers that need to post work back onto the
            // UI thread.
            this.mainHandler = new Handler(Looper.getMainLooper());
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void applyTabId(String tab) {
        if (!PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 36039, new Class[]{String.class}, Void.TYPE).isSupported) {
            // Appends the "login_https" switch to the tab label, e.g. tab + "#https=1" when the
            // stored boolean is true and tab + "#https=0" otherwise, so logged page ids record
            // which mode was active.
            if (KvStore.getInstance().getBoolean("login_https")) {
                setCurrentId(tab + "#https=1");
            } else {
                setCurrentId(tab + "#https=0");
            }
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36040, new Class[0], Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }
        super.onResume();
        // The flag is reset before posting, so a second resume without a new request posts
        // nothing.
        if (this.resumeRefresh) {
            this.resumeRefresh = false;
            EventBus.getDefault().post(new CaptchaRefreshEvent());
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.new_login_layout;
    }

    @Override
    public final void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36041, new Class[0], Void.TYPE).isSupported) {
            this.registerView = (TextView) findViewById(R.id.tv_register);
            this.forgetView = (TextView) findViewById(R.id.tv_forget);
            this.warningView = findViewById(R.id.tv_warning);
            this.secretInfoView = (EasyTextView) findViewById(R.id.tv_secret_info);
            this.checkTwoView = (TextView) findViewById(R.id.tv_check_two);
            this.qqLoginView = (TextView) findViewById(R.id.iv_qq_login);
            this.alipayLoginView = (TextView) findViewById(R.id.iv_alipay_login);
            this.sinaLoginView = (TextView) findViewById(R.id.iv_sina_login);
            this.wxLoginView = (TextView) findViewById(R.id.iv_wx_login);
            this.otherLoginLayout = findViewById(R.id.rl_other_login);
            this.backView = (TextView) findViewById(R.id.back);
            this.accountTab = (TextView) findViewById(R.id.tab_account);
            this.phoneTab = (TextView) findViewById(R.id.tab_phone);
            this.agreeCheckIcon = (IconFontTextView) findViewById(R.id.tv_check);
            initProtocol();
            initFragment();
        }
    }

    private void initProtocol() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36042, new Class[0], Void.TYPE).isSupported) {
            String protocolStr = getString(R.string.secret_clause_new);
            // Wraps the clause text so the privacy-policy title inside it can be made clickable by
            // addClickSpan.
            SpannableString protocolSp = new SpannableString(protocolStr);
            addClickSpan("《当当隐私政策》", protocolStr, protocolSp);
        }
    }

    /**
     * 在 fullText 中找到 clickText 的位置并设置可点击的隐私政策链接
     */
    private void addClickSpan(String clickText, String fullText, SpannableString spannable) {
        if (!PatchProxy.proxy(new Object[]{clickText, fullText, spannable}, this, changeQuickRedirect, false, 36050, new Class[]{String.class, String.class, SpannableString.class}, Void.TYPE).isSupported && !StringUtils.isEmpty(fullText)) {
            // Finds the first occurrence only. If clickText is absent, indexOf gives -1 and the
            // start >= 0 check rejects it, so no span is set and secretInfoView keeps its layout
            // text. For example, an 8-character clickText found at index 10 gets a span over 10 to
            // 18.
            int start = fullText.indexOf(clickText);
            int end = clickText.length() + start;
            if (start >= 0 && end >= 0 && end <= fullText.length()) {
                spannable.setSpan(new SecretClauseSpan(this, clickText), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // LinkMovementMethod is required for the SecretClauseSpan to receive taps; without
                // it the text would show but clicking would do nothing.
                this.secretInfoView.setSpannableText(spannable);
                this.secretInfoView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    private void initFragment() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36049, new Class[0], Void.TYPE).isSupported) {
            // Account-password login is the default screen; switching tabs later replaces this
            // fragment rather than stacking on it.
            switchFragment("FRAGMENT_ACCOUNT_LOGIN", null);
        }
    }

    @Override
    public final void initListeners() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36043, new Class[0], Void.TYPE).isSupported) {
            this.registerView.setOnClickListener(this);
            this.forgetView.setOnClickListener(this);
            this.warningView.setOnClickListener(this);
            this.qqLoginView.setOnClickListener(this);
            this.sinaLoginView.setOnClickListener(this);
            this.wxLoginView.setOnClickListener(this);
            this.alipayLoginView.setOnClickListener(this);
            this.backView.setOnClickListener(this);
            // Handlers are created here, not in a field initializer, because they need mContext;
            // loginWithQq and loginWithWeibo use them, so initListeners must run before any
            // third-party button can log in.
            this.qqLoginListener = new QqLoginHandler(this.mContext);
            this.sinaAuthListener = new WeiboLoginHandler(this.mContext);
            // LoginManager and LoginResultDispatcher are singletons that now call back into this
            // activity; onDestroy resets both so they do not keep a finished activity.
            LoginManager.getInstance().setListener(this);
            LoginResultDispatcher.getInstance().setListener(this);
            this.sinaAuthListener.setListener(this);
            this.qqLoginListener.setListener(this);
            this.accountTab.setOnClickListener(this);
            this.phoneTab.setOnClickListener(this);
            this.agreeCheckIcon.setOnClickListener(this);
            this.checkTwoView.setOnClickListener(this);
        }
    }

    final void switchToPhoneTab() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36044, new Class[0], Void.TYPE).isSupported) {
            applyTabId("tab=短信快捷登录");
            AppLogger.logEvent(mContext, getPageID(), 6881, "", "", 0, "tab=短信快捷登录");
            // The selected tab is the disabled one, so the phone tab is disabled and drawn in
            // Typeface BOLD (1) while the account tab is re-enabled in NORMAL (0).
            this.accountTab.setEnabled(true);
            this.phoneTab.setEnabled(false);
            this.phoneTab.setTypeface(Typeface.defaultFromStyle(1));
            this.accountTab.setTypeface(Typeface.defaultFromStyle(0));
            switchFragment("FRAGMENT_PHONE_LOGIN", (Bundle) null);
        }
    }

    @Override
    public final void initData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36046, new Class[0], Void.TYPE).isSupported) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                this.loginTransferFlag = extras.getBoolean("LOGIN_TRANSFER_FLAG", false);
                this.fromLoginTag = extras.getBoolean("fromLoginTag", false);
                this.skipBind = extras.getBoolean("skipBind", false);
                // The null check turns a missing "ACTION" extra into "", which keeps later
                // lower-casing and dispatching from seeing null.
                this.action = extras.getString("ACTION") != null ? extras.getString("ACTION") : "";
                if (!StringUtils.isEmpty(this.action)) {
                    this.action = this.action.toLowerCase();
                }
                // These two flags are read only when the intent has extras; without extras every
                // flag here keeps its default of false.
                this.fromPushMsg = getIntent().getBooleanExtra("IS_PUSH_MSG", false);
                this.isLive = getIntent().getBooleanExtra("isLive", false);
            }
            // The live-mode block only hides views and can only run after isLive has been read
            // above.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36048, new Class[0], Void.TYPE).isSupported && this.isLive) {
                this.otherLoginLayout.setVisibility(View.GONE);
                this.warningView.setVisibility(View.GONE);
                this.forgetView.setVisibility(View.GONE);
                this.registerView.setVisibility(View.GONE);
            }
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36047, new Class[0], Void.TYPE).isSupported) {
                LoginStore lStore = LoginStore.getInstance(this.mContext);
                // Third-party buttons whose platform is switched off are hidden. The
                // login methods below read app keys from platformKeyInfo, so it must be loaded
                // here first.
                this.platformKeyInfo = lStore.getPlatformKeyInfo();
                if (!this.platformKeyInfo.isUseAlipay) {
                    this.alipayLoginView.setVisibility(View.GONE);
                }
                if (!this.platformKeyInfo.isUseSina) {
                    this.sinaLoginView.setVisibility(View.GONE);
                }
                if (!this.platformKeyInfo.isUseTencent) {
                    this.qqLoginView.setVisibility(View.GONE);
                }
                if (!this.platformKeyInfo.isUseWeChat) {
                    this.wxLoginView.setVisibility(View.GONE);
                }
            }
            // Both request objects are created once per activity, so all later attempts mutate the
            // same instances instead of building new ones.
            this.phoneLoginRequest = new MobileLoginRequest(this.mContext);
            this.accountLoginRequest = new PasswordLoginRequest(this.mContext);
            // When the slide-verification switch is on, account logins carry the "1" marker for
            // the newer verification flow.
            if (AppConfig.isSlideVcodeAb()) {
                this.accountLoginRequest.setIsNewVerify("1");
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 36051, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Dispatches on the clicked view id; the four third-party branches share the same rule
            // that login starts only when agreed is true, otherwise a toast asks the user to tick
            // the agreement.
            int id = view.getId();
            if (id == R.id.tv_register) {
                AppLogger.logEvent(this.mContext, getPageID(), 6973, null, null, 0, "");
                startActivity(new Intent(this.mContext, RegisterActivity.class));
            } else if (id == R.id.tv_forget) {
                AppLogger.logEvent(this.mContext, getPageID(), 6972, null, null, 0, "");
                startActivity(new Intent(this.mContext, RePasswordActivity.class));
            } else if (id != R.id.tv_warning) {
                if (id == R.id.iv_qq_login) {
                    if (this.agreed) {
                        loginWithQq();
                    } else {
                        showToast("请您勾选以表示同意《当当隐私政策》");
                    }
                } else if (id == R.id.iv_alipay_login) {
                    if (this.agreed) {
                        loginWithAliPay();
                    } else {
                        showToast("请您勾选以表示同意《当当隐私政策》");
                    }
                } else if (id == R.id.iv_sina_login) {
                    if (this.agreed) {
                        loginWithWeibo();
                    } else {
                        showToast("请您勾选以表示同意《当当隐私政策》");
                    }
                } else if (id == R.id.iv_wx_login) {
                    if (this.agreed) {
                        loginWithWx();
                    } else {
                        showToast("请您勾选以表示同意《当当隐私政策》");
                    }
                } else if (id == R.id.back) {
                    onBackPressed();
                } else if (id == R.id.tab_account) {
                    // Switches back to account login: the mirror of switchToPhoneTab, with the
                    // account tab disabled and bold and the phone tab enabled and normal.
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36045, new Class[0], Void.TYPE).isSupported) {
                        applyTabId("tab=账号密码登录");
                        AppLogger.logEvent(this.mContext, getPageID(), 6881, "", "", 0, "tab=账号密码登录");
                        this.accountTab.setEnabled(false);
                        this.phoneTab.setEnabled(true);
                        this.accountTab.setTypeface(Typeface.defaultFromStyle(1));
                        this.phoneTab.setTypeface(Typeface.defaultFromStyle(0));
                        switchFragment("FRAGMENT_ACCOUNT_LOGIN", null);
                    }
                } else if (id == R.id.tab_phone) {
                    switchToPhoneTab();
                } else if (view == this.agreeCheckIcon || view == this.checkTwoView) {
                    // Toggles agreement and redraws the check icon; checked uses the round-checked
                    // glyph in #E34038, unchecked the other glyph in #999999. The icon and the
                    // second text view both toggle the same flag.
                    boolean z = !this.agreed;
                    this.agreed = z;
                    if (z) {
                        this.agreeCheckIcon.setText(this.mContext.getResources().getString(R.string.icon_font_round_checked));
                        this.agreeCheckIcon.setTextColor(Color.parseColor("#E34038"));
                    } else {
                        this.agreeCheckIcon.setText(this.mContext.getResources().getString(R.string.icon_font_6af));
                        this.agreeCheckIcon.setTextColor(Color.parseColor("#999999"));
                    }
                }
            }
        }
        // The exit and click-tracking calls sit outside the PatchProxy guard, so they run even
        // when a patch handled the click.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public final void switchFragment(String fragmentTag, Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{fragmentTag, bundle}, this, changeQuickRedirect, false, 36052, new Class[]{String.class, Bundle.class}, Void.TYPE).isSupported) {
            // A null bundle is replaced with an empty one so every fragment placed below receives
            // non-null arguments.
            if (bundle == null) {
                bundle = new Bundle();
            }
            FragmentTransaction ft = fragmentManager.beginTransaction();
            switch (fragmentTag) {
                case "FRAGMENT_PHONE_LOGIN":
                    setLoginViewsVisibility(View.VISIBLE);
                    // Carries what was typed on the account tab into the phone tab: if the account
                    // fragment holds "13800000000", the new PhoneLoginFragment is pre-filled with
                    // it. The value is taken before currentFragment2 is replaced.
                    if (this.currentFragment2 != null && (this.currentFragment2 instanceof AccountLoginFragment)) {
                        this.account = ((AccountLoginFragment) this.currentFragment2).getAccountInput();
                    }
                    this.currentFragment2 = new PhoneLoginFragment();
                    ((PhoneLoginFragment) this.currentFragment2).setCallback(this);
                    if (!StringUtils.isEmpty(this.account) && this.currentFragment2 != null) {
                        ((PhoneLoginFragment) this.currentFragment2).setPhone(this.account);
                    }
                    break;
                // Return from the code-entry screen to phone login: the shared login views are
                // shown again but no phone number is pre-filled.
                case "phonecodeback":
                    AppLogger.logEvent(this.mContext, 1717, 6976, "", "", 0, "tab=短信快捷登录");
                    setLoginViewsVisibility(View.VISIBLE);
                    this.currentFragment2 = new PhoneLoginFragment();
                    ((PhoneLoginFragment) this.currentFragment2).setCallback(this);
                    break;
                // Code-entry screen: page id is switched and the tabs, third-party row and
                // agreement row are hidden, so only the fragment is visible.
                case "FRAGMENT_PHONE_CODE":
                    setPageId(1717);
                    setLoginViewsVisibility(View.GONE);
                    this.currentFragment2 = new WXBindPhoneCodeFragment();
                    break;
                case "FRAGMENT_ACCOUNT_LOGIN":
                    setLoginViewsVisibility(View.VISIBLE);
                    this.currentFragment2 = new AccountLoginFragment();
                    ((AccountLoginFragment) this.currentFragment2).setListener(this);
                    break;
                default:
                    break;
            }
            // With an unknown tag none of the cases assigns a new fragment, and the current one
            // (if any) is given the new arguments and placed in the container again.
            if (this.currentFragment2 != null) {
                this.currentFragment2.setArguments(bundle);
                ft.replace(R.id.fragment, this.currentFragment2);
                // commitAllowingStateLoss lets the swap happen even after state was saved, at the
                // cost that the swap can be lost if the activity is later restored from that
                // state.
                ft.commitAllowingStateLoss();
            }
        }
    }

    private void setLoginViewsVisibility(int visible) {
        if (!PatchProxy.proxy(new Object[]{visible}, this, changeQuickRedirect, false, 36053, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // One switch for every view outside the fragment container that belongs to the login
            // choices, so the code-entry page can hide them all together.
            this.accountTab.setVisibility(visible);
            this.phoneTab.setVisibility(visible);
            findViewById(R.id.re_btn).setVisibility(visible);
            this.otherLoginLayout.setVisibility(visible);
            findViewById(R.id.ll_protocol_layout).setVisibility(visible);
        }
    }

    /**
     * EventBus delivers LoginCallbackBase to this method on the main thread once this object is
     * registered; first and second are taken as account and password, third and fourth as captcha
     * key and code.
     */
    public void onEventMainThread(LoginCallbackBase event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 36054, new Class[]{LoginCallbackBase.class}, Void.TYPE).isSupported) {
            return;
        }
        // The agreement check comes first, so an event sent without agreement only shows the toast
        // and the stored credentials are left unchanged.
        if (this.agreed) {
            if (event != null) {
                this.account = event.first;
                this.password = event.second;
                loginWithAccount(event.third, event.fourth);
            }
        } else {
            showToast("请您勾选以表示同意《当当隐私政策》");
        }
    }

    private void loginWithAccount(String captchaKey, String captchaCode) {
        if (!PatchProxy.proxy(new Object[]{captchaKey, captchaCode}, this, changeQuickRedirect, false, 36055, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            AppLogger.logEvent(this.mContext, getPageID(), 6412, null, null, 0, "tab=user");
            // Reads account and password from the fields, so callers must set those before
            // calling; onLogin and onEventMainThread do so, and onData reuses whatever the last
            // attempt left.
            this.accountLoginRequest.setCredentials(this.account, this.password);
            this.accountLoginRequest.captchaKey = captchaKey;
            this.accountLoginRequest.captchaCode = captchaCode;
            this.accountLoginRequest.setShowToast(true);
            this.accountLoginRequest.setShowLoading(true);
            this.accountLoginRequest.setRequestPost(true);
            // Sent as a POST with loading and toast shown; LoginResultCallback receives this
            // activity to continue on success or failure.
            this.accountLoginRequest.asyncRequest(new LoginResultCallback(this));
        }
    }

    void showSlideVerify() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36056, new Class[0], Void.TYPE).isSupported) {
            // Shows the slide-verification dialog for login; since this activity is its result
            // listener, the outcome arrives in onData.
            ForkVerifyFragment fragment = ForkVerifyFragment.newInstance("login");
            fragment.setResultListener(this);
            fragment.show(getSupportFragmentManager(), "");
        }
    }

    public void onEventMainThread(PhoneCodeEvent event) {
        if (!PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 36057, new Class[]{PhoneCodeEvent.class}, Void.TYPE).isSupported && event != null) {
            // A null verifyCode means the user asked for an SMS code (step 1); a present one means
            // the code was entered and login can be completed (step 2).
            if (event.verifyCode == null) {
                AppLogger.logEvent(this.mContext, getPageID(), 6975, "tab=短信快捷登录");
                activePhoneLogin(event.mobile, event.captchaKey, event.captchaCode);
                return;
            }
            AppLogger.logEvent(this.mContext, getPageID(), 6412, "tab=phone");
            loginWithMobilePhone(event.mobile, event.verifyCode);
        }
    }

    private void loginWithMobilePhone(String mobile, String vcode) {
        if (!PatchProxy.proxy(new Object[]{mobile, vcode}, this, changeQuickRedirect, false, 36058, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            // Only step and vcode are set here, so the step-2 request carries the mobile and
            // captcha fields left from the preceding step-1 call on the same object.
            this.phoneLoginRequest.step = "2";
            this.phoneLoginRequest.vcode = vcode;
            this.phoneLoginRequest.asyncJsonRequest(new PhoneLoginCallback(this));
        }
    }

    private void activePhoneLogin(String mobile, String captchaKey, String captchaCode) {
        if (!PatchProxy.proxy(new Object[]{mobile, captchaKey, captchaCode}, this, changeQuickRedirect, false, 36059, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            // Passing null slide params clears any extraParams left on phoneLoginRequest by an
            // earlier slide verification.
            requestPhoneLogin(mobile, captchaKey, captchaCode, null);
        }
    }

    private void requestPhoneLogin(String mobile, String captchaKey, String captchaCode, Map<String, String> slideParams) {
        if (!PatchProxy.proxy(new Object[]{mobile, captchaKey, captchaCode, slideParams}, this, changeQuickRedirect, false, 36060, new Class[]{String.class, String.class, String.class, Map.class}, Void.TYPE).isSupported) {
            this.phoneLoginRequest.step = "1";
            // Slide-verification params are attached only when onData calls this; the captcha
            // values are then empty strings.
            this.phoneLoginRequest.extraParams = slideParams;
            this.phoneLoginRequest.mobile = mobile;
            this.phoneLoginRequest.captchaKey = captchaKey;
            this.phoneLoginRequest.captchaCode = captchaCode;
            // SendCodeCallback keeps the mobile number so the code-sent handling knows which phone
            // it was sent to.
            this.phoneLoginRequest.asyncJsonRequest(new SendCodeCallback(this, mobile));
        }
    }

    void onLoginSuccess(LoginInfo loginInfo) {
        if (!PatchProxy.proxy(new Object[]{loginInfo}, this, changeQuickRedirect, false, 36061, new Class[]{LoginInfo.class}, Void.TYPE).isSupported) {
            // Ends every successful login path (password, SMS, third-party, bind-phone broadcast,
            // activity result): keyboard hidden and IM state cleared before the new login info is
            // saved, then cart sync and push set up.
            KeyboardUtils.hideKeyboard(this.mContext);
            RefreshLoginInfoUtils.clearIM(this.mContext);
            RefreshLoginInfoUtils.saveLoginInfo(this, loginInfo, this.account, this.loginTransferFlag, this.action, this.fromPushMsg, this.fromLoginTag, this.skipBind);
            RefreshLoginInfoUtils.cartSync(this.mContext);
            RefreshLoginInfoUtils.setupPush(this.mContext);
            // finish comes last so that every helper above runs while the activity is still
            // active.
            finish();
        }
    }

    void enablePush() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36062, new Class[0], Void.TYPE).isSupported) {
            // Turns push on through PushManager with the application context, so the setting does
            // not depend on this activity staying alive.
            PushManager.getInstance(getApplicationContext()).setEnabled(true);
        }
    }

    void requestLoginSync() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36063, new Class[0], Void.TYPE).isSupported) {
            // Cart sync request whose result is handled by PostLoginCallback.
            new CartSyncRequest(this).asyncRequest(new PostLoginCallback(this), false);
        }
    }

    private void loginWithPlatform(String openId, String platform, String accessToken, String accessTokenSecret, String loginMethod, String imageUrl) {
        if (!PatchProxy.proxy(new Object[]{openId, platform, accessToken, accessTokenSecret, loginMethod, imageUrl}, this, changeQuickRedirect, false, 36064, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            // Forwards with an empty token as the last argument, for platforms that do not supply
            // one.
            requestPlatformLogin(openId, platform, accessToken, accessTokenSecret, loginMethod, imageUrl, "");
        }
    }

    private void requestPlatformLogin(String openId, String platform, String accessToken, String accessTokenSecret, String loginMethod, String imageUrl, String token) {
        if (!PatchProxy.proxy(new Object[]{openId, platform, accessToken, accessTokenSecret, loginMethod, imageUrl, token}, this, changeQuickRedirect, false, 36065, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            try {
                // The third-party id is stored before the request is sent, so it is saved even if
                // the login request later fails.
                DataHelper.saveThirdCustId(this.mContext, openId);
                ThirdPartyLogin login = new ThirdPartyLogin(this.mContext, openId, platform);
                login.setShowToast(true);
                login.setThirdInfo(accessToken, accessTokenSecret, loginMethod, imageUrl);
                login.setAccessToken(token);
                // ThirdLoginCallback gets the request and every input, so it still has all of them
                // after the response arrives.
                login.asyncJsonRequest(new ThirdLoginCallback(this, login, platform, openId, accessToken, accessTokenSecret, loginMethod, imageUrl, token));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    void reportLogin(String value) {
        if (!PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 36066, new Class[]{String.class}, Void.TYPE).isSupported) {
            // Sends value with "0" as an upload request without loading indicator or toast; the
            // null callback means its outcome is not observed here.
            AvatarUploadRequest request = new AvatarUploadRequest(this.mContext, value, "0");
            request.setShowLoading(false);
            request.setShowToast(false);
            request.asyncUploadRequest(null);
        }
    }

    /**
     * 登录后跳转到指定页面，否则将结果返回给调用方
     */
    void handleLoginTransfer() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36067, new Class[0], Void.TYPE).isSupported) {
            // With the transfer flag set, the lower-cased action is dispatched, passing
            // fromPushMsg, and no result is set; otherwise the original intent is returned to the
            // caller as RESULT_OK.
            if (this.loginTransferFlag) {
                UrlDispatcher.getInstance().build(this.mContext, this.action).dispatch(this.fromPushMsg);
                return;
            }
            setResult(Activity.RESULT_OK, getIntent());
        }
    }

    private void loginWithAliPay() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36072, new Class[0], Void.TYPE).isSupported) {
            trackLoginMethod("alipay");
            // AlipayLogin is sent asynchronously and handed to AlipayAuthCallback together with
            // the request object so the callback can read it.
            AlipayLogin alipayLogin = new AlipayLogin(this.mContext, null, true);
            alipayLogin.asyncRequest(new AlipayAuthCallback(this, alipayLogin), false);
        }
    }

    private void loginWithQq() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36071, new Class[0], Void.TYPE).isSupported) {
            trackLoginMethod("qq");
            // A Tencent instance is created per click from the configured app id and given to the
            // listener before login starts, so the listener can use it when the result comes back;
            // scope "all" requests every permission.
            Tencent tencent = Tencent.createInstance(this.platformKeyInfo.tencentAppId, this.mContext);
            this.qqLoginListener.setTencent(tencent);
            tencent.login(this, "all", this.qqLoginListener);
        }
    }

    private void loginWithWeibo() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36070, new Class[0], Void.TYPE).isSupported) {
            trackLoginMethod("sina");
            AuthInfo authInfo = new AuthInfo(this.mContext, this.platformKeyInfo.sinaAppKey, this.platformKeyInfo.sinaRedirectUrl, this.platformKeyInfo.sinaScope);
            // The pending flag is set before authorize so that the activity result from the Weibo
            // client is routed to ssoHandler in onActivityResult.
            this.sinaAuthPending = true;
            // Kept in a field because onActivityResult must pass the result to this same handler.
            this.ssoHandler = new SsoHandler(this, authInfo);
            this.ssoHandler.authorize(this.sinaAuthListener);
        }
    }

    private void loginWithWx() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36069, new Class[0], Void.TYPE).isSupported) {
            trackLoginMethod("weixin");
            // The app is registered with WeChat on every click; scope snsapi_userinfo asks for the
            // user's profile. When sendReq returns false the request was not sent, and a toast
            // asks the user to install WeChat.
            IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), this.platformKeyInfo.weChatAppId, true);
            api.registerApp(this.platformKeyInfo.weChatAppId);
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "dangdang";
            if (!api.sendReq(req)) {
                ToastManager.getInstance(this.mContext).showToast("请安装微信");
            }
        }
    }

    private void trackLoginMethod(String tab) {
        if (!PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 36068, new Class[]{String.class}, Void.TYPE).isSupported) {
            // Builds the label by prefix, e.g. "qq" is logged as "tab=qq".
            AppLogger.logEvent(this.mContext, getPageID(), 6411, null, null, 0, "tab=" + tab);
        }
    }

    @Override
    public final void onUnionIdAuthResult(String openId, String appId, String platform, String loginMethod, String accessToken, String accessTokenSecret) {
        if (!PatchProxy.proxy(new Object[]{openId, appId, platform, loginMethod, accessToken, accessTokenSecret}, this, changeQuickRedirect, false, 36073, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            requestPlatformLogin(openId, appId, accessToken, platform, "", loginMethod, accessTokenSecret);
        }
    }

    @Override
    public final void onTokenAuthResult(String openId, String appId, String platform, String nickname, String imageUrl, String token) {
        if (!PatchProxy.proxy(new Object[]{openId, appId, platform, nickname, imageUrl, token}, this, changeQuickRedirect, false, 36074, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            loginWithPlatform(openId, platform, appId, nickname, token, imageUrl);
        }
    }

    @Override
    public final void onOpenIdAuthResult(String openId, String appId, String platform, String nickname, String imageUrl, String token) {
        if (!PatchProxy.proxy(new Object[]{openId, appId, platform, nickname, imageUrl, token}, this, changeQuickRedirect, false, 36075, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            // A WeChat result is remembered through setThirdLoginWxStatus before the platform
            // login request is built.
            if ("weixin".equals(platform)) {
                DataHelper.setThirdLoginWxStatus(this.mContext, true);
            }
            loginWithPlatform(openId, platform, appId, nickname, imageUrl, token);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 36076, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            super.onActivityResult(requestCode, resultCode, data);
            // Only RESULT_OK (-1) is handled. While a Weibo authorization is pending, the result
            // goes to SsoHandler whatever the request code, and the pending flag is cleared once a
            // handler has received it or when the result is not OK.
            if (resultCode == Activity.RESULT_OK) {
                if (this.sinaAuthPending) {
                    if (this.ssoHandler != null) {
                        this.ssoHandler.authorizeCallBack(requestCode, resultCode, data);
                        this.sinaAuthPending = false;
                    }
                } else if (requestCode == 100 && data != null) {
                    onLoginSuccess((LoginInfo) data.getSerializableExtra("login_info"));
                }
            } else {
                this.sinaAuthPending = false;
            }
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36077, new Class[0], Void.TYPE).isSupported) {
            // When the context is still alive, an IndexHolder with index 1 is posted so
            // subscribers can react to the login screen closing.
            if (this.mContext != null && StringUtils.isAlive(this.mContext)) {
                IndexHolder indexHolder = new IndexHolder();
                indexHolder.setIndex(1);
                EventBus.getDefault().post(indexHolder);
            }
            // Clears the singletons that initListeners pointed at this activity, so they do not
            // call back into a destroyed instance.
            LoginManager.reset();
            LoginResultDispatcher.reset();
            // The receiver is unregistered only when receiverRegistered says it was registered;
            // unregistering a receiver that was never registered throws IllegalArgumentException.
            if (this.receiverRegistered && this.bindPhoneReceiver != null) {
                unregisterReceiver(this.bindPhoneReceiver);
            }
            super.onDestroy();
        }
    }

    @Override
    public final boolean isAgreed() {
        return this.agreed;
    }

    @Override
    public final void onData(Map<String, String> slideParams) {
        // Null params are ignored. The current fragment's type decides the route: account login is
        // retried with the slide params and empty captcha, any other fragment restarts SMS step 1
        // with the mobile number stored under "mobile".
        if (!PatchProxy.proxy(new Object[]{slideParams}, this, changeQuickRedirect, false, 36078, new Class[]{Map.class}, Void.TYPE).isSupported && slideParams != null) {
            if (this.currentFragment2 instanceof AccountLoginFragment) {
                this.accountLoginRequest.extraParams = slideParams;
                loginWithAccount("", "");
                return;
            }
            requestPhoneLogin(slideParams.get("mobile"), "", "", slideParams);
        }
    }

    @Override
    public final void onLogin(String accountName, String accountPsw) {
        // Called from AccountLoginFragment; without agreement only a toast is shown and the stored
        // account and password stay as they were.
        if (!PatchProxy.proxy(new Object[]{accountName, accountPsw}, this, changeQuickRedirect, false, 36079, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            if (this.agreed) {
                this.account = accountName;
                this.password = accountPsw;
                loginWithAccount("", "");
                return;
            }
            showToast("请您勾选以表示同意《当当隐私政策》");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for monitoring before normal key handling, whose result is
        // returned unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Restart is bracketed by begin and end monitoring calls around the normal super call.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // The start and stop calls report the activity to the application state monitor before the
        // normal lifecycle runs.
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
