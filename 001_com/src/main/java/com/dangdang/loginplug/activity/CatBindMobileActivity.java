/*
 * Runs the screen where a user signed in through a third-party account enters a mobile number and
 * an SMS code to bind them, then hands a LoginInfo back to the caller as the activity result. The
 * third-party identity arrives as intent extras in onCreate and is kept in fields. It is then
 * passed on unchanged to the bind request, the merge-account screen and the fallback login
 * request. Requesting a code goes through MobileCheckRequest, which may demand a rotate-image or
 * slide check first; those checks come back through verify or onData, which resend the request,
 * and each success ends in startCountdown. Every path that returns RESULT_OK goes through
 * finishWithLoginInfo once loginInfo is set. Each method first asks PatchProxy whether a redirect
 * in quickRedirect takes the call; when it reports isSupported, the method returns early without
 * running its own body.
 */
package com.dangdang.loginplug.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.verify.ForkVerifyFragment;
import com.dangdang.buy2.verify.callback.DataCallback;
import com.dangdang.buy2.widget.ClearEditText;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.KeyboardUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.loginplug.R;
import com.dangdang.loginplug.model.LoginInfo;
import com.dangdang.loginplug.request.AccountBindMobileRequest;
import com.dangdang.loginplug.request.AccountLoginRequest;
import com.dangdang.loginplug.request.MobileCheckRequest;
import com.dangdang.loginplug.request.PicCheckSendSmsRequest;
import com.dangdang.business.util.StatusBarUtils2;
import com.dangdang.utils.dialog.PopupDialog;
import com.dangdang.verify.callback.PairValidator;
import com.dangdang.verify.fragment.CatRotateImageDialogFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 绑定手机号
 */
@NBSInstrumented
public class CatBindMobileActivity extends NormalActivity implements
        View.OnClickListener,
        DataCallback,
        PairValidator {

    /**
     * Seconds left before the code button is enabled again; startCountdown sets it to 120 and
     * startCounting lowers it by one per tick.
     */
    private int countdownSeconds;
    /**
     * Created on the first countdown and reused afterwards; onDestroy removes its queued messages
     * and sets it to null.
     */
    private CatBindMobileActivity.CountdownHandler countdownHandler;
    private TextView getCodeView;
    private ClearEditText codeEditText;
    ClearEditText mobileEditText;
    TextView completeView;
    /**
     * These identity fields are assigned only in parseIntent and are passed as they are to
     * AccountBindMobileRequest, CatMergeAccountActivity and AccountLoginRequest.
     */
    private String thirdId;
    private String thirdOpenId;
    private String thirdName;
    private String thirdNickName;
    private String thirdGender;
    private String thirdAvatar;
    private String accessToken;
    /**
     * Set by the bind, merge or login replies; finishWithLoginInfo does nothing while this is
     * null.
     */
    private LoginInfo loginInfo;

    /**
     * Shared by every PatchProxy.proxy call in the class; when a call reports isSupported, the
     * method returns the proxy's result instead of running its own code.
     */
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the PatchProxy check, so the early-return branch also closes it
        // with activityCreateEndIns.
        NBSTraceEngine.startTracing(this.getClass().getName());
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 35924, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        super.onCreate(savedInstanceState);
        setPageId(2402);
        setContentView(R.layout.cat_bind_phone_layout);
        StatusBarUtils2.setStatusBarTransparent(this, true);
        // parseIntent runs before findViews; with a null intent it calls finish(), but onCreate
        // still goes on to bind the views.
        parseIntent();
        findViews();

        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void parseIntent() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 35925, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves its field null, and nothing here checks for that, so the null
            // is passed on to the requests.
            thirdId = intent.getStringExtra("third_id");
            thirdOpenId = intent.getStringExtra("third_open_id");
            thirdName = intent.getStringExtra("third_name");
            thirdNickName = intent.getStringExtra("third_nick_name");
            thirdGender = intent.getStringExtra("third_gender");
            thirdAvatar = intent.getStringExtra("third_avatar");
            accessToken = intent.getStringExtra("access_token");
        } else {
            finish();
        }
    }

    private void findViews() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 35926, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The back arrow shares onClick with the two text buttons and opens the same quit dialog
        // as the hardware back key.
        findViewById(R.id.etv_back).setOnClickListener(this);
        mobileEditText = findViewById(R.id.et_mobile);
        codeEditText = findViewById(R.id.et_code);
        getCodeView = findViewById(R.id.tv_get_code);
        completeView = findViewById(R.id.tv_complete);
        completeView.setOnClickListener(this);
        getCodeView.setOnClickListener(this);
        codeEditText.addTextChangedListener(new BindMobileCodeWatcher(this));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The analytics enter and exit calls wrap every path, including the early return, so each
        // click is recorded once.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 35927, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        int id = view.getId();
        if (id == R.id.etv_back) {
            showQuitDialog();
        } else if (id == R.id.tv_get_code) {
            getCode();
            // The click event is logged after getCode returns, whether or not the number was
            // valid.
            AppLogger.logEvent(mContext, getPageID(), 6975);//统计
        } else if (id == R.id.tv_complete) {
            complete();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The number is checked first, so a bad number shows a toast even when the code is empty; an
     * empty code with a valid number does nothing. The request's own toast is off because
     * handleBindResult chooses the message.
     */
    private void complete() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 35928, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String code = codeEditText.getText().toString();
        String mobile = mobileEditText.getText().toString();
        if (!StringUtils.isValidMobile(mobile)) {
            ToastManager.showToast("手机号格式有误");
            return;
        }
        if (!StringUtils.isEmpty(code)) {
            AccountBindMobileRequest request = new AccountBindMobileRequest(mContext, mobile, code, thirdId, thirdName);
            request.setShowLoading(true);
            request.setShowToast(false);
            request.setThirdUserInfo(thirdOpenId, thirdNickName, thirdGender, thirdAvatar);
            request.setAccessToken(accessToken);
            // The callback runs when the async request finishes, possibly after the user has left
            // the page, which is why handleBindResult tests isActive.
            request.asyncJsonRequest(() -> handleBindResult(request));
        }
    }

    /**
     * needBind is tested before checkResponse, so a merge-needed reply opens
     * CatMergeAccountActivity whatever its status. Example: status 2004 with a null loginInfo
     * stores null, so confirming the conflict dialog later falls back to thirdBindUserForLogin. If
     * the page is finishing, both active branches fail and only the error toast is shown.
     */
    private void handleBindResult(AccountBindMobileRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, quickRedirect, false, 35953, new Class[]{AccountBindMobileRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        if (request.needBind && isActive()) {
            startMergeAccountActivity();
            // Clearing stops any running countdown, so the page starts fresh if the merge screen
            // comes back with result 103.
            clearInputs();
        } else if (request.checkResponse() && isActive()) {
            if(request.statusCode == 0 && request.loginInfo != null) {
                loginInfo = request.loginInfo;
                finishWithLoginInfo();
            } else if (request.statusCode == 2004 || request.statusCode == 2014) {
                loginInfo = request.loginInfo;
                showBindMobileConflictDialog(request.getErrorMsg(), request.loginType);
            } else {
                ToastManager.showToast(request.getErrorMsg());
            }
        } else {
            ToastManager.showToast(request.getErrorMsg());
        }
    }

    /**
     * Sends the same extra keys that parseIntent reads, plus the typed mobile under bind_mobile;
     * the reply returns in onActivityResult under REQUEST_CODE_MERGE_ACCOUNT.
     */
    private void startMergeAccountActivity() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 35929, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(mContext, CatMergeAccountActivity.class);
        intent.putExtra("third_id", thirdId);
        intent.putExtra("third_name", thirdName);
        intent.putExtra("third_open_id", thirdOpenId);
        intent.putExtra("third_nick_name", thirdNickName);
        intent.putExtra("third_gender", thirdGender);
        intent.putExtra("third_avatar", thirdAvatar);
        intent.putExtra("access_token", accessToken);
        intent.putExtra("bind_mobile", mobileEditText.getText().toString());
        startActivityForResult(intent, REQUEST_CODE_MERGE_ACCOUNT);
    }

    private void clearInputs() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 35930, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Removing queued ticks stops startCounting; countdownSeconds keeps its value, but
        // startCountdown resets it to 120 before the next run.
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
        }
        getCodeView.setEnabled(true);
        getCodeView.setText("获取验证码");
        getCodeView.setTextColor(Color.parseColor("#FD5048"));
        mobileEditText.setText("");
        codeEditText.setText("");
    }

    /**
     * Only a number that passes StringUtils.isValidMobile is sent, and handleSendCodeResult
     * handles the reply.
     */
    private void getCode() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 35931, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String mobile = mobileEditText.getText().toString();
        if (StringUtils.isValidMobile(mobile)) {
            MobileCheckRequest request = new MobileCheckRequest(mContext, mobile);
            request.setShowLoading(true);
            request.setShowToast(true);
            request.asyncJsonRequest(() -> handleSendCodeResult(request));
        } else {
            ToastManager.showToast("手机号格式有误");
        }
    }

    /**
     * A captcha demand comes before the status check: needShowPic opens the rotate-image dialog,
     * status 0 starts the countdown, and any other status shows a toast. A failed response with
     * error code 100024 opens the slide check; other failures rely on the request's own toast,
     * which is on.
     */
    private void handleSendCodeResult(MobileCheckRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, quickRedirect, false, 35952, new Class[]{MobileCheckRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!isActive()) return;
        if (request.checkResponse()) {
            if (request.needShowPic) {
                showRotateImageDialog(request.captchaKey, request.captchaUrl);
            } else if (request.statusCode == 0) {
                startCountdown();
            } else {
                ToastManager.showToast(request.getErrorMsg());
            }
        } else if (request.getErrorCode() == 100024) {
            showSlideVerify();
        }
    }

    /**
     * 绑定手机冲突，自动登录
     *
     * @param errorMsg string
     */
    private void showBindMobileConflictDialog(String errorMsg, String loginType) {
        if (PatchProxy.proxy(new Object[]{errorMsg, loginType}, this, quickRedirect, false, 35935, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Back presses and outside taps cannot dismiss this dialog, so its button is the only way
        // out, and that button always goes on to login.
        final PopupDialog dialog = new PopupDialog<>(mContext, R.layout.cat_dialog_bind_mobile_conflict);
        dialog.init();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        View view = dialog.getContentView();

        TextView textView = view.findViewById(R.id.tv_content);
        if (textView != null) {
            textView.setText(errorMsg);
        }
        // loginType is captured for each dialog, while onConflictConfirmed reads loginInfo at
        // click time rather than when the dialog opened.
        view.findViewById(R.id.btn).setOnClickListener(v -> onConflictConfirmed(dialog, loginType, v));
        dialog.show();
    }

    private void finishWithLoginInfo() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 35932, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The keyboard is hidden before finishing, and the caller reads the result under
        // login_info; this is the only place in the class that sets RESULT_OK.
        if(loginInfo != null) {
            KeyboardUtils.hideSoftInput(this);
            Intent result = new Intent();
            result.putExtra("login_info", loginInfo);
            setResult(RESULT_OK, result);
            finish();
        }
    }

    private void showRotateImageDialog(String captchaKey, String captchaUrl) {
        if (PatchProxy.proxy(new Object[]{captchaKey, captchaUrl}, this, quickRedirect, false, 35933, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // commitAllowingStateLoss lets a reply that arrives after the state is saved add the
        // dialog without throwing, though the dialog may then be lost on restore.
        CatRotateImageDialogFragment fragment = CatRotateImageDialogFragment.newInstance(captchaKey, captchaUrl);
        // This activity is passed as the listener; it implements PairValidator and DataCallback,
        // whose entry points are verify and onData.
        fragment.setListener(this);
        getSupportFragmentManager().beginTransaction().add(fragment, "RotateImage").commitAllowingStateLoss();
    }

    private void showQuitDialog() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 35934, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Back presses and outside taps cannot dismiss this dialog; only its two buttons close it.
        PopupDialog dialog = new PopupDialog<>(mContext, R.layout.cat_dialog_bind_mobile_quit);
        dialog.init();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        View view = dialog.getContentView();
        // left_button confirms leaving; right_button only closes the dialog and keeps the page
        // open.
        view.findViewById(R.id.left_button).setOnClickListener(v -> onQuitConfirmed(dialog, v));
        view.findViewById(R.id.right_button).setOnClickListener(v -> dismissDialog(dialog, v));
        dialog.show();
    }

    @SensorsDataInstrumented
    private void onQuitConfirmed(PopupDialog dialog, View v) {
        if (PatchProxy.proxy(new Object[]{dialog, v}, this, quickRedirect, false, 35951, new Class[]{PopupDialog.class, View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Finishing without setResult leaves the caller with the default RESULT_CANCELED.
        dialog.cancel();
        CatBindMobileActivity.this.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private static void dismissDialog(PopupDialog dialog, View v) {
        if (PatchProxy.proxy(new Object[]{dialog, v}, null, quickRedirect, true, 35950, new Class[]{PopupDialog.class, View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        dialog.cancel();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onConflictConfirmed(PopupDialog dialog, String loginType, View v) {
        if (PatchProxy.proxy(new Object[]{dialog, loginType, v}, this, quickRedirect, false, 35949, new Class[]{PopupDialog.class, String.class, View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // If handleBindResult stored a LoginInfo with the conflict reply, it is returned at once;
        // otherwise a login request is made with the third-party identity and the loginType from
        // the server.
        dialog.cancel();
        if (loginInfo != null) {
            finishWithLoginInfo();
        } else {
            thirdBindUserForLogin(loginType);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    private void thirdBindUserForLogin(String loginType) {
        if (PatchProxy.proxy(new Object[]{loginType}, this, quickRedirect, false, 35936, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sent without the loading or toast settings that the other requests here set.
        AccountLoginRequest request = new AccountLoginRequest(mContext, loginType);
        request.setThirdUserInfo(thirdId, thirdName, thirdOpenId, thirdNickName, thirdGender, thirdAvatar, accessToken);
        request.asyncJsonRequest(() -> handleThirdBindResult(request));
    }

    private void handleThirdBindResult(AccountLoginRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, quickRedirect, false, 35948, new Class[]{AccountLoginRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only error code 0 is acted on: code 0 without loginInfo shows the server message, and
        // any non-zero code leaves the page unchanged.
        if (!isActive()) return;
        if (request.getErrorCode() == 0) {
            if(request.loginInfo != null){
                loginInfo = request.loginInfo;
                finishWithLoginInfo();
            } else {
                ToastManager.showToast(request.getErrorMsg());
            }
        }
    }

    private void showSlideVerify() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 35937, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ForkVerifyFragment fragment = ForkVerifyFragment.newInstance("bindphone");
        fragment.setResultListener(CatBindMobileActivity.this);
        fragment.show(((NormalActivity) mContext).getSupportFragmentManager(), "SLIDEAUTH");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        PatchProxyResult result = PatchProxy.proxy(new Object[]{keyCode, event}, this, quickRedirect, false, 35938, new Class[]{int.class, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (boolean) result.result;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showQuitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean isActive() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 35939, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        return !isFinishing();
    }

    /**
     * Entry point for the PairValidator check: it sends the session id and signature with the
     * current number in a PicCheckSendSmsRequest. It returns false at once, and the outcome
     * arrives later in handleSlideVerifyResult.
     */
    @Override
    public final boolean verify(String sessionId, String sig) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{sessionId, sig}, this, quickRedirect, false, 35940, new Class[]{String.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        PicCheckSendSmsRequest request = new PicCheckSendSmsRequest(mContext, mobileEditText.getText().toString(), sessionId, sig);
        request.setShowLoading(true);
        request.setShowToast(false);
        // Uses asyncRequest, while the other requests here use asyncJsonRequest.
        request.asyncRequest(() -> handleSlideVerifyResult(request));
        return false;
    }

    private void handleSlideVerifyResult(PicCheckSendSmsRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, quickRedirect, false, 35947, new Class[]{PicCheckSendSmsRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike the other handlers, this one also shows the toast when the page is finishing,
        // because isActive is tested inside the same condition.
        if (request.checkResponse() && isActive()) {
            startCountdown();
        } else {
            ToastManager.showToast(request.getErrorMsg());
        }
    }

    private void startCountdown() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 35941, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (countdownHandler == null) {
            countdownHandler = new CatBindMobileActivity.CountdownHandler(this);
        }
        // Disabling the button first stops the user from asking for another code while the
        // countdown runs.
        getCodeView.setEnabled(false);
        // Example: at 120 the first tick shows "120s后重试" and leaves 119; the 120th tick shows 1
        // and leaves 0; the next tick, about 120 seconds after the first, enables the button
        // again.
        countdownSeconds = 120;
        // The first tick runs at once through message what 1, the only value CountdownHandler
        // responds to.
        countdownHandler.sendEmptyMessage(1);
    }


    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 35942, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Pending ticks are removed so that no message reaches startCounting after destruction;
        // the WeakReference in the handler also covers that gap.
        super.onDestroy();
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
            countdownHandler = null;
        }
    }

    /**
     * Request code for CatMergeAccountActivity, matched in onActivityResult.
     */
    private static final int REQUEST_CODE_MERGE_ACCOUNT = 101;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, quickRedirect, false, 35944, new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only the merge request is handled. Result 103 keeps the user here with cleared inputs;
        // RESULT_OK with data returns its login_info; RESULT_OK with null data does nothing; any
        // other result closes this page as well.
        switch (requestCode) {
            case REQUEST_CODE_MERGE_ACCOUNT://合并账号
                if(resultCode == 103){
                    break;
                } else if (resultCode == RESULT_OK) {
                    if (data != null) {
                        loginInfo = (LoginInfo)data.getSerializableExtra("login_info");
                        finishWithLoginInfo();
                        break;
                    }
                } else {
                    finish();
                    break;
                }
        }
    }

    /**
     * Null data is ignored. Otherwise the code request is sent again with the map's entries added
     * as extra parameters, and handleVerifyResult handles the reply.
     */
    @Override
    public final void onData(Map<String, String> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, quickRedirect, false, 35945, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        if (data == null) {
            return;
        }
        String mobile = mobileEditText.getText().toString();
        if (StringUtils.isValidMobile(mobile)) {
            MobileCheckRequest request = new MobileCheckRequest(mContext, mobile);
            request.setShowLoading(true);
            request.setShowToast(true);
            request.setExtraParams(data);
            request.asyncJsonRequest(() -> handleVerifyResult(request));
        } else {
            ToastManager.showToast("手机号格式有误");
        }

    }

    /**
     * Branches the same way as handleSendCodeResult, so a resent request may itself ask for
     * another check.
     */
    private void handleVerifyResult(MobileCheckRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, quickRedirect, false, 35946, new Class[]{MobileCheckRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!isActive()) return;
        if (request.checkResponse()) {
            if (request.needShowPic) {
                showRotateImageDialog(request.captchaKey, request.captchaUrl);
            } else if (request.statusCode == 0) {
                startCountdown();
            } else {
                ToastManager.showToast(request.getErrorMsg());
            }
        } else if (request.getErrorCode() == 100024) {
            showSlideVerify();
        }
    }

    /**
     * Drives the countdown with one message per second and holds the activity weakly, so queued
     * delayed messages do not keep a destroyed activity alive.
     */
    private static final class CountdownHandler extends Handler {

        public static ChangeQuickRedirect quickRedirect;
        WeakReference<NormalActivity> activityRef;

        private CountdownHandler(NormalActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, quickRedirect, false, 35955, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            NormalActivity activity = activityRef.get();
            // Once the activity has been collected, messages are dropped and the tick chain ends.
            if (msg.what == 1 && activity != null) {
                ((CatBindMobileActivity) activity).startCounting();
            }
        }
    }

    /**
     * Each tick shows the remaining seconds, lowers the count, and schedules the next tick 1000 ms
     * later. At zero it enables the button again with the same text and colour that clearInputs
     * uses.
     */
    private void startCounting() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 35943, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (countdownSeconds > 0) {
            getCodeView.setText(countdownSeconds + "s后重试");
            countdownSeconds--;
            getCodeView.setTextColor(Color.parseColor("#8B8B8B"));
            countdownHandler.sendEmptyMessageDelayed(1, 1000L);
        } else {

            getCodeView.setEnabled(true);
            getCodeView.setText("获取验证码");
            getCodeView.setTextColor(Color.parseColor("#FD5048"));
        }
    }

    /**
     * The lifecycle overrides below only wrap the superclass calls with performance tracing.
     */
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

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
