/*
 * Runs the account security page. loadData checks login, clears the one-shot flags in default
 * SharedPreferences and starts the backend requests. One chain fetches config, then pay-password
 * status, then the bound mobile and email, and then paints the rows. Separate requests fetch
 * real-name status, account-cancel status and WeChat or account binding. Callbacks store results
 * in fields, and updateSecurityViews sets dataLoaded, which onClick checks before routing to
 * password, phone, email, WeChat, real-name or cancel pages. onResume repeats the requests on
 * later resumes and applies results that other pages leave in preferences; most methods first ask
 * PatchProxy and return early when it reports isSupported.
 */
package com.dangdang.setting.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.request.PayPasswordStatusRequest;
import com.dangdang.request.UserBindInfoRequest;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.ReflectUtils;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.core.util.DataHelper;
import com.dangdang.core.utils.CommonDialog;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.core.log.AppLogger;
import com.dangdang.loginplug.c.LoginManager;
import com.dangdang.loginplug.utils.ThirdPartyConfig;
import com.dangdang.setting.request.UserIdentifyRequest;
import com.dangdang.setting.request.GetConfigRequest;
import com.dangdang.setting.request.CancelStatusRequest;
import com.dangdang.setting.request.AccountMergeRequest;
import com.dangdang.model.UserIdentifyInfo;
import com.dangdang.setting.R;
import com.dangdang.setting.activity.VerifiedActivity;
import com.dangdang.setting.activity.VerifiedStatusActivity;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.dangdang.verify.net.WeixinCustIdRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 安全中心
 */
@NBSInstrumented
public class SecurityCenterFragment extends AbstractFragment implements View.OnClickListener {

    /**
     * Passed with a per-method integer id to the PatchProxy.proxy calls below. When a call's
     * result reports isSupported, the method returns that result (or just returns) and its own
     * body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**  支付密码是否已经设置 */
    private boolean paymentPwdSet = false;
    /** 是否为经过验证的手机用户 */
    private boolean phoneVerified = false;
    /** 是否已经绑定帐号 */
    private boolean hasBinding = false;
    /** 第一次resume与后续resume不做相同处理 */
    private boolean firstResume = true;
    /** 确保所有的信息请求从后台发回，即通过请求回调初始化完的数据才脏数据更新视图 */
    private boolean dataLoaded = false;
    /**
     * Banner above the phone row; it stays GONE unless tipText is non-empty when
     * updateSecurityViews runs.
     */
    private TextView phoneVerifyTips;
    private String tipText;
    /**
     * Holds emailTips, not an address: extra text shown in red after the email status line. The
     * bound address itself is emailAddress.
     */
    private String email;
    /**
     * Bound mobile from UserBindInfoRequest, or the number left in prefs by the bind page. onClick
     * treats empty as no phone bound.
     */
    private String phone;
    private String emailAddress;
    /**
     * Assigned only in loadData and read in onResume, so loadData must have run before the first
     * onResume.
     */
    SharedPreferences prefs;
    /**
     * Defaults to 0. onClick treats 0 as not yet bound (start WeChat binding) and 1 as bound
     * (offer to unbind); other values make both WeChat rows do nothing.
     */
    int bindWxState;
    String pendingText;

    /**
     * Kept from the last successful identity response and read by onClick; while it is null,
     * clicks on verified_zone are ignored.
     */
    private UserIdentifyInfo identifyInfo;// 实名认证
    private RelativeLayout verifiedZone;
    private TextView verifiedContent;
    private TextView verifiedAction;

    /**
     * Hidden until a cancel-status request succeeds; the flag icon and status text inside it
     * change with applyStatus.
     */
    private View logoutLayout;
    private View logoutFlag;
    private TextView logoutStatus;

    private RelativeLayout bindWxZone;
    TextView bindWxModify;
    View bindAccountZone;
    TextView bindAccountContent;
    TextView bindAccountModify;
    boolean pendingFlag;
    /**
     * Set by clearPendingState and consumed once by the next onResume.
     */
    boolean needRefresh;

    /** 返回第一个非空字符串，都为空时返回空串 */
    private String firstNonEmpty(String first, String second) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{first, second}, this, changeQuickRedirect, false, 38205, new Class[]{String.class, String.class}, String.class);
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

    /** 用金额替换模板中的 &money& 并将金额标红 */
    private void setMoneyText(String money, String template, TextView view) {
        if (PatchProxy.proxy(new Object[]{money, template, view}, this, changeQuickRedirect, false, 38203, new Class[]{String.class, String.class, TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        // Example: template "Get &money& now" with money "5" gives "Get 5 now", and the red span
        // covers index 4 to 5. The span uses the first occurrence of money in the final text, so
        // an identical earlier run of characters in the template would be colored instead.
        String text = template.replace("&money&", money);
        Spannable spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.new_red)), text.indexOf(money), text.indexOf(money) + money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spannable);
    }

    /**
     * Static entry points that take the fragment explicitly, so code outside the instance can
     * reach private setMoneyText and firstNonEmpty and the needRefresh flag.
     */
    static void showAwardText(SecurityCenterFragment fragment, String money, String template, TextView view) {
        fragment.setMoneyText(money, template, view);
    }

    /**
     * Returns mobile when it is non-empty, otherwise email, otherwise "".
     */
    static String resolveMainAccount(SecurityCenterFragment fragment, String mobile, String email) {
        return fragment.firstNonEmpty(mobile, email);
    }

    /** Leaving for the account-cancel page: the cancel status is asked again on the next resume. */
    static void clearPendingState(SecurityCenterFragment fragment) {
        fragment.needRefresh = true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_security_center;
    }

    @Override
    public final void initViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 38197, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Seven zones register this fragment as their click listener, and onClick tells them apart
        // by view id. The logout row gets its own listener later in onLogoutStatusLoaded.
        phoneVerifyTips = (TextView) findView(R.id.phone_verify_integration_tips);
        ((RelativeLayout) findView(R.id.pay_pwd_zone)).setOnClickListener(this);
        ((RelativeLayout) findView(R.id.login_pwd_zone)).setOnClickListener(this);
        ((RelativeLayout) findView(R.id.phone_verify_zone)).setOnClickListener(this);
        ((RelativeLayout) findView(R.id.email_zone)).setOnClickListener(this);
        bindWxZone = (RelativeLayout) findView(R.id.bind_wx_zone);
        bindWxModify = (TextView) findView(R.id.bind_wx_tv_modify);
        bindWxZone.setOnClickListener(this);
        bindAccountZone = findView(R.id.bind_account_zone);
        bindAccountModify = (TextView) findView(R.id.bind_account_tv_modify);
        bindAccountContent = (TextView) findView(R.id.bind_account_content);
        bindAccountZone.setOnClickListener(this);
        verifiedZone = (RelativeLayout) findView(R.id.verified_zone);
        verifiedContent = (TextView) findView(R.id.verified_content_tv);
        verifiedAction = (TextView) findView(R.id.verified_tv);
        verifiedZone.setOnClickListener(this);
        logoutLayout = findView(R.id.rl_logout_layout);
        logoutFlag = findView(R.id.iv_logout_flag);
        logoutStatus = (TextView) findView(R.id.tv_logout_status);
    }

    @Override
    public final void bindListeners() {
    }

    @Override
    public final void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38198, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Title and page id are set before any request or login redirect.
        activity.setTitleInfo(getString(R.string.security_center));
        activity.setPageId(1719);
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // commit writes synchronously. Emptying both one-shot keys here means onResume only reacts
        // to values written after this page was opened.
        prefs.edit().putString("BINDING_PHONE_SUCCESS", "").commit();
        prefs.edit().putBoolean("SET_PAYPWD_SUCCESS", false).commit();
        // Reset so that the first onResume after loadData does not repeat requestSecurityInfo.
        firstResume = true;
        // Logged-out users are sent to login and nothing is requested. dataLoaded stays false, so
        // clicks cannot act on default field values.
        if (!DataHelper.isUserLoggedIn(activity)) {
            // 跳转到登录页面
            UrlDispatcher.getInstance().resolveAction(activity, "login://").dispatchToAnnotatedMethod();
        } else {
            requestSecurityInfo();
            requestLogoutStatus();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38199, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Only later resumes run this block, such as on return from a child page. A logged-out
        // user closes the page, and otherwise the whole security chain runs again; cancel status
        // is re-asked only through needRefresh below.
        if(!firstResume){
            if (!DataHelper.isUserLoggedIn(mContext)) {
                activity.finish();  //退出登陆时销毁当前页
            } else {
                requestSecurityInfo();
            }
        }
        // 是否是三方登录用户
        refreshBindStatus();
        // Before this, refreshBindStatus runs on every resume, the first one included. needRefresh
        // is cleared before the request, so one resume triggers at most one cancel-status request.
        if(needRefresh){
            needRefresh = false;
            requestLogoutStatus();
        }
        // Cleared only after the checks above, so the firstResume test runs once per loadData.
        firstResume = false;
        // 是否绑定了手机号码
        if (!"".equals(prefs.getString("BINDING_PHONE_SUCCESS", ""))) {
            // A number left by the bind page marks the account as bound and shows it masked at
            // once, without waiting for the request chain. The key is then emptied so it applies
            // only once; a later updateSecurityViews may overwrite phone again.
            hasBinding = true;
            phone = prefs.getString("BINDING_PHONE_SUCCESS", "");
            ((TextView) findView(R.id.phone_verify_tv2)).setText(getString(R.string.security_center_phone_verify_tip) + maskPhone(phone));
            // 修改按钮
            findView(R.id.phone_verify_tv_modify).setVisibility(View.VISIBLE);
            prefs.edit().putString("BINDING_PHONE_SUCCESS", "").commit();
        }

        // 是否设置了支付密码
        if (prefs.getBoolean("SET_PAYPWD_SUCCESS", false)) {
            // Same one-shot pattern: a true flag marks the payment password as set, and the flag
            // is reset to false after use.
            paymentPwdSet = true;
            ((TextView) findView(R.id.pay_pwd_tv2)).setText(getString(R.string.security_center_paymentpwd_tip));
            // 修改按钮
            findView(R.id.payment_tv_modify).setVisibility(View.VISIBLE);
            prefs.edit().putBoolean("SET_PAYPWD_SUCCESS", false).commit();
        }
    }

    final void refreshBindStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38204, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The two checks are independent, so a resume may send both binding requests, one or none.
        // Each callback receives its own AccountMergeRequest to read the response from.
        if (DataHelper.isThirdLoginWxStatus(mContext)) {
            bindWxZone.setVisibility(View.VISIBLE);
            AccountMergeRequest bindRequest = new AccountMergeRequest(mContext);
            bindRequest.asyncJsonRequest(new WeChatBindStatusCallback(this, bindRequest));
        }

        if (!DataHelper.isThirdLoggedIn(mContext)) {
            AccountMergeRequest bindRequest = new AccountMergeRequest(mContext);
            bindRequest.asyncJsonRequest(new BindAccountStatusCallback(this, bindRequest));
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38202, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Called before super.onDestroy on every destroy, whether or not launchWeChatAuth
        // registered a listener.
        LoginManager.reset();
        super.onDestroy();
    }


    private void requestSecurityInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38206, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Starts two independent asynchronous paths: a chain that begins here and ends in
        // updateSecurityViews, and the identity request below. Their callbacks may arrive in
        // either order.
        GetConfigRequest getConfigRequest = new GetConfigRequest(activity);
        getConfigRequest.setShowToast(false);
        getConfigRequest.asyncRequest(() -> onPhoneStatusLoaded(getConfigRequest), false);

        UserIdentifyRequest identifyRequest = new UserIdentifyRequest(activity);
        identifyRequest.setShowLoading(false);
        identifyRequest.setShowToast(false);
        identifyRequest.asyncJsonRequest(() -> onVerifiedLoaded(identifyRequest));
    }

    private void onPhoneStatusLoaded(GetConfigRequest getConfigRequest) {
        if (PatchProxy.proxy(new Object[]{getConfigRequest}, this, changeQuickRedirect, false, 38215, new Class[]{GetConfigRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the exact string "1" counts; null or any other value gives false.
        phoneVerified = "1".equals(getConfigRequest.getVerifyByPayPassword()); // 是否经过验证的手机用户

        // 获取支付密码项的状态
        PayPasswordStatusRequest payStatusRequest = new PayPasswordStatusRequest(activity);
        // Pay-password status is requested only after config returns, so phoneVerified is always
        // set before paymentPwdSet in this chain.
        payStatusRequest.asyncRequest(() -> onPayStatusLoaded(payStatusRequest), false);
    }

    private void onPayStatusLoaded(PayPasswordStatusRequest payStatusRequest) {
        if (PatchProxy.proxy(new Object[]{payStatusRequest}, this, changeQuickRedirect, false, 38216, new Class[]{PayPasswordStatusRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same rule: only "1" means a payment password exists.
        paymentPwdSet = "1".equals(payStatusRequest.getPayPwdStatus());
        // 获取绑定手机号和邮箱
        UserBindInfoRequest userInfoRequest = new UserBindInfoRequest(activity);
        userInfoRequest.queryType = "1";
        userInfoRequest.asyncRequest(() -> onUserInfoLoaded(userInfoRequest), false);
    }

    private void onUserInfoLoaded(UserBindInfoRequest userInfoRequest) {
        if (PatchProxy.proxy(new Object[]{userInfoRequest}, this, changeQuickRedirect, false, 38217, new Class[]{UserBindInfoRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        tipText = userInfoRequest.bindTips;  //手机邮箱绑定提示
        email = userInfoRequest.emailTips;
        phone = userInfoRequest.getMobile();  //绑定的手机
        emailAddress = userInfoRequest.getEmail();  //绑定的邮箱
        // 是否绑定账号
        hasBinding = hasBinding(userInfoRequest);
        // All fields are set before posting. updateSecurityViews then runs on the UI thread
        // through View.post and is the only place dataLoaded becomes true, so onClick ignores
        // clicks until the whole chain has finished.
        rootView.post(this::updateSecurityViews);
    }

    /** 手机、邮箱、绑定列表有任一不为空即视为已绑定 */
    private boolean hasBinding(UserBindInfoRequest userInfoRequest) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userInfoRequest}, this, changeQuickRedirect, false, 38208, new Class[]{UserBindInfoRequest.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (userInfoRequest == null
                || (userInfoRequest.getMobile() == null || "".equals(userInfoRequest.getMobile()))
                && (userInfoRequest.getEmail() == null || "".equals(userInfoRequest.getEmail()))
                && (userInfoRequest.getBindAccounts() == null || userInfoRequest.getBindAccounts().size() <= 0)) {
            return false;
        }
        return true;
    }

    private void updateSecurityViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38218, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 隐藏显示提示信息
        phoneVerifyTips.setVisibility(View.GONE);
        // 提示语不为空时，显示出来
        if (!StringUtils.isEmpty(tipText)) {
            // Because the banner is first set to GONE, a tip from an earlier run disappears when
            // the new tipText is empty.
            phoneVerifyTips.setVisibility(View.VISIBLE);
            phoneVerifyTips.setText(tipText);
        }

        // 更新绑定手机号
        if (phone != null && !TextUtils.isEmpty(phone)) {
            ((TextView) findView(R.id.phone_verify_tv2)).setText("您已经绑定手机号,可以在此修改");
            // 修改按钮
            findView(R.id.phone_verify_tv_modify).setVisibility(View.VISIBLE);
            // 手机号码不为空时，隐藏中间四位
            if (!StringUtils.isEmpty(phone)) {
                ((TextView) findView(R.id.phone_verify_tv_modify)).setText(maskPhone(phone));
            }
        } else {
            ((TextView) findView(R.id.phone_verify_tv2)).setText("您尚未绑定手机");
        }
        // 更新邮箱信息
        if (!StringUtils.isEmpty(emailAddress)) {
            // Bound email: the status line and, when email text is present, a red suffix; the
            // modify button shows the shortened address.
            if (StringUtils.isEmpty(email)) {
                ((TextView) findView(R.id.email_content)).setText("您已经绑定邮箱");
            } else {
                // Example: email "x证奖y" gives "您已经绑定邮箱, x\n证奖y", with the newline before the first
                // "证奖". The prefix never contains that pair, so the span start at prefix length 9
                // still marks exactly the appended text. The span end uses the lengthened string,
                // so the newline is covered.
                String str = "您已经绑定邮箱, " + email;
                int index = str.indexOf("证奖");
                StringBuilder sb = new StringBuilder(str);
                if (index != -1)
                    sb.insert(index, "\n");
                SpannableStringBuilder style = new SpannableStringBuilder(sb.toString());
                style.setSpan(new ForegroundColorSpan(Color.RED), "您已经绑定邮箱, ".length(), sb.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                ((TextView) findView(R.id.email_content)).setText(style);
            }
            // 修改按钮
            ((TextView) findView(R.id.email_tv_modify)).setText(noticeStyle(emailAddress));
            findView(R.id.email_tv_modify).setVisibility(View.VISIBLE);
            // INVISIBLE, not GONE, so the arrow icon keeps its layout space.
            findView(R.id.email_iv).setVisibility(View.INVISIBLE);
        } else {
            // Unbound email: a plain status line, or the same red suffix without a line break.
            if (StringUtils.isEmpty(email)) {
                ((TextView) findView(R.id.email_content)).setText("您尚未绑定邮箱");
            } else {
                String str = "您尚未绑定邮箱, " + email;
                SpannableStringBuilder style = new SpannableStringBuilder(str);
                style.setSpan(new ForegroundColorSpan(Color.RED), "您尚未绑定邮箱, ".length(), str.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                ((TextView) findView(R.id.email_content)).setText(style);
            }
        }
        // Only a true flag changes the row, so a false result never resets text already shown by
        // onResume.
        if (paymentPwdSet) {
            ((TextView) findView(R.id.pay_pwd_tv2)).setText(getString(R.string.security_center_paymentpwd_tip));
            // 修改按钮
            findView(R.id.payment_tv_modify).setVisibility(View.VISIBLE);
        }
        // From here onClick acts on clicks. It is reset only when a click finds the user logged
        // out.
        dataLoaded = true;
    }

    /** 邮箱用户名超过两位时，只保留前三位（较长时另加末两位）与域名 */
    private String noticeStyle(String emailAddress) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{emailAddress}, this, changeQuickRedirect, false, 38200, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (!TextUtils.isEmpty(emailAddress) && emailAddress.contains("@")) {
            String name = emailAddress.substring(0, emailAddress.indexOf("@"));
            if (name.length() > 2) {
                if (name.length() <= 5) {
                    return getString(R.string.dd_format_bind_email, name.substring(0, 3), emailAddress.substring(name.length()));
                }
                return getString(R.string.dd_format_bind_email, name.substring(0, 3), emailAddress.substring(name.length() - 2));
            }
        }
        return emailAddress;
    }

    private void onVerifiedLoaded(UserIdentifyRequest identifyRequest) {
        if (PatchProxy.proxy(new Object[]{identifyRequest}, this, changeQuickRedirect, false, 38214, new Class[]{UserIdentifyRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fields and the row change only when checkResponse passes. On failure the old
        // identifyInfo and row stay, and the row stays hidden until the first success.
        if (identifyRequest.checkResponse()) {
            identifyInfo = identifyRequest.getIdentifyInfo();
            setVerifiedStatus(identifyInfo);
        }
    }

    private void setVerifiedStatus(UserIdentifyInfo info) {
        // A null info returns early, so the row becomes visible only for a non-null result.
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 38207, new Class[]{UserIdentifyInfo.class}, Void.TYPE).isSupported || info == null) {
            return;
        }
        verifiedContent.setText(info.message);
        int status = info.isIdentify;
        // Labels mirror onClick: statuses 2, 4 and 5 get one label and 1 and 3 the other. Any
        // other status keeps the previous label, but the row is still shown.
        if (status == 2 || status == 4 || status == 5) {
            verifiedAction.setText("认证");
        } else if (status == 1 || status == 3) {
            verifiedAction.setText("查看");
        }
        verifiedZone.setVisibility(View.VISIBLE);
    }

    private void requestLogoutStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38209, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Loading and toast are off so this background check stays silent.
        CancelStatusRequest cancelRequest = new CancelStatusRequest(mContext);
        cancelRequest.setShowLoading(false);
        cancelRequest.setShowToast(false);
        cancelRequest.asyncRequest(() -> onLogoutStatusLoaded(cancelRequest));
    }

    private void onLogoutStatusLoaded(CancelStatusRequest cancelRequest) {
        if (PatchProxy.proxy(new Object[]{cancelRequest}, this, changeQuickRedirect, false, 38213, new Class[]{CancelStatusRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        // A failed response leaves the row as it was, hidden if no earlier request succeeded.
        if (cancelRequest.success) {
            ViewUtils.setVisibility(logoutLayout, View.VISIBLE);

            // "1" shows the submitted state in grey, hides the flag and removes the click
            // listener, so the row no longer reacts. Any other value installs a new listener bound
            // to this response.
            if (cancelRequest.applyStatus.equals("1")) {
                ViewUtils.setVisibility(logoutFlag, View.GONE);
                logoutStatus.setText("注销申请已提交");
                logoutStatus.setTextColor(Color.parseColor("#999999"));

                logoutLayout.setOnClickListener(null);
            } else {
                ViewUtils.setVisibility(logoutFlag, View.VISIBLE);
                logoutStatus.setText("申请注销");
                logoutLayout.setOnClickListener(new SecurityUnbindClickListener(this, cancelRequest));
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every return path below must pair onClickEventExit with trackViewOnClick, which is why
        // each early exit repeats both calls.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38210, new Class[] {View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // dataLoaded is reset so that after logging in, clicks wait for fresh data instead of
        // using the old user's fields.
        if (!DataHelper.isUserLoggedIn(mContext)) {
            dataLoaded = false;
            UrlDispatcher.getInstance().resolveAction(mContext, "login://").dispatchToAnnotatedMethod();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Clicks before updateSecurityViews has run do nothing.
        if (!dataLoaded) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        Bundle bundle;
        int i = v.getId();
        if (i == R.id.pay_pwd_zone) {
            // 判断是不是三方登录过来的账号
            bundle = new Bundle();
            // Reads as hasBinding || (phoneVerified && paymentPwdSet). Accounts that fail it are
            // sent to the bind-phone page with MUST_BIND_PHONE -1.
            if (hasBinding || phoneVerified && paymentPwdSet) {
                // No phone: payment-password page with MODULE_WHICH 2 and MUST_BIND_PHONE -1.
                // IS_HAVE_PAYMENT is true only when both flags are true.
                if (TextUtils.isEmpty(phone)) {// 没有绑定手机号码
                    bundle.clear();
                    bundle.putBoolean("IS_HAVE_PAYMENT", paymentPwdSet && phoneVerified);
                    bundle.putInt("MODULE_WHICH", 2);
                    // 需要绑定手机
                    bundle.putInt("MUST_BIND_PHONE", -1);
                    UrlDispatcher.getInstance().resolveAction(mContext, "setpaymentpassword://").dispatchWithExtras(bundle);
                } else {// 绑定手机号码了
                    // 如果没有设置支付密码，则跳设置支付密码页面
                    String url = "";
                    // Bound phone without a payment password opens the set-password page.
                    if (!paymentPwdSet) {
                        url = "setpaymentpassword://";
                    } else {
                        try {
                            Intent intent = new Intent();
                            // The modify page is loaded by class name through ReflectUtils. Any
                            // exception is printed and swallowed, so the click opens no modify
                            // page.
                            intent.setClass(getActivity(), ReflectUtils.loadClass("com.dangdang.buy2.activities.ModifyPayPwdActivity"));
                            UrlRouter.startActivity(getActivity(), intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    UrlDispatcher.getInstance().resolveAction(mContext, url).dispatchToAnnotatedMethod();
                }
            } else {
                bundle.clear();
                bundle.putBoolean("isDirectBindgPhone", true);
                bundle.putInt("MUST_BIND_PHONE", -1);
                UrlDispatcher.getInstance().resolveAction(mContext, "bindphone://").dispatchWithExtras(bundle);
            }

        } else if (i == R.id.login_pwd_zone) {
            // 判断是不是三方登录过来的账号
            if (hasBinding || phoneVerified && paymentPwdSet) {
                if (TextUtils.isEmpty(phone)) {// 没有绑定手机号码
                    bundle = new Bundle();
                    bundle.putBoolean("IS_HAVE_PAYMENT", paymentPwdSet && phoneVerified);
                    bundle.putInt("MODULE_WHICH", 2);
                    // 需要绑定手机
                    bundle.putInt("MUST_BIND_PHONE", 1);
                    UrlDispatcher.getInstance().resolveAction(mContext, "setpaymentpassword://").dispatchWithExtras(bundle);
                } else {// 绑定手机号码了
                    bundle = new Bundle();
                    bundle.putBoolean("IS_HAVE_PAYMENT", paymentPwdSet && phoneVerified);
                    bundle.putInt("MODULE_WHICH", 1);
                    UrlDispatcher.getInstance().resolveAction(mContext, "setpaymentpassword://").dispatchWithExtras(bundle);
                }
            } else {
                // Accounts that fail the check get a toast and no page.
                ToastManager.getInstance(mContext).showToast("您属于第三方登录用户，不能修改密码");
            }

        } else if (i == R.id.phone_verify_zone) {
            // Logged for every phone-row click that passes the login and dataLoaded checks, before
            // either branch.
            AppLogger.logEvent(mContext, getPageId(), 6989, "", "", 0, "");
            // 判断是不是三方登录过来的账号
            if (hasBinding || phoneVerified && paymentPwdSet) {
                bundle = new Bundle();
                bundle.putBoolean("IS_HAVE_PAYMENT", paymentPwdSet && phoneVerified);
                bundle.putInt("MODULE_WHICH", 2);
                UrlDispatcher.getInstance().resolveAction(mContext, "setpaymentpassword://").dispatchWithExtras(bundle);
            } else {
                bundle = new Bundle();
                bundle.putBoolean("isDirectBindgPhone", true);
                UrlDispatcher.getInstance().resolveAction(mContext, "bindphone://").dispatchWithExtras(bundle);
            }

        } else if (i == R.id.email_zone) {
            // 判断是不是三方登录过来的账号
            if (hasBinding || phoneVerified && paymentPwdSet) {
                // With the check passed, only an unbound email opens a page (MODULE_WHICH 3); a
                // bound email does nothing.
                if (TextUtils.isEmpty(emailAddress)) {// 尚未绑定邮箱
                    bundle = new Bundle();
                    bundle.putBoolean("IS_HAVE_PAYMENT", paymentPwdSet && phoneVerified);
                    bundle.putInt("MODULE_WHICH", 3);
                    UrlDispatcher.getInstance().resolveAction(mContext, "setpaymentpassword://").dispatchWithExtras(bundle);
                }
                // 已经绑定的邮箱用户不做处理
            } else {
                bundle = new Bundle();
                bundle.putBoolean("isDirectBindgPhone", true);
                bundle.putInt("MUST_BIND_PHONE", 3);
                UrlDispatcher.getInstance().resolveAction(mContext, "bindphone://").dispatchWithExtras(bundle);
            }

        } else if (i == R.id.bind_wx_zone) {
            // Only state 0 sends the request. WxBindLauncher gets the request so it can read the
            // response.
            if (bindWxState == 0) {
                WeixinCustIdRequest wxBindRequest = new WeixinCustIdRequest(mContext);
                wxBindRequest.uid = DataHelper.getThirdCustId(mContext);
                wxBindRequest.setShowToast(false);
                wxBindRequest.asyncJsonRequest(new WxBindLauncher(this, wxBindRequest));
            }

        } else if (i == R.id.verified_zone) {
            // Its own PatchProxy guard; with no successful identity response, identifyInfo is null
            // and the click is ignored.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38211, new Class[0], Void.TYPE).isSupported
                    && identifyInfo != null) {
                Intent intent;
                int status = identifyInfo.isIdentify;
                // 1 or 3 opens the status page and 2 or 4 the verification page, each with the
                // status as extra. 5 only shows a toast, and any other status does nothing.
                switch (status) {
                    case 1:
                    case 3:
                        intent = new Intent(activity, VerifiedStatusActivity.class);
                        intent.putExtra("identify_status", status);
                        startActivity(intent);
                        break;
                    case 2:
                    case 4:
                        intent = new Intent(activity, VerifiedActivity.class);
                        intent.putExtra("identify_status", status);
                        startActivity(intent);
                        break;
                    case 5:
                        ToastManager.getInstance(activity).showToast("您还未完成手机号绑定，请先在本页面内完成手机号绑定再进行实名认证");
                        break;
                    default:
                        break;
                }
            }

        } else if (i == R.id.bind_account_zone) {
            AppLogger.logEvent(mContext, getPageId(), 6990, "", "", 0, "");
            // 0 starts WeChat authorization; 1 shows a confirmation dialog kept in unbindDialog,
            // whose listeners both receive this fragment.
            switch (bindWxState) {
                case 0:
                    launchWeChatAuth();
                    break;
                case 1:
                    unbindDialog = new CommonDialog.CommonDialogBuilder(mContext)
                            .setMessage("确定解除绑定？")
                            .setNegativeButton("取消", new DismissClickListener(this))
                            .setPositiveButton("确定", new RequestClickListener(this))
                            .show();
                    break;
                default:
                    break;
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /** 发起微信授权以绑定账号 */
    private void launchWeChatAuth() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38201, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The listener is registered on LoginManager before the request is sent.
        LoginManager.getInstance().setListener(new SecurityCenterLoginListener(this));
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, ThirdPartyConfig.wxAppId, true);
        wxApi.registerApp(ThirdPartyConfig.wxAppId);
        SendAuth.Req req = new SendAuth.Req();
        // Scope and state are fixed strings sent with every authorization request.
        req.scope = "snsapi_userinfo";
        req.state = "dangdang";
        // sendReq returns false when the request could not be sent, and a toast asks the user to
        // install WeChat.
        if (!wxApi.sendReq(req)) {
            ToastManager.getInstance(mContext).showToast("请安装微信");
        }
    }

    private String maskPhone(String phone) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{phone}, this, changeQuickRedirect, false, 38212, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            return getString(R.string.dd_format_phone_security_center, phone.substring(0, 3), phone.substring(7, phone.length()));
        }
        return phone;
    }

    /**
     * Holds the last unbind confirmation dialog built in onClick.
     */
    CommonDialog unbindDialog;
    CommonDialog tipDialog;

}
