/*
 * Runs a two-step registration screen built on a ViewFlipper: step one takes the account details,
 * and step two takes a verification key that is submitted from the title bar. The `mode` field
 * ("register", "confirm" or "resent") decides how the shared static handlers react to request
 * success or failure. Those handlers take the activity as an argument and read and write its
 * fields. Further helpers sync MiPush topics and alias, load account, profile and push-topic data,
 * and finish the flow either by returning credentials or by logging in. On login, the helpers
 * store the token and keep a comma-separated, most-recent-first list of login names in
 * SharedPreferences.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import com.dangdang.buy2.R;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.core.log.AppLogger;
import com.dangdang.helper.CryptoHelper;
import com.dangdang.helper.DDApplication;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.LoginInfo;
import com.dangdang.request.UserMobileRequest;
import com.dangdang.request.CaptchaRequest;
import com.dangdang.request.NewsNotificationRequest;
import com.dangdang.request.PushTopicRequest;
import com.dangdang.request.RegisterEmailRequest;
import com.dangdang.request.RegisterRequest;
import com.dangdang.request.RegisterVerifyRequest;
import com.dangdang.loginplug.request.LoginRequest;
import com.dangdang.request.UserProfileRequest;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

public class RegisterActivity extends NormalActivity {
    LoginInfo loginInfo;
    DDApplication app;
    private CryptoHelper cryptoHelper = new CryptoHelper();
    private ViewFlipper viewFlipper;
    /**
     * Holds "register", "confirm" or "resent" and selects the branch in handleRequestSuccess and
     * handleRequestError; setTitleOperate sets it to "confirm".
     */
    String mode = "";
    private SharedPreferences preferences;
    EditText passwordInput;
    private EditText keyInput;
    private String pendingLoginName = "";
    private String pendingPassword = "";
    String password = "";
    private String pendingKey = "";
    String phoneNumber = "";
    String userName = "";
    String loginName = "";
    String encryptedPassword = "";
    private String pendingTopic = "";
    String mobileNumber = "";
    private String pendingSecret = "";
    private String pendingToken = "";
    String redirectUrl = "";
    ImageView imageView;
    private String[] savedLoginNameParts;
    /**
     * Comma-separated login names, most recent first, saved under the "loginnames" preference key.
     */
    private String savedLoginNames = "";
    List<String> topics;
    String alias;
    RegisterRequest registerRequest;
    RegisterVerifyRequest confirmRequest;
    RegisterEmailRequest resendRequest;
    LoginRequest regLoginRequest;
    CaptchaRequest bindRequest;
    ProgressBar progressBar;
    /**
     * Set to true whenever a register or verify request fails with error code 5.
     */
    boolean stepCompleted;
    Handler handler = new RegisterHandler(this);

    // requestType 100 refers to the register request, any other value to the verify request
    static void handleRequestError(RegisterActivity activity, int requestType) {
        // In "register" mode, error code 5 shows the message and still advances to step two; in
        // "confirm" mode only the message is shown; in any other mode code 5 sets stepCompleted
        // without changing the displayed step.
        if (activity.mode.equals("register")) {
            if (requestType == 100) {
                activity.showTitleToast(activity.registerRequest.getErrorMessage(), 0);
                if (activity.registerRequest.getErrorCode() == 5) {
                    activity.stepCompleted = true;
                    activity.showStepTwo();
                }
            } else {
                activity.showTitleToast(activity.confirmRequest.getErrorMessage(), 0);
                if (activity.confirmRequest.getErrorCode() == 5) {
                    activity.stepCompleted = true;
                    activity.showStepTwo();
                }
            }
        } else if (activity.mode.equals("confirm")) {
            if (requestType == 100) {
                activity.showTitleToast(activity.registerRequest.getErrorMessage(), 0);
            } else {
                activity.showTitleToast(activity.confirmRequest.getErrorMessage(), 0);
            }
        } else if (requestType == 100) {
            if (activity.registerRequest.getErrorCode() == 5) {
                activity.stepCompleted = true;
            }
            activity.showTitleToast(activity.registerRequest.getErrorMessage(), 0);
        } else {
            if (activity.confirmRequest.getErrorCode() == 5) {
                activity.stepCompleted = true;
            }
            activity.showTitleToast(activity.confirmRequest.getErrorMessage(), 0);
        }
    }

    static void loadAccountInfo(RegisterActivity activity, Context context) {
        String userId = activity.app.getUserId();
        UserMobileRequest accountInfoRequest = new UserMobileRequest(context);
        // Runs quietly, with no loading indicator or toast, and hands the result to
        // AccountInfoCallback.
        accountInfoRequest.setShowLoading(false);
        accountInfoRequest.setShowToast(false);
        accountInfoRequest.execute(new AccountInfoCallback(activity), false);
    }

    static void finishRegister(RegisterActivity activity, String name, String pwd) {
        if (!activity.redirectUrl.startsWith("reg://")) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("LOGINNAME", name);
            bundle.putString("LOGINPWD", pwd);
            bundle.putString("ACTION", "reg");
            intent.putExtras(bundle);
            activity.setResult(-1, intent);
            activity.finish();
        } else {
            activity.regLoginRequest = new LoginRequest(activity, name, pwd);
            activity.regLoginRequest.execute(new RegisterLoginCallback(activity), false);
        }
    }

    static void updateTopicSubscriptions(RegisterActivity activity, boolean subscribe) {
        // getAllTopic may return null. When subscribing, only topics missing from the current list
        // are added, and all of them are added if the list is null; when unsubscribing, only
        // topics present in the list are removed. Example: topics [a, b] with current [a]
        // subscribes only b.
        List<String> allTopic = MiPushClient.getAllTopic(activity);
        if (activity.topics != null) {
            for (String topic : activity.topics) {
                if (subscribe) {
                    if (allTopic != null) {
                        if (!allTopic.contains(topic)) {
                            MiPushClient.subscribe(activity, topic, null);
                        }
                        continue;
                    }
                    MiPushClient.subscribe(activity, topic, null);
                    continue;
                }
                if (allTopic != null && allTopic.contains(topic)) {
                    MiPushClient.unsubscribe(activity, topic, null);
                }
            }
        }
    }

    static void loadPushTopics(RegisterActivity activity, Context context) {
        PushTopicRequest pushTopicRequest = new PushTopicRequest(context, true);
        pushTopicRequest.setShowLoading(false);
        pushTopicRequest.setShowToast(false);
        pushTopicRequest.execute(new PushTopicCallback(activity, context), false);
    }

    static void updateAlias(RegisterActivity activity, boolean set) {
        // The alias is checked against the list from getAllTopic, and nothing happens while alias
        // is null.
        List<String> allTopic = MiPushClient.getAllTopic(activity);
        if (activity.alias != null) {
            if (set) {
                if (allTopic == null || !allTopic.contains(activity.alias)) {
                    MiPushClient.setAlias(activity, activity.alias, null);
                }
            } else if (allTopic != null && allTopic.contains(activity.alias)) {
                MiPushClient.unsetAlias(activity, activity.alias, null);
            }
        }
    }

    static void loadUserProfile(RegisterActivity activity, Context context) {
        UserProfileRequest userProfileRequest = new UserProfileRequest(context);
        userProfileRequest.setShowErrorDialog(false);
        userProfileRequest.execute(new UserProfileCallback(activity, userProfileRequest), false);
    }

    final void postDelayedRegisterCheck() {
        // Posts message 104 to RegisterHandler after 1.5 seconds.
        handler.sendEmptyMessageDelayed(104, 1500L);
    }

    static void handleRequestSuccess(RegisterActivity activity) {
        if (activity.mode.equals("register")) {
            // The text of passwordInput is stored as app.sessionCookie, which setTitleOperate
            // later passes to RegisterVerifyRequest, so a successful register step must come
            // before the confirm step.
            activity.app.sessionCookie = activity.passwordInput.getText().toString();
            ToastManager.showMessage(activity, activity.userName, activity.password);
            activity.showStepTwo();
        } else if (activity.mode.equals("confirm")) {
            activity.showTitleToast(activity.getString(R.string.regist_success), 1);
            String name = activity.loginName;
            String pwd = activity.encryptedPassword;
            // After a confirm success, the next action is deferred through the handler rather than
            // run here.
            activity.postDelayedRegisterCheck();
        } else if (activity.mode.equals("resent") || activity.mode == "resent") {
            ToastManager.showToast(activity, activity.phoneNumber, 1000);
        }
    }

    final void showStepTwo() {
        // From child 0, slides left to step two, sets the key title and shows the submit button.
        // From any child above 1, slides right back to step two. At child 1 nothing changes.
        int id = viewFlipper.getDisplayedChild();
        if (id <= 0) {
            viewFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.left_in));
            viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.left_out));
            viewFlipper.setDisplayedChild(1);
            setTitleInfo(getString(R.string.register_title_key));
            setTitleOperateRight(R.string.register_submit, -1).setVisibility(View.VISIBLE);
        } else if (1 < id) {
            viewFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.right_in));
            viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.right_out));
            viewFlipper.setDisplayedChild(1);
        }
    }

    protected final void handleLoginSuccess() {
        showTitleToast(getString(R.string.login_success), 1);
        app.setAdsShown(true);
        app.setLoginToken(loginName);
        // Overwrites the field with its encrypted form, so from here on it holds the encrypted
        // value that is stored as the device token.
        encryptedPassword = cryptoHelper.encrypt(encryptedPassword);
        app.setDeviceToken(encryptedPassword);
        // Wrapping both values in commas makes the match exact per entry. Example: saved "ab,c"
        // with login "a" gives ",ab,c," that does not contain ",a,", so "a" is treated as new.
        if (("," + savedLoginNames + ",").contains("," + loginName + ",")) {
            // A name that is already first needs no rewrite, so nothing is saved.
            if ((savedLoginNames + ",").startsWith(loginName + ",")) {
            } else {
                // Rebuilds the list with the login name moved to the front. Example: saved "x,y,z"
                // with login "y" gives temp "x,z" and saves "y,x,z". The first part is kept as is,
                // because the startsWith check already ruled it out as the login name.
                savedLoginNameParts = savedLoginNames.split(",");
                if (savedLoginNameParts != null) {
                    int count = savedLoginNameParts.length;
                    if (count > 0) {
                        String temp = savedLoginNameParts[0];
                        for (int i = 1; i < count; i++) {
                            if (!loginName.equals(savedLoginNameParts[i])) {
                                temp = temp + "," + savedLoginNameParts[i];
                            }
                        }
                        String saveNewLoginNames = loginName + "," + temp;
                        SharedPreferences.Editor editor = preferences.edit();
                        // Only the preference is rewritten here; the savedLoginNames field keeps
                        // its old order.
                        editor.putString("loginnames", saveNewLoginNames);
                        editor.commit();
                    }
                }
            }
        } else {
            // An empty list takes the name alone, so no leading comma is stored.
            if ("".equals(savedLoginNames)) {
                savedLoginNames = loginName;
            } else {
                savedLoginNames = loginName + "," + savedLoginNames;
            }
            AppLogger.verbose("first save");
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("loginnames", savedLoginNames);
            editor.commit();
        }
        // After saving, the success screen is opened and this activity closes.
        Intent intent = new Intent();
        intent.setClass(this, RegistSuccessActivity.class);
        UrlRouter.startIntentSafely(this, intent);
        finish();
    }

    public final void goBack() {
        // Steps the flipper back one child, restoring the first-step title and hiding the right
        // button; on the first child, the activity closes.
        int id = viewFlipper.getDisplayedChild();
        if (id > 0) {
            AppLogger.verbose("back Id" + id);
            viewFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.right_in));
            viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.right_out));
            viewFlipper.setDisplayedChild(id - 1);
            setTitleInfo(getString(R.string.register_title));
            setTitleOperateRight(-1, -1).setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    public final void syncNotificationSwitch() {
        NewsNotificationRequest newsNotificationRequest = new NewsNotificationRequest(this);
        // The request is reset first and then configured with the "get" action, so it reads the
        // notification switch state rather than changing it; RegisterSettingsCallback receives the
        // result.
        newsNotificationRequest.reset();
        newsNotificationRequest.setShowLoading(false);
        newsNotificationRequest.setAction("news_notification_switch");
        newsNotificationRequest.setSwitchAct("get");
        newsNotificationRequest.execute(new RegisterSettingsCallback(this, newsNotificationRequest), false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        app = (DDApplication) getApplication();
        DDApplication.isSupported();
        // Immediately opens LoginH5Activity with isFromNativeRegReq set to true and finishes, so
        // this screen does not stay in the back stack.
        Intent intentToH5 = new Intent(this, LoginH5Activity.class);
        Bundle mBundle = new Bundle();
        mBundle.putBoolean("isFromNativeRegReq", true);
        intentToH5.putExtras(mBundle);
        startActivity(intentToH5);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event of a press is handled and routed to goBack, so back walks
        // through the flipper steps; repeated events from a held key fall through to the
        // superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setTitleBack(View mView) {
        View view = mView.findViewById(R.id.normal_title_back);
        // Posted to mHandler instead of run inline, so it runs after the current message is
        // handled.
        mHandler.post(new RegisterTouchDelegateRunnable(this, view));
        view.setOnClickListener(new RegisterSubmitClickListener(this));
    }

    @Override
    public void setTitleOperate(TitleOperateSide side) {
        // The mode becomes "confirm" before the key is checked, so it stays "confirm" even when
        // the key is empty.
        mode = "confirm";
        // The key is trimmed, so input made only of spaces counts as empty and only shows a toast.
        if ("".equals(keyInput.getText().toString().trim())) {
            ToastManager.showToast(this, getResources().getString(R.string.register_no_key), 1000);
        } else {
            String key = keyInput.getText().toString().trim();
            String sessionCookie = app.sessionCookie;
            // Uses the session cookie stored by the register-mode success path together with the
            // entered key.
            confirmRequest = new RegisterVerifyRequest(this, sessionCookie, key);
            confirmRequest.execute(new RegisterPromptCallback(this), false);
        }
    }
}
