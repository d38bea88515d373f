package com.dangdang.buy2.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.loginplug.login.LoginConfig;
import com.dangdang.loginplug.thirdlogin.LoginManager2;
import com.dangdang.model.UserIdentifyInfo;
import com.dangdang.request.AccountMergeRequest;
import com.dangdang.request.CancelStatusRequest;
import com.dangdang.request.ConfigRequest;
import com.dangdang.request.TipsInfo;
import com.dangdang.request.UserIdentifyRequest;
import com.dangdang.utils.PageNavigator;
import com.dangdang.verify.request.WeixinCustIdRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 安全中心页面
 * 里面包含支付密码、登录密码、手机验证（绑定号码、登录手机）、Email（电商Email）、绑定成功微信等信息
 */
@NBSInstrumented
public class SecurityCenter extends NormalActivity implements View.OnClickListener {

    /**
     * Patch hook that every PatchProxy.proxy call in this class passes in; each call site also
     * passes its own integer id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Together with the combined paymentSet && hasPaymentPwd check, this flag gates the payment,
     * login, phone and email rows; onResume sets it once a bound phone is reported.
     */
    boolean phoneBound = false; // 绑定的手机号
    boolean emailBound; // 绑定的电商邮箱

    // 是否设置了支付密码
    boolean paymentSet = false;

    // 第一次Resume
    private boolean firstResume = true;

    /**
     * Row containers looked up in initView; each one is wired to this activity's onClick.
     */
    private RelativeLayout payPwdZone, loginPwdZone, phoneVerifyZone, emailZone;//绑定手机，其余的信息需要在绑定手机后才能设置
    private RelativeLayout bindWxZone;
    /**
     * Default SharedPreferences, used as a handoff channel for the BINDING_PHONE_SUCCESS and
     * SET_PAYPWD_SUCCESS keys; it is assigned in onCreate before the first onResume reads it.
     */
    SharedPreferences preferences;

    String userMobile; // 用户绑定的手机号
    String boundPhone, boundEmail; // 绑定的手机号、电商邮箱
    String userName;
    boolean hasPaymentPwd = false; // 是否有支付密码

    String userEmail; // 用户电商邮箱

    TextView phoneVerifyTipsText; // 手机验证的提示
    CommonDialog dialog;
    /**
     * onClick compares this only with 0 and 1, so any other value makes the WeChat and third-party
     * rows do nothing.
     */
    int bindStatus; // 第三方账号绑定状态，0 未绑定，1 已绑定

    TextView bindWxModifyText; // 绑定微信账号中的"查看修改"

    View bindAccountZone; // 绑定第三方账号模块容器
    TextView bindAccountModifyText; // 绑定第三方账号模块中的"绑定新账号"
    TextView bindAccountContent; // 绑定第三方账号模块中的标题

    // 实名验证ui（模块）
    RelativeLayout verifiedZone;
    TextView verifiedContentText; // 实名验证内容
    TextView verifiedText; // 实名认证标题
    /**
     * Only its isIdentify code is read on tap: 1 and 3 open the status page, 2 and 4 open the
     * verify page, 5 shows a toast, and anything else is ignored.
     */
    UserIdentifyInfo identifyInfo; // 实名认证信息


    CommonDialog unbindDialog; // 取消绑定dialog

    /**
     * When true, the next onResume reloads the cancel status once and resets this flag to false.
     */
    boolean needCancelRefresh;

    /**
     * While false, onClick ignores every row tap, so rows cannot act on half-loaded state; a tap
     * from a logged-out user also resets it to false.
     */
    boolean dataLoaded = false;

    // 账号合并状态
    View logoutLayout; // 账号合并整体布局
    View logoutFlag; // 账号合并标识图片
    TextView logoutStatusText; // 账号合并状态文本

    @Override
    public void setTitleOperate(TitleOperateSide position) {

    }

    // 返回第一个非空的字符串，都为空时返回空串
    String firstNonEmpty(String first, String second) {
        // The checks run in order, so a non-empty first argument wins even when the second is also
        // non-empty; for example ("", "abc") returns "abc" and (null, null) returns "".
        PatchProxyResult result = PatchProxy.proxy(new Object[]{first, second}, this, changeQuickRedirect, false, 5248,
                new Class[]{String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (!StringUtils.isEmpty(first)) {
            return first;
        }
        if (!StringUtils.isEmpty(second)) {
            return second;
        }
        return "";
    }

    // 将模板中的 &money& 替换为金额，并将金额标红显示
    void setMoneyText(String money, String template, TextView view) {
        if (PatchProxy.proxy(new Object[]{money, template, view}, this, changeQuickRedirect, false, 5246,
                new Class[]{String.class, String.class, TextView.class}, void.class).isSupported) {
            return;
        }
        // Only the placeholder text changes; for example money "5" with template "返&money&元" gives
        // "返5元".
        String text = template.replace("&money&", money);
        Spannable spannable = new SpannableString(text);
        // The red span covers the first occurrence of money in the whole text, which can sit
        // before the placeholder. In "满50返&money&" with money "5", it colours the 5 of 50. For
        // "返5元" the span runs from index 1 to 2.
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.new_red)), text.indexOf(money),
                text.indexOf(money) + money.length(), 33);
        view.setText(spannable);
    }

    // 提示信息中是否有可显示的内容
    boolean hasTips(TipsInfo info) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 5251,
                new Class[]{TipsInfo.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (info != null) {
            // Any one non-empty part is enough. A null info, or one whose title and content are
            // null or empty and whose item list is null or empty, gives false.
            if (info.getTitle() != null && !"".equals(info.getTitle())) {
                return true;
            }
            if (info.getContent() != null && !"".equals(info.getContent())) {
                return true;
            }
            if (info.getItems() != null && info.getItems().size() > 0) {
                return true;
            }
        }
        return false;
    }

    // 显示实名认证信息
    void showIdentifyInfo(UserIdentifyInfo info) {
        // A null info returns early, so the zone keeps whatever visibility it had; a non-null info
        // always makes it visible.
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 5250,
                new Class[]{UserIdentifyInfo.class}, void.class).isSupported || info == null) {
            return;
        }
        verifiedContentText.setText(info.message);
        int isIdentify = info.isIdentify;
        // Codes 2, 4 and 5 label the row 认证, and 1 and 3 label it 查看. These groups match the
        // onClick branches that open the verify page, toast or open the status page. Any other
        // code leaves the label text unchanged.
        if (isIdentify != 2 && isIdentify != 4 && isIdentify != 5) {
            if (isIdentify == 1 || isIdentify == 3) {
                verifiedText.setText("查看");
            }
        } else {
            verifiedText.setText("认证");
        }
        verifiedZone.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int arg0, int arg1, Intent arg2) {
        if (PatchProxy.proxy(new Object[]{arg0, arg1, arg2}, this, changeQuickRedirect, false, 5244,
                new Class[]{int.class, int.class, Intent.class}, void.class).isSupported) {
            return;
        }
        super.onActivityResult(arg0, arg1, arg2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the patch check, so both exit paths call activityCreateEndIns to
        // close it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5245,
                new Class[]{Bundle.class}, void.class).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.dd_security_center);
        this.setTitleInfo(this.getString(R.string.security_center));
        this.setPageId(1719);

        initView();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Both handoff keys are reset at creation, so a value left by an earlier session is not
        // applied by the first onResume. commit() writes synchronously before the reads in
        // onResume.
        preferences.edit().putString("BINDING_PHONE_SUCCESS", "").commit();
        preferences.edit().putBoolean("SET_PAYPWD_SUCCESS", false).commit();
        // Marks the coming onResume as the first one, so it skips loadVerifyStatus because
        // onCreate has already started it below.
        firstResume = true;
        // A logged-out user is routed to login and no status request is sent; the page stays open,
        // and later clicks route to login again.
        if (!AppPreferences.isUserLoggedIn(mContext)) {
            UrlDispatcher.getInstance().route(mContext, "login://").start();
        } else {
            loadVerifyStatus();
            loadCancelStatus();
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5252, new Class[0], void.class).isSupported) {
            return;
        }

        // Every view used elsewhere in the class is looked up here, so this must run right after
        // setContentView and before any request or click can touch these fields.
        phoneVerifyTipsText = (TextView) findViewById(R.id.phone_verify_integration_tips);
        payPwdZone = (RelativeLayout) findViewById(R.id.pay_pwd_zone); // 支付密码
        payPwdZone.setOnClickListener(this);
        loginPwdZone = (RelativeLayout) findViewById(R.id.login_pwd_zone); // 登录密码
        loginPwdZone.setOnClickListener(this);
        phoneVerifyZone = (RelativeLayout) findViewById(R.id.phone_verify_zone); // 手机验证
        phoneVerifyZone.setOnClickListener(this);
        emailZone = (RelativeLayout) findViewById(R.id.email_zone); // 电商邮箱
        emailZone.setOnClickListener(this);
        // 绑定微信账号
        bindWxZone = (RelativeLayout) findViewById(R.id.bind_wx_zone);
        bindWxModifyText = (TextView) findViewById(R.id.bind_wx_tv_modify);
        bindWxZone.setOnClickListener(this);
        // 绑定第三方账号
        bindAccountZone = findViewById(R.id.bind_account_zone);
        bindAccountModifyText = (TextView) findViewById(R.id.bind_account_tv_modify);
        bindAccountContent = (TextView) findViewById(R.id.bind_account_content);
        bindAccountZone.setOnClickListener(this);
        // 实名认证
        verifiedZone = (RelativeLayout) findViewById(R.id.verified_zone);
        verifiedContentText = (TextView) findViewById(R.id.verified_content_tv);
        verifiedText = (TextView) findViewById(R.id.verified_tv);
        verifiedZone.setOnClickListener(this);

        // 账号合并
        logoutLayout = findViewById(R.id.rl_logout_layout);
        logoutFlag = findViewById(R.id.iv_logout_flag);
        logoutStatusText = (TextView) findViewById(R.id.tv_logout_status);
    }

    // 查看第三方账号绑定状态
    final void loadBindStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5247, new Class[0], void.class).isSupported) {
            return;
        }
        // 微信的绑定信息
        if (AppPreferences.isThirdLoginWx(mContext)) {
            bindWxZone.setVisibility(View.VISIBLE);
            // The request is passed into its callback along with this activity.
            final AccountMergeRequest request = new AccountMergeRequest(mContext);
            request.asyncJsonRequest(new AccountBindStatusCallback(this, request));
        }

        // 非第三方账号登录，查看是否绑定微信
        if (!AppPreferences.isThirdLoggedIn(mContext)) {
            final AccountMergeRequest request = new AccountMergeRequest(mContext);
            request.asyncJsonRequest(new WechatBindStatusCallback(this, request));
        }

    }


    // 刷新安全中心状态
    private void loadVerifyStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5249, new Class[0], void.class).isSupported) {
            return;
        }
        ConfigRequest request = new ConfigRequest(this);
        // No toast on failure and, for the identity request, no loading indicator, so these
        // background refreshes stay silent each time onResume repeats them.
        request.setShowToast(false);
        request.asyncRequest(new EmailBindCheckCallback(this, request), false);

        // 查询实名认证信息
        UserIdentifyRequest identifyRequest = new UserIdentifyRequest(this);
        identifyRequest.setShowLoading(false);
        identifyRequest.setShowToast(false);
        // The two requests are sent one after the other without waiting, each with its own
        // callback.
        identifyRequest.asyncJsonRequest(new SecurityStatusCallback(this, identifyRequest));
    }

    /**
     * 格式化手机号， 中间四位 *
     *
     * @param phone 手机号
     */
    public final String formatPhone(String phone) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{phone}, this, changeQuickRedirect, false, 5253,
                new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Only an 11-character non-empty string is reformatted: for "13812345678", "138" and
        // "5678" go into the format resource. Null, empty or any other length comes back as given.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            return this.getString(R.string.dd_format_phone_security_center, phone.substring(0, 3),
                    phone.substring(7, phone.length()));
        }
        return phone;
    }

    // 获取账户的取消绑定状态
    private void loadCancelStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5254, new Class[0], void.class).isSupported) {
            return;
        }

        CancelStatusRequest cancelStatusRequest = new CancelStatusRequest(mContext);
        // Sent silently, like the verify-status requests; the callback receives both this activity
        // and the request.
        cancelStatusRequest.setShowLoading(false);
        cancelStatusRequest.setShowToast(false);
        cancelStatusRequest.asyncRequest(new CancelAccountCallback(this, cancelStatusRequest));
    }

    @Override
    public void onClick(View arg0) { // 所有的操作必须在绑定手机号之后
        // Every exit from this method calls onClickEventExit exactly once to balance this enter
        // call, including the early return in the third-party case.
        NBSActionInstrumentation.onClickEventEnter(arg0, this);
        if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 5255,
                new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // Login is checked before dataLoaded, so a logged-out tap always routes to login instead
        // of being silently ignored.
        if (!AppPreferences.isUserLoggedIn(mContext)) {
            dataLoaded = false;
            UrlDispatcher.getInstance().route(mContext, "login://").start();
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        if (!dataLoaded) {//数据未加载完成不能点
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        switch (arg0.getId()) {
            // 实名验证
            case R.id.verified_zone:
                // A separate patch hook guards this branch; it also does nothing while
                // identifyInfo is still null.
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5256, new Class[0], void.class).isSupported
                        && identifyInfo != null) {
                    switch (identifyInfo.isIdentify) {
                        case 2: // 显示验证页面
                        case 4:
                            Intent verifyIntent = new Intent(SecurityCenter.this, VerifiedActivity.class);
                            verifyIntent.putExtra("identify_status", identifyInfo.isIdentify);
                            startActivity(verifyIntent);
                            break;
                        case 1:
                        case 3:
                            Intent intent = new Intent(SecurityCenter.this, VerifiedStatusActivity.class);
                            intent.putExtra("identify_status", identifyInfo.isIdentify);
                            startActivity(intent);
                            break;
                        case 5: //还未完成手机号绑定
                            ToastManager.getInstance(SecurityCenter.this).showText("您还未完成手机号绑定，请先在本页面内完成手机号绑定再进行实名认证");
                            break;
                        default:
                            break;
                    }
                }
                break;

            // 绑定微信账号
            case R.id.bind_wx_zone:
                // 未绑定，跳转第三方登录
                if (bindStatus == 0) {
                    WeixinCustIdRequest request = new WeixinCustIdRequest(mContext);
                    request.uid = AppPreferences.getThirdCustId(mContext);
                    request.setShowToast(false);
                    request.asyncJsonRequest(new BindWeChatCallback(this, request));
                }

                break;

            case R.id.bind_account_zone: // 绑定第三方账号
                // 未绑定，测试第三方账号绑定，跳转
                DebugLog.logEventDetailed(mContext, getPageID(), 6990, "", "", 0, "");
                if (bindStatus == 0) {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5259, new Class[0], void.class).isSupported) {
                        // The result target is set on LoginManager2 before the WeChat request goes
                        // out; onDestroy clears that shared instance.
                        LoginManager2.getInstance().setTarget(new ThirdPartyLoginCallback(this));
                        final IWXAPI api = WXAPIFactory.createWXAPI(getApplicationContext(), LoginConfig.weChatAppId, true);
                        api.registerApp(LoginConfig.weChatAppId);
                        final SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "shopapp";
                        // sendReq returns false when the request cannot be handed to WeChat, and a
                        // toast then asks the user to install it.
                        if (!api.sendReq(req)) {
                            ToastManager.getInstance(mContext).showText("请安装微信");
                        }
                    }

                    // 已绑定，弹出提示框
                } else if (bindStatus == 1) {
                    // The labels are crossed against the builder roles: the positive slot shows 取消
                    // and only dismisses, while the negative slot shows 确定 and runs
                    // CancelRequestDialogListener. The dialog is kept in unbindDialog.
                    unbindDialog = new CommonDialog.CommonDialogBuilder(mContext).setTitle("确定解除绑定？")
                            .setPositiveButton("取消", new DismissDialogListener(this))
                            .setNegativeButton("确定", new CancelRequestDialogListener(this)).show2();
                }
                NBSActionInstrumentation.onClickEventExit();
                return;

            case R.id.phone_verify_zone: // 手机验证
                DebugLog.logEventDetailed(mContext, getPageID(), 6989, "", "", 0, "");
                // A bound phone, or a payment password that is both set and confirmed, opens
                // PayPwdActivity with MODULE_WHICH 2. Otherwise the user is sent straight to phone
                // binding.
                if (phoneBound || (paymentSet && hasPaymentPwd)) { // 绑定过手机号 或 已设置付款密码
                    Intent intent = new Intent(SecurityCenter.this, PayPwdActivity.class);
                    // IS_HAVE_PAYMENT is true only when both paymentSet and hasPaymentPwd are
                    // true; the same rule is used in every branch below.
                    intent.putExtra("IS_HAVE_PAYMENT", hasPaymentPwd && paymentSet ? true : false);
                    intent.putExtra("MODULE_WHICH", 2);
                    PageNavigator.startActivityWithSource(this, intent);

                } else {
                    Intent bindPhoneIntent = new Intent(SecurityCenter.this, BindingPhoneActivity.class);
                    bindPhoneIntent.putExtra("isDirectBindgPhone", true);
                    PageNavigator.startActivityWithSource(this, bindPhoneIntent);

                }

                break;
            case R.id.pay_pwd_zone: // 设置支付密码
                Intent payIntent = new Intent();
                if (phoneBound || (paymentSet && hasPaymentPwd)) { // 绑定过手机号 或 已设置付款密码
                    // When the gate passed without a bound phone, which is possible through the
                    // payment-password condition, the user is sent to PayPwdActivity with
                    // MUST_BIND_PHONE -1. Otherwise hasPaymentPwd chooses between modifying and
                    // setting the password.
                    if (TextUtils.isEmpty(boundPhone)) {
                        Intent intent = new Intent(SecurityCenter.this, PayPwdActivity.class);
                        intent.putExtra("IS_HAVE_PAYMENT", hasPaymentPwd && paymentSet ? true : false);
                        intent.putExtra("MODULE_WHICH", 2);
                        intent.putExtra("MUST_BIND_PHONE", -1);
                        PageNavigator.startActivityWithSource(this, intent);
                    } else {
                        if (hasPaymentPwd) {
                            // 修改支付密码：拿到原来的支付密码
                            payIntent.setClass(SecurityCenter.this, ModifyPayPwdActivity.class);
                        } else {
                            // 设置支付密码：验证phone和pwd
                            payIntent.setClass(SecurityCenter.this, PayPwdActivity.class);
                        }
                        PageNavigator.startActivityWithSource(this, payIntent);
                    }

                } else {
                    Intent bindPhoneIntent = new Intent(SecurityCenter.this, BindingPhoneActivity.class);
                    bindPhoneIntent.putExtra("isDirectBindgPhone", true);
                    bindPhoneIntent.putExtra("MUST_BIND_PHONE", -1);
                    PageNavigator.startActivityWithSource(this, bindPhoneIntent);
                }
                break;
            case R.id.login_pwd_zone: // 设置登录用密码
                // The same gate as the phone row. MUST_BIND_PHONE 1 marks a login-password flow
                // that still needs a phone, while a bound phone goes to MODULE_WHICH 1 directly.
                // Users who fail the gate see ThirdLoginTipsActivity instead.
                if (phoneBound || (paymentSet && hasPaymentPwd)) { // paymentSet判断是否设置支付密码
                    if (TextUtils.isEmpty(boundPhone)) {
                        Intent intent = new Intent(SecurityCenter.this, PayPwdActivity.class);
                        intent.putExtra("IS_HAVE_PAYMENT", hasPaymentPwd && paymentSet ? true : false);
                        intent.putExtra("MODULE_WHICH", 2);
                        intent.putExtra("MUST_BIND_PHONE", 1);
                        PageNavigator.startActivityWithSource(this, intent);

                    } else {
                        Intent intent = new Intent(SecurityCenter.this, PayPwdActivity.class);
                        intent.putExtra("IS_HAVE_PAYMENT", hasPaymentPwd && paymentSet ? true : false);
                        intent.putExtra("MODULE_WHICH", 1);
                        PageNavigator.startActivityWithSource(this, intent);
                    }

                } else {
                    Intent loginIntent = new Intent(SecurityCenter.this, ThirdLoginTipsActivity.class);
                    PageNavigator.startActivityWithSource(this, loginIntent);
                }
                break;
            case R.id.email_zone: // 设置电商邮箱
                if (phoneBound || (paymentSet && hasPaymentPwd)) { // paymentSet判断是否设置支付密码
                    // Only an unbound email opens PayPwdActivity with MODULE_WHICH 3; if an email
                    // is already bound, the tap does nothing. Failing the gate sends the user to
                    // phone binding with MUST_BIND_PHONE 3.
                    if (TextUtils.isEmpty(boundEmail)) {
                        Intent intent = new Intent(SecurityCenter.this, PayPwdActivity.class);
                        intent.putExtra("IS_HAVE_PAYMENT", hasPaymentPwd && paymentSet ? true : false);
                        intent.putExtra("MODULE_WHICH", 3);
                        PageNavigator.startActivityWithSource(this, intent);

                    }

                } else {
                    Intent bindPhoneIntent = new Intent(SecurityCenter.this, BindingPhoneActivity.class);
                    bindPhoneIntent.putExtra("isDirectBindgPhone", true);
                    bindPhoneIntent.putExtra("MUST_BIND_PHONE", 3);
                    PageNavigator.startActivityWithSource(this, bindPhoneIntent);

                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5257, new Class[0], void.class).isSupported) {
            NBSAppInstrumentation.activityResumeEndIns();
            return;
        }

        super.onResume();
        // Later resumes re-check login. A user who logged out meanwhile has the page finished, and
        // a logged-in user has the verification status reloaded, because it may have changed on
        // another screen.
        if (!firstResume) {
            if (!AppPreferences.isUserLoggedIn(mContext)) {
                finish();
            } else {
                loadVerifyStatus();
            }
        }

        // Runs on every resume, including the first one, because onCreate does not load bind
        // status itself.
        loadBindStatus(); // 更新第三方账号绑定状态
        if (needCancelRefresh) {
            needCancelRefresh = false;
            loadCancelStatus();
        }
        // Cleared only after the checks above, so the skip applies to the first resume alone.
        firstResume = false; // 第一次Resume已结束

        // A non-empty value is treated as the newly bound phone number. The row shows it masked
        // through formatPhone, the modify label is revealed, and the key is reset to empty so the
        // result is applied once.
        if (!"".equals(preferences.getString("BINDING_PHONE_SUCCESS", ""))) {
            phoneBound = true;
            boundPhone = preferences.getString("BINDING_PHONE_SUCCESS", "");
            TextView phoneVerifyText = (TextView) findViewById(R.id.phone_verify_tv2);
            phoneVerifyText.setText(getString(R.string.security_center_phone_verify_tip) + formatPhone(boundPhone));
            findViewById(R.id.phone_verify_tv_modify).setVisibility(View.VISIBLE);
            preferences.edit().putString("BINDING_PHONE_SUCCESS", "").commit();
        }

        // The same one-shot handoff for the payment password: hasPaymentPwd becomes true, the row
        // text and modify label update, and the flag is written back to false.
        if (preferences.getBoolean("SET_PAYPWD_SUCCESS", false)) {
            hasPaymentPwd = true;
            TextView paymentText = (TextView) findViewById(R.id.pay_pwd_tv2);
            paymentText.setText(getString(R.string.security_center_paymentpwd_tip));
            findViewById(R.id.payment_tv_modify).setVisibility(View.VISIBLE);
            preferences.edit().putBoolean("SET_PAYPWD_SUCCESS", false).commit();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5260, new Class[0], void.class).isSupported) {
            return;
        }

        // The shared instance is cleared before the base teardown; onClick registers this
        // activity's ThirdPartyLoginCallback on it.
        LoginManager2.clearInstance();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for monitoring, then leaves all handling to the base class.
        NBSActionInstrumentation.onKeyDownAction(keyCode ,this.getClass().getName() );
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // State monitoring is notified before and after the base call; onStop below reports the
        // matching stop before its own base call.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
